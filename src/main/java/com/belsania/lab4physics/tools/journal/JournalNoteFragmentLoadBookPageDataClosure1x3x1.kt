/*
 * Wraps one JournalNoteFragment as a callable that passes a single error message to that
 * fragment's showError, matching the reference this::showError.
 */
package com.belsania.lab4physics.tools.journal

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JournalNoteFragmentLoadBookPageDataClosure1x3x1(receiver: Any):
    FunctionReferenceImpl(1, receiver, JournalNoteFragment::class.java, "showError", "showError(Ljava/lang/String;)V", 0) {

    operator fun invoke(errorMessage: String) {
        (receiver as JournalNoteFragment).showError(errorMessage)
    }
}
