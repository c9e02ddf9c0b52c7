/*
 * Suspend block, invoked with a coroutine scope, that saves a news item through newsUseCases.
 */
package com.belsania.lab4physics.mvvm.ui

import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelUpdateNewClosure(
    private val new: NewModel,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An item with an empty thumbnailBase64 is never written.
        if (new.thumbnailBase64 != "") {
            viewModel.newsUseCases.updateNew(new)
        }
    }
}
