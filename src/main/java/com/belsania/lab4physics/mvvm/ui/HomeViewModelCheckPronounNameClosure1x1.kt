/*
 * Callback that reacts to a user lookup result. A found user opens the pronoun dialog only when no
 * pronoun is set. A missing user raises the not-found flag instead.
 */
package com.belsania.lab4physics.mvvm.ui

import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import kotlinx.coroutines.flow.update

internal class HomeViewModelCheckPronounNameClosure1x1(private val viewModel: HomeViewModel)
    : (Boolean) -> Unit {
    override fun invoke(found: Boolean) {
        if (found) {
            // Abre o diálogo de pronome se o usuário ainda não o informou
            if (viewModel.userUseCases.getCurrentUser().getPronounNameEnum() == UserModel.PronounNameEnum.NOT_INFORMED) {
                // update atomically replaces the flow's value with true.
                viewModel._openDialogPronoun.update { true }
            }
        } else {
            viewModel._userNotFound.update { true }
        }
    }
}
