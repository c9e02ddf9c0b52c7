package com.belsania.lab4physics.mvvm.ui

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelGetConfigurationClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Não há trabalho a executar
    }
}
