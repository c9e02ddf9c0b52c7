/*
 * Lets callers hide a Z axis and obtain the backing androidx Fragment.
 */
package com.belsania.lab4physics.common.presenter.contracts;

import androidx.fragment.app.Fragment;

public interface ICommonFragment {

    void hideZAxis();

    Fragment getFragment();
}
