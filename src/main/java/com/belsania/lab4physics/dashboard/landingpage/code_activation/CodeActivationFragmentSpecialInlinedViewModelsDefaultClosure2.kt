/*
 * Supplies a ViewModelStore on demand by calling the owner producer each time and returning that
 * owner's store.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CodeActivationFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
