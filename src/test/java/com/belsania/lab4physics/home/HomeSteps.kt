package com.belsania.lab4physics.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** Home test steps: a new student, and scrolling a lazy row. */
object HomeSteps {
    /** Scrolls the innermost lazy row or column that shows the text to its item at index, as a swipe would. */
    @JvmStatic
    fun scrollTo(activity: Activity, text: String, index: Int) {
        // Every Compose root in the window, including those nested inside other views.
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Nodes come in pre-order, so a scrollable list nested inside another comes later and
        // last() picks the innermost. Throws NoSuchElementException if no list shows the text.
        val list = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.last { node ->
            SemanticsActions.ScrollToIndex in node.config && all(node).any { n ->
                n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
        }
        // If the node carries no action, nothing is scrolled.
        list.config[SemanticsActions.ScrollToIndex].action?.invoke(index)
    }
}
