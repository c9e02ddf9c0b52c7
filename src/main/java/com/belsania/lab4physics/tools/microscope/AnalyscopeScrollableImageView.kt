/*
 * Paints markers over the view's image: an optional white 2x2 or 3x3 grid, four separately set
 * groups of circles, and a free list of added points. Every setter only stores state and calls
 * invalidate, so onDraw rebuilds the whole overlay from the stored lists on each pass. Drawing
 * order is image, grid, groups one to four, then free points on top. A single fill Paint is
 * shared, and each step sets its colour and alpha just before drawing.
 */
package com.belsania.lab4physics.tools.microscope

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView

import com.belsania.lab4physics.R

class AnalyscopeScrollableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Free points, drawn at their x and y as canvas coordinates with no scaling.
     */
    private val pointList = ArrayList<PointF>()

    /**
     * The fill paint is recoloured before every use, so its colour at any moment depends on what
     * was drawn last.
     */
    private val mCirclePaint = Paint()
    private val mCircleStrokePaint = Paint()

    private val mBaseColor = resources.getColor(R.color.green)

    private var customColors: Int = resources.getColor(R.color.color_lab4biology)

    /**
     * These are resource IDs, not colours; drawPointGroup resolves them, and index 0 to 3 matches
     * groups one to four.
     */
    private val groupColors = intArrayOf(R.color.analiscope_group_1, R.color.analiscope_group_2, R.color.analiscope_group_3,
        R.color.analiscope_group_4)

    private val mRadiusPoint = 15

    /**
     * Assignment keeps the caller's list itself, so later changes to that list show up on the next
     * redraw.
     */
    private var firstPointGroupList: List<PointF> = emptyList()
    private var secondPointGroupList: List<PointF> = emptyList()
    private var thirdPointGroupList: List<PointF> = emptyList()
    private var fourthPointGroupList: List<PointF> = emptyList()

    private val gridPaint: Paint = Paint()

    private var currentGridType: GridType

    companion object {

        const val POINTS_ALPHA = 150

        enum class GridType {
            TWO_BY_TWO, THREE_BY_THREE, NONE
        }

    }

    init {
        currentGridType = GridType.NONE
        initView()
    }

    private fun initView() {
        mCirclePaint.apply {
            this.color = mBaseColor
            this.isAntiAlias = true
        }

        mCircleStrokePaint.apply {
            this.color = Color.WHITE
            this.strokeWidth = 5f
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
        }

        gridPaint.apply {
            this.color = Color.WHITE
            this.strokeWidth = 5f
        }
    }

    fun addPoint(point: PointF) {
        pointList.add(point)
        invalidate()
    }

    /**
     * Returns a copy, so callers cannot change the drawn list without going through the setters.
     */
    fun getPointList(): ArrayList<PointF> {
        return ArrayList(pointList)
    }

    fun setFirstPointGroup(points: List<PointF>) {
        firstPointGroupList = points
        invalidate()
    }

    fun setSecondPointGroup(points: List<PointF>) {
        secondPointGroupList = points
        invalidate()
    }

    fun setThirdPointGroup(points: List<PointF>) {
        thirdPointGroupList = points
        invalidate()
    }

    fun setFourthPointGroup(points: List<PointF>) {
        fourthPointGroupList = points
        invalidate()
    }

    fun replacePointList(pointsF: ArrayList<PointF>) {
        pointList.clear()
        pointList.addAll(pointsF)
        invalidate()
    }

    fun clearPointList() {
        pointList.clear()
        invalidate()
    }

    /**
     * On an empty list last() throws NoSuchElementException; remove drops the first entry equal to
     * the last point, so with equal duplicates an earlier one is removed.
     */
    fun clearLastPoint() {
        pointList.remove(pointList.last())
        invalidate()
    }

    fun setGrid(gridType: GridType) {
        currentGridType = gridType
        invalidate()
    }

    fun getGrid(): GridType {
        return currentGridType
    }

    /**
     * Alpha is set after colour because setting colour also replaces alpha; 150 out of 255 leaves
     * the image partly visible under each circle.
     */
    private fun drawPointGroup(canvas: Canvas, points: List<PointF>, @ColorRes colorGroup: Int) {

        if (points.isEmpty()) {
            return
        }

        mCirclePaint.apply {
            this.color = resources.getColor(colorGroup)
            this.alpha = POINTS_ALPHA
        }

        for (point in points) {
            canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCirclePaint)
            canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCircleStrokePaint)
        }

    }

    /**
     * THREE_BY_THREE lines sit at a third and at two thirds (size / 1.5), so a width of 900 gives
     * vertical lines at 300 and 600; NONE draws nothing.
     */
    private fun drawGridOverImage(canvas: Canvas?) {

        when (currentGridType) {

            GridType.TWO_BY_TWO -> {
                canvas?.drawLine(width / 2.0f, 0.0f, width / 2.0f, height.toFloat(), gridPaint)
                canvas?.drawLine(0.0f, height / 2.0f, width.toFloat(), height / 2.0f, gridPaint)
            }

            GridType.THREE_BY_THREE -> {
                canvas?.drawLine(width / 3.0f, 0.0f, width / 3.0f, height.toFloat(), gridPaint)
                canvas?.drawLine(width / 1.5f, 0.0f, width / 1.5f, height.toFloat(), gridPaint)
                canvas?.drawLine(0.0f, height / 3.0f, width.toFloat(), height / 3.0f, gridPaint)
                canvas?.drawLine(0.0f, height / 1.5f, width.toFloat(), height / 1.5f, gridPaint)
            }

            else -> Unit

        }

    }

    /**
     * Calling super first draws the image, so grid and circles land on top of it.
     */
    @SuppressLint("DrawAllocation", "CanvasSize")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGridOverImage(canvas)
        drawPointGroup(canvas, firstPointGroupList, groupColors[0])
        drawPointGroup(canvas, secondPointGroupList, groupColors[1])
        drawPointGroup(canvas, thirdPointGroupList, groupColors[2])
        drawPointGroup(canvas, fourthPointGroupList, groupColors[3])
        if (pointList.isNotEmpty()) {
            for (point in pointList) {
                // PointF compares by value, so any earlier point with the same coordinates as the
                // last one also gets the base colour.
                if (point == pointList.last()) {
                    mCirclePaint.apply {
                        this.color = mBaseColor
                        this.alpha = POINTS_ALPHA
                    }
                    canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCirclePaint)
                    canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCircleStrokePaint)
                } else {
                    mCirclePaint.apply {
                        this.color = customColors
                        this.alpha = POINTS_ALPHA
                    }
                    canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCirclePaint)
                    canvas.drawCircle(point.x, point.y, mRadiusPoint.toFloat(), mCircleStrokePaint)
                }
            }
        }
    }

}
