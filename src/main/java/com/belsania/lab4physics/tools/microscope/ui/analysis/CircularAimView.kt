package com.belsania.lab4physics.tools.microscope.ui.analysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belsania.lab4physics.common.view.component.video.graphics.Point

/**
 * Circular aim drawn over the image being classified. It is moved by the finger and tells where it points.
 */
class CircularAimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    // Centre of the aim, in view coordinates; NaN until the view has a size
    private var centerX = Float.NaN
    private var centerY = Float.NaN

    private val radius: Float
        get() = minOf(width, height) / 12f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (centerX.isNaN()) {
            centerX = w / 2f
            centerY = h / 2f
        }
    }

    /** Moves the aim by [delta], kept inside the view. [index] is unused: there is a single aim. */
    fun move(delta: Point, index: Int) {
        centerX = (getPosition().x + delta.x).coerceIn(0f, width.toFloat())
        centerY = (getPosition().y + delta.y).coerceIn(0f, height.toFloat())
        invalidate()
    }

    /** Centre of the aim. */
    fun getPosition(): Point =
        if (centerX.isNaN()) Point(width / 2f, height / 2f) else Point(centerX, centerY)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = getPosition()
        val r = radius
        canvas.drawCircle(p.x, p.y, r, paint)
        canvas.drawLine(p.x - r * 1.5f, p.y, p.x - r / 2, p.y, paint)
        canvas.drawLine(p.x + r / 2, p.y, p.x + r * 1.5f, p.y, paint)
        canvas.drawLine(p.x, p.y - r * 1.5f, p.x, p.y - r / 2, paint)
        canvas.drawLine(p.x, p.y + r / 2, p.x, p.y + r * 1.5f, paint)
    }
}
