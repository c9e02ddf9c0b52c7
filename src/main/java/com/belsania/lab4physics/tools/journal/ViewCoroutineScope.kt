package com.belsania.lab4physics.tools.journal

import android.view.View
import com.belsania.lab4physics.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.setTag(R.string.view_coroutine_scope, null)
    }
}

/**
 * Get the [CoroutineScope] associated with this view.
 *
 * The scope is stored as a tag on the view and reused on later calls.
 *
 * If the view is not attached, the returned scope is already [cancelled][CoroutineScope.cancel],
 * so clients should wait for the view to be attached to access the scope.
 */
val View.viewScope: CoroutineScope
    get() {
        val viewScope = getTag(R.string.view_coroutine_scope) as? CoroutineScope

        if (viewScope != null) return viewScope

        // Not found - create a new scope
        val newScope = ViewCoroutineScope()

        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(newScope)
            setTag(R.string.view_coroutine_scope, newScope)
        } else {
            //If the view is detached, cancel the coroutine scope
            newScope.cancel()
        }

        return newScope
    }
