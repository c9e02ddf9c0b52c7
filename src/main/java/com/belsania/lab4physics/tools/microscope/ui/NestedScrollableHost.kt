package com.belsania.lab4physics.tools.microscope.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a horizontally scrolling child placed inside a ViewPager2: while the child can still scroll in the
 * direction of the gesture, the parents are asked not to intercept the touch events.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun canChildScroll(delta: Float): Boolean {
        val child = if (childCount > 0) getChildAt(0) else return false
        return child.canScrollHorizontally(if (delta < 0) 1 else -1)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        if (!canChildScroll(-1f) && !canChildScroll(1f)) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    // Horizontal gestures stay with the child while it can scroll that way
                    val horizontal = dx.absoluteValue > dy.absoluteValue
                    parent.requestDisallowInterceptTouchEvent(horizontal && canChildScroll(dx))
                }
            }
        }
    }
}
