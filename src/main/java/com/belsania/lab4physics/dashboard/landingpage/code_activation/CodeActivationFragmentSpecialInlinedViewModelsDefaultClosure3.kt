/*
 * Supplies the ViewModelProvider factory for a view-model lookup: it prefers the produced owner's
 * own default factory and falls back to the fragment's default factory otherwise.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CodeActivationFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The producer runs on every invocation, so the owner is fetched anew each time.
        val owner = ownerProducer()
        // The as? cast gives null for owners without HasDefaultViewModelProviderFactory, which
        // selects the fragment fallback.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
