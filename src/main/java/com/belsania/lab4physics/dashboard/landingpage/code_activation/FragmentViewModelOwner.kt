/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.fragment.app.Fragment

class FragmentViewModelOwner(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return owner
    }
}
