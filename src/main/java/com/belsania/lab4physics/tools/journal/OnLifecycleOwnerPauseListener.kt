/*
 * Declares one no-argument callback, onLifecyclePause, which implementers supply and which returns
 * nothing.
 */
package com.belsania.lab4physics.tools.journal

interface OnLifecycleOwnerPauseListener {
    fun onLifecyclePause()
}
