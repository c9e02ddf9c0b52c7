/*
 * Taps Compose image cards: tap gathers every clickable semantics node under the activity's
 * window, tapCard keeps those whose whole subtree has no text or content description, then runs
 * the index-th one's click action; an index past the matches throws.
 */
package com.belsania.lab4physics.quizzes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.belsania.lab4physics.ScreenDump

/** Taps on Compose nodes that show no text (image cards). */
object Students {

    /** Taps the index-th clickable node that shows no text: a card that only holds an image. */
    @JvmStatic
    fun tapCard(activity: Activity, index: Int) = tap(activity) { n ->
        all(n).none { SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config }
    }.let { it[index].config[SemanticsActions.OnClick].action?.invoke() }

    private fun tap(activity: Activity, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        // The result is unused; the call is made only for its effect on the screen before the
        // trees are read.
        ScreenDump.texts(activity)
        val nodes = mutableListOf<SemanticsNode>()
        fun find(v: View) {
            // Unmerged trees keep each child as its own node, so cards nested in merged parents
            // are still found.
            if (v is RootForTest) nodes += all(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return nodes.filter { SemanticsActions.OnClick in it.config && match(it) }
    }

    /**
     * Node first, then descendants depth-first; this order fixes what tapCard's index counts.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
