package com.belsania.lab4physics

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.io.FileOutputStream

/** What a person sees and does: the shown texts of an activity's views and Compose nodes, taps and typing; a screenshot. */
object ScreenDump {

    @JvmStatic
    fun texts(activity: Activity): List<String> = windows(activity).flatMap { laidOut(it); texts(it) }

    /** Measures and places the Compose content as a device's draw pass would (Robolectric draws no frames), so
     *  content that came after the first layout (a new route, list items) is there to read. */
    private fun laidOut(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) laidOut(view.getChildAt(i))
    }

    @JvmStatic
    fun texts(root: View): List<String> {
        settle()
        val out = mutableListOf<String>()
        collect(root, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        // Hidden views are skipped, along with everything inside them.
        if (!view.isShown) return
        if (view is TextView) {
            // An empty field reports its hint, so a blank form still shows its labels.
            val text = if (view.text.isNullOrBlank()) view.hint else view.text
            if (!text.isNullOrBlank()) out += text.toString()
        }
        // The unmerged tree keeps each Text node separate, instead of one merged label per button.
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        // Blank typed text is skipped; SemanticsProperties.Text is a list, and each entry counts.
        node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Taps the Compose node that shows the text (a button, a clickable row or card; not a text field), or the
     *  clickable icon or radio button placed before the text that labels it. */
    @JvmStatic
    fun click(activity: Activity, text: String) {
        val nodes = composeNodes(activity)
        // First match: enabled, clickable, not a text field, and showing the text anywhere in its
        // subtree (a partial match counts). Otherwise: an exact label, and the nearest clickable
        // node before it among its siblings.
        val node = nodes.firstOrNull { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config &&
            SemanticsProperties.Disabled !in it.config && shows(it, text) }
            ?: nodes.firstOrNull { label -> label.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
                ?.let { label -> label.parent?.children?.takeWhile { it.id != label.id }?.lastOrNull { SemanticsActions.OnClick in it.config } }
            ?: throw AssertionError("nothing to tap for \"$text\" in ${texts(activity)}")
        // A node with no action is tapped silently, with no effect.
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** Types into the Compose text field that shows the label (its placeholder or its text); "" is the first field. */
    @JvmStatic
    fun type(activity: Activity, label: String, value: String) {
        // Matching is by contains, so "" picks the first field, outermost first.
        val node = composeNodes(activity).firstOrNull { SemanticsActions.SetText in it.config && shows(it, label) }
            ?: throw AssertionError("no text field \"$label\" in ${texts(activity)}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    /** Types into the first empty Compose text field (code entries of one field a character). */
    @JvmStatic
    fun typeNextEmpty(activity: Activity, value: String) {
        val node = composeNodes(activity).firstOrNull { SemanticsActions.SetText in it.config &&
            it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text.isNullOrEmpty() }
            ?: throw AssertionError("no empty text field in ${texts(activity)}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    /** Runs what is due on the main looper, in a bounded clock step: endless animations never let it empty. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun shows(node: SemanticsNode, text: String) =
        (all(node).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() +
            it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().map { AnnotatedString(it) } } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null })).any { it.text.contains(text) }

    /** The Compose nodes of the activity and of the dialogs it shows, outermost first. */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        settle()
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        windows(activity).forEach { laidOut(it); find(it) }
        // This uses the merged tree, unlike texts(), so a button and its label are one node.
        // Activity nodes come before dialog nodes.
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { it.isShowing && activityOf(it.context) === activity }.map { it.window!!.decorView }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    @JvmStatic
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // A view not yet laid out has size 0, so it falls back to 480 × 800.
        val width = if (view.width > 0) view.width else 480
        val height = if (view.height > 0) view.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
