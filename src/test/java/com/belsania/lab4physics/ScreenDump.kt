/*
 * Reads and drives screens under Robolectric as a person would: it walks the views of an
 * activity's window and of the dialogs it shows, and the Compose semantics trees inside any
 * RootForTest view. Every read first settles the main looper by 50 ms and lays out Compose roots.
 * texts collects shown strings. click, type and typeNextEmpty invoke Compose semantics actions
 * directly. touch dispatches finger events at a point, so hit testing decides what is reached.
 * places reports the size and position of every control, marking faulty ones for the tests'
 * usability checks. The only shared state is Robolectric's main looper clock and its list of shown
 * dialogs.
 */
package com.belsania.lab4physics

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What a person sees and does: the shown texts of an activity's views and Compose nodes, taps and typing; a screenshot. */
object ScreenDump {

    /**
     * Activity window first, then its dialogs, each laid out before its texts are read.
     */
    @JvmStatic
    fun texts(activity: Activity): List<String> = windows(activity).flatMap { laidOut(it); texts(it) }

    /** Measures and places the Compose content as a device's draw pass would (Robolectric draws no frames), so
     *  content that came after the first layout (a new route, list items) is there to read. */
    private fun laidOut(view: View) {
        // Every RootForTest in the tree is laid out, because Compose roots may sit deep inside
        // ordinary view groups.
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) laidOut(view.getChildAt(i))
    }

    @JvmStatic
    fun texts(root: View): List<String> {
        // Pending main-looper work runs first, so texts posted by callbacks are there to read.
        settle()
        val out = mutableListOf<String>()
        collect(root, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible or not attached, so a
        // whole hidden subtree is skipped.
        if (!view.isShown) return
        if (view is TextView) {
            // An empty field yields its hint instead, so an empty e-mail field still shows up by
            // its placeholder.
            val text = if (view.text.isNullOrBlank()) view.hint else view.text
            if (!text.isNullOrBlank()) out += text.toString()
        }
        // The unmerged tree gives each Compose text its own entry; a button with a label and a
        // caption yields two strings, not one joined string.
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Text is a list of annotated strings; each one is added separately.
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Taps the Compose node that shows the text (a button, a clickable row or card; not a text field), or the
     *  clickable icon or radio button placed before the text that labels it. */
    @JvmStatic
    fun click(activity: Activity, text: String) {
        // Nodes come from the merged tree, outermost first, so a button matches before anything
        // nested in it.
        val nodes = composeNodes(activity)
        val node = nodes.firstOrNull { tappable(it, text) }
            ?: nodes.firstOrNull { label -> label.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
                ?.let { label -> label.parent?.children?.takeWhile { it.id != label.id }?.lastOrNull { SemanticsActions.OnClick in it.config } }
            ?: throw AssertionError("nothing to tap for \"$text\" in ${texts(activity)}")
        // The click lambda is invoked directly, with no hit test, so a node covered by another is
        // still clicked. A null action does nothing.
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** Types into the Compose text field that shows the label (its placeholder or its text); "" is the first field. */
    @JvmStatic
    fun type(activity: Activity, label: String, value: String) {
        // shows matches by substring, which is why "" matches the first field.
        val node = composeNodes(activity).firstOrNull { SemanticsActions.SetText in it.config && shows(it, label) }
            ?: throw AssertionError("no text field \"$label\" in ${texts(activity)}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    /** Types into the first empty Compose text field (code entries of one field a character). */
    @JvmStatic
    fun typeNextEmpty(activity: Activity, value: String) {
        // A field whose editable text is missing or empty counts as empty; the first such field is
        // used.
        val node = composeNodes(activity).firstOrNull { SemanticsActions.SetText in it.config &&
            it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text.isNullOrEmpty() }
            ?: throw AssertionError("no empty text field in ${texts(activity)}")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    /** Runs what is due on the main looper, in a bounded clock step: endless animations never let it empty. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Preorder: the node, then each child's subtree in order, which gives the outermost-first
     * order used by click.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Looks through the node and all its descendants at their texts and content descriptions, plus
     * the node's own editable text. A button holding "Log in now" shows "Log in".
     */
    private fun shows(node: SemanticsNode, text: String) =
        (all(node).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() +
            it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().map { AnnotatedString(it) } } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null })).any { it.text.contains(text) }

    /** The Compose nodes of the activity and of the dialogs it shows, outermost first. */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        settle()
        // Windows are read in the order from windows: the activity's, then its dialogs'.
        return windows(activity).flatMap { laidOut(it); composeNodes(it) }
    }

    /** The Compose nodes of one window, outermost first. */
    private fun composeNodes(window: View): List<SemanticsNode> {
        // Every RootForTest is collected, nested ones included, then flattened in the order found.
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(window)
        // rootSemanticsNode is the merged tree, unlike the unmerged one used by texts, so a
        // clickable node carries its children's texts.
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** A node a tap on the text reaches: a button, a clickable row or card; not a text field, not a disabled one. */
    private fun tappable(node: SemanticsNode, text: String) = SemanticsActions.OnClick in node.config &&
        SemanticsActions.SetText !in node.config && SemanticsProperties.Disabled !in node.config && shows(node, text)

    /**
     * Only dialogs still showing and opened from this activity's context are included; dialogs of
     * other activities are left out.
     */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { it.isShowing && activityOf(it.context) === activity }.map { it.window!!.decorView }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity is found; a context that
     * is neither gives null.
     */
    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /** Each shown view (a text, a field or a tap target) and each Compose node with a text or a tap, with its size and
     *  place in its window; a line starts with "FAULT" where one is 0 px, or lies partly off its window or clipped
     *  by its parent outside a scrolling list or pager. */
    @JvmStatic
    fun places(activity: Activity): List<String> {
        settle()
        val out = mutableListOf<String>()
        for (window in windows(activity)) {
            laidOut(window)
            // The frame is the window in its own coordinates, so every bound is checked against
            // 0,0 to width,height.
            val frame = Rect(0, 0, window.width, window.height)
            fun walk(view: View, scrolled: Boolean) {
                if (!view.isShown) return
                // Once true it is passed down, so everything under a scroll view, adapter view,
                // list or pager is spared the clipping check but not the zero-size one.
                val inList = scrolled || view.parent is ScrollView || view.parent is HorizontalScrollView ||
                    view.parent is NestedScrollView || view.parent is AdapterView<*> || view.parent is RecyclerView ||
                    view.parent is ViewPager
                val control = view.isClickable || view is EditText ||
                    (view is TextView && !view.text.isNullOrBlank() && view !is RootForTest)
                // Reads as (control and not a group) or clickable. Clickable groups such as list
                // rows are reported, while plain layout groups are not.
                if (control && view !is ViewGroup || view.isClickable) {
                    val at = IntArray(2).also { view.getLocationInWindow(it) }
                    val shown = Rect()
                    // The visible part must equal the whole view and lie inside the window. A
                    // 100x48 button with 20 px cut off shows 28 high, so it is not whole.
                    val whole = view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(shown) &&
                        shown.width() == view.width && shown.height() == view.height && frame.contains(shown)
                    val fault = view.width == 0 || view.height == 0 || (!inList && !whole)
                    // Gives lines such as "FAULT Button #button_login 0x0 at 0,0".
                    out += "${if (fault) "FAULT " else ""}${name(view)} ${view.width}x${view.height} at ${at[0]},${at[1]}"
                }
                // A Compose root restarts with scrolled false: a view-side list does not exempt
                // the Compose content inside it.
                if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode, frame, false, out)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), inList)
            }
            walk(window, false)
        }
        return out
    }

    private fun walk(node: SemanticsNode, frame: Rect, scrolled: Boolean, out: MutableList<String>) {
        val texts = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
        val at = node.positionInWindow
        // A node wholly left of, right of or above the window is skipped. A node wholly below is
        // still checked.
        val hidden = at.x + node.size.width <= 0 || at.x >= frame.right || at.y + node.size.height <= 0 // a closed drawer
        val spinner = SemanticsProperties.ProgressBarRangeInfo in node.config // a pull-to-refresh mark slides in clipped
        if ((texts.isNotEmpty() || SemanticsActions.OnClick in node.config) && !hidden && !spinner) {
            val box = node.boundsInWindow
            // Outside a scrolling node, a node is faulty when it is clipped or runs past the right
            // or bottom edge by more than 1 px; the 1 px absorbs float rounding. A 200 px node at
            // x=180 in a 360 px frame ends at 380 > 361, so it is faulty.
            val fault = node.size.width == 0 || node.size.height == 0 || (!scrolled &&
                (box.width.toInt() < node.size.width - 1 || box.height.toInt() < node.size.height - 1 ||
                    at.x + node.size.width > frame.right + 1 || at.y + node.size.height > frame.bottom + 1))
            // A node with only a click and no text is named "(tap)".
            out += "${if (fault) "FAULT " else ""}compose ${texts.joinToString("|").ifEmpty { "(tap)" }} " +
                "${node.size.width}x${node.size.height} at ${at.x.toInt()},${at.y.toInt()}"
        }
        // A node with a scroll range is a scrolling container, so its descendants are spared the
        // clipping check.
        val inList = scrolled || SemanticsProperties.VerticalScrollAxisRange in node.config ||
            SemanticsProperties.HorizontalScrollAxisRange in node.config
        node.children.forEach { walk(it, frame, inList, out) }
    }

    private fun name(view: View): String {
        // getResourceEntryName throws for ids not defined in resources, so those views are named
        // without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { if (it.text.isNullOrBlank()) it.hint else it.text }?.toString().orEmpty()
        return "${view.javaClass.simpleName}${id?.let { " #$it" }.orEmpty()}${if (text.isBlank()) "" else " \"$text\""}"
    }

    /** Touches the middle of the view as a finger does, through its window: a view that another covers misses it. */
    @JvmStatic
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The location in the window plus half the size gives the middle. Dispatching from the
        // root view lets hit testing pick whatever is topmost at that point.
        touchAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** Touches the middle of the Compose node that [click] would tap, as a finger does, in the topmost window showing it. */
    @JvmStatic
    fun touch(activity: Activity, text: String) {
        settle()
        // Dialogs come after the activity in windows, so the reversed order tries the topmost
        // window first.
        for (window in windows(activity).reversed()) {
            laidOut(window)
            val node = composeNodes(window).firstOrNull { tappable(it, text) } ?: continue
            // The middle of the node's window bounds is touched inside the first window that holds
            // a tappable match.
            return touchAt(window, node.boundsInWindow.center.x, node.boundsInWindow.center.y)
        }
        throw AssertionError("nothing to touch for \"$text\" in ${texts(activity)}")
    }

    private fun touchAt(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share the same down time, so they form one tap at one point.
            val event = MotionEvent.obtain(time, time + 10, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
        // draw passes, as a device's frames: a pager or list scrolls to where the touch sent it while it is drawn
        val frame = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        // 40 frames of 16 ms give the scroll about 640 ms of clock to run while the view is drawn.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(frame)
        }
    }

    @JvmStatic
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // A decor view not laid out yet has zero size, so 480x800 is drawn instead.
        val width = if (view.width > 0) view.width else 480
        val height = if (view.height > 0) view.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The parent folders are created so the PNG can be written to a fresh path.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
