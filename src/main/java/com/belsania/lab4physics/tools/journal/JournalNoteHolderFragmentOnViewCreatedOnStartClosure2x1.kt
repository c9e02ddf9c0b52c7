/*
 * Starts recording on the given journal page into the holder's audioFilePath, then suspends for
 * one second; a page that is not a JournalNoteFragment, or a null path, throws.
 */
package com.belsania.lab4physics.tools.journal

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class JournalNoteHolderFragmentOnViewCreatedOnStartClosure2x1(
    private val journalPage: Fragment,
    private val holder: JournalNoteHolderFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (journalPage as JournalNoteFragment).startRecording(holder.audioFilePath!!)
        delay(1000)
    }
}
