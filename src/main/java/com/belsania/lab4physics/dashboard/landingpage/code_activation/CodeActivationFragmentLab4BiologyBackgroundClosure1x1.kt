/*
 * Wraps a composable content lambda so recomposition can be skipped: when the masked change flags
 * equal 2 and the composer is skipping, it jumps to the group end; otherwise it runs the content.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.runtime.Composer

internal class CodeActivationFragmentLab4BiologyBackgroundClosure1x1(
    private val content: Function2<Composer, Int, Unit>,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Example: changed 2 masks to 2, so a skipping composer skips; changed 3 masks to 3, so
        // the content runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // forwards the caller's change flags for the content slot
            content.invoke(composer, dirty and 14)
        }
    }
}
