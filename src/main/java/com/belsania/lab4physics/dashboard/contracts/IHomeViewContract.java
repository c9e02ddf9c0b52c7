/*
 * Declares home view callbacks for moving to the next activity, overlay or tool and reporting
 * category load results; this contract has no EMPTY instance.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.model.vo.Element;

public interface IHomeViewContract {


    void callNextActivity();
    void callNextActivityOverLay();
    void errorLoadCategory();
    void successLoadCategory();
    void callNextActivityTool();
    @Deprecated
    void callActivity(Element element, Class nextClass, Class<? extends BelsaniaFragment> nextFragment);
}
