/*
 * Callback that reacts to a user lookup result by chaining into checkPronounName or flagging the
 * user as missing.
 */
package com.belsania.lab4physics.mvvm.ui

import kotlinx.coroutines.flow.update

internal class HomeViewModelGetDataHomeSegmentB2DataClosure2x1(private val viewModel: HomeViewModel)
    : (Boolean) -> Unit {
    override fun invoke(found: Boolean) {
        if (found) {
            // A found user while offline triggers nothing.
            if (viewModel.utils.isOnline(viewModel.context)) {
                viewModel.checkPronounName()
            }
        } else {
            viewModel._userNotFound.update { true }
        }
    }
}
