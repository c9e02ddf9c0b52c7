/*
 * Draws two perpendicular lines through a draggable origin and lets a drag that starts near that
 * origin move it. The origin (mPreviousX, mPreviousY) and mSlope decide the lines onDraw produces.
 * onTouchEvent moves the origin, and setPosition and setSlope let the owning group set it
 * directly. onSizeChanged supplies the width and height that both the clamping and the line ends
 * depend on. The origin, the slope and the recorded second point are persisted through Icepick on
 * save and restore.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.Utils;

import icepick.Icepick;

//TODO mover los elementos touch en clases separadas
public class BelsaniaAxis extends View {
    private Paint mAxisPaint;
    private Paint mGridPaint;
    private Paint mTextPaint;
    private int mWidthView;
    private int mHeightView;
    private Bitmap mCircleBitmapBase;
    private Bitmap mCircleBitmapBaseAux;
    /**
     * Grab-zone unit: a move counts as a drag only within three radii of the origin on each axis,
     * 60 px with the default of 20.
     */
    private int mCircleAxisRadius;

    // saved and restored by BelsaniaAxis$$Icepick
    float mPreviousX;
    float mPreviousY;
    /**
     * Holds the origin as it stood when a one-finger move fell outside the grab zone; onDraw draws
     * a faint line from the current origin to this point.
     */
    float mSecondPreviousX;
    float mSecondPreviousY;
    private boolean mSecondTouch = false;
    private boolean mFirstTouch = false;


    /**
     * Slope of one line; the other uses the negative reciprocal. With the default 0.01, one line
     * is nearly vertical and the other nearly horizontal.
     */
    float mSlope;

    public BelsaniaAxis(Context context) {
        super(context);
        init();
    }

    public BelsaniaAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BelsaniaAxis(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. It tags the view so BelsaniaGraphicsGroup can find it,
     * sets up the paints, places the origin at (100, 300) and loads the handle bitmap.
     */
    protected void init() {
        setTag(BelsaniaGraphicsGroup.TAG_VIEW_AXIS);
        mAxisPaint = new Paint();
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setColor(Color.WHITE);
        mAxisPaint.setStrokeWidth(3f);

        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setColor(Color.WHITE);
        mGridPaint.setAlpha(12);
        mGridPaint.setStrokeWidth(2f);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(30f);

        // Size stays zero until onSizeChanged runs, so a drag before layout clamps a positive
        // position to (0, 0).
        mWidthView = 0;
        mHeightView = 0;


        mPreviousX = 100;
        mPreviousY = 300;
        mSecondPreviousX = 0;
        mSecondPreviousY = 0;
        mCircleAxisRadius = 20;
        mSlope = (float) (0.01);


        mCircleBitmapBase = BitmapFactory.decodeResource(getResources(),
                R.mipmap.move_axis);
        // onDraw uses this rotated copy, not the base bitmap, and it is computed only here from
        // the slope set at construction.
        mCircleBitmapBaseAux = Utils.rotateBitmap(mCircleBitmapBase,(float)Utils.slopeToDegree2(mSlope));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Icepick fills the fields first and returns the parent state, which the superclass then
        // consumes.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        int pointerIndex;
        MotionEvent.PointerCoords pointerCoords;
        action = MotionEventCompat.getActionMasked(event);
        pointerIndex = MotionEventCompat.getActionIndex(event);
        pointerCoords = new MotionEvent.PointerCoords();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:{
                // Always reads pointer 0, the first finger, whichever pointer moved.
                event.getPointerCoords(0, pointerCoords);
                float currentX = pointerCoords.x;
                float currentY = pointerCoords.y;
                // only drag the axis when the touch is near its origin
                if (mPreviousX - (mCircleAxisRadius * 3) < currentX && currentX < mPreviousX + (mCircleAxisRadius * 3) && mPreviousY - (mCircleAxisRadius * 3) < currentY && currentY < mPreviousY + (mCircleAxisRadius * 3)) {

                    // Keeps the new origin within [0, width] × [0, height]. For example, on a
                    // 1080-wide view with the origin at 1070, a touch at x = 1100 is still in the
                    // grab zone and moves the origin to 1080.
                    if (currentX < 0)
                        currentX = 0;

                    if (currentY < 0)
                        currentY = 0;

                    if (currentX > mWidthView)
                        currentX = mWidthView;

                    if (currentY > mHeightView)
                        currentY = mHeightView;

                    mPreviousX = currentX;
                    mPreviousY = currentY;


                } else {
                    // A one-finger move away from the origin records the current origin as the
                    // second point. Multi-finger moves outside the zone change nothing.
                    if (event.getPointerCount() == 1) {
                        mSecondTouch = false;
                        mFirstTouch = true;
                        mSecondPreviousX = mPreviousX;
                        mSecondPreviousY = mPreviousY;

                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP:

                mFirstTouch = false;

                break;
            case MotionEvent.ACTION_POINTER_UP:

                mSecondTouch = false;

                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }


        // Redraws after every event. Returning true, even for ACTION_DOWN, keeps the rest of the
        // gesture coming to this view.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float initPoint = 0;
        int posX = (int) mPreviousX;
        int posY = (int) mPreviousY;
        float x = (initPoint - posY);

        // Both lines span the full height and pass through the origin, with ends truncated to int.
        // For example, with origin (100, 300), height 1000 and slope 0.01, one line runs from
        // (103, 0) to (93, 1000) and the other from (-29900, 0) to (70100, 1000).
        int iniEjeX = (int) (x / (-1/mSlope)) + posX;
        int finEjeX = (int) ((mHeightView - posY) / (-1/mSlope)) + posX;
        int iniEjeY = (int) (x / mSlope) + posX;
        int finEjeY = (int) ((mHeightView - posY) / mSlope) + posX;

        canvas.drawLine(iniEjeX, 0, finEjeX, mHeightView, mAxisPaint);
        canvas.drawLine(iniEjeY, 0, finEjeY, mHeightView, mAxisPaint);
        // Centers the handle bitmap on the origin.
        canvas.drawBitmap(mCircleBitmapBaseAux, posX - mCircleBitmapBaseAux.getWidth()/2, posY - mCircleBitmapBaseAux.getHeight()/2, mAxisPaint);

        // Draws to (0, 0) until a second point has been recorded.
        canvas.drawLine(posX, posY, (int) mSecondPreviousX, (int) mSecondPreviousY, mGridPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidthView = w;
        mHeightView = h;
    }

    public float getSlope() {
        return mSlope;
    }

    public Point getPosition () {
        // Truncates the float origin to int.
        return new Point((int)mPreviousX, (int)mPreviousY);
    };



    /**
     * Requests no redraw; the group's invalidate covers that.
     */
    public void setSlope(float slope) {
        this.mSlope = slope;
    }

    public void setPosition (Point position) {
        this.mPreviousX = position.x;
        this.mPreviousY = position.y;
    };



    private float constrainXPosition(float x) {
        float result = x;
        if (x > (mWidthView - 20)) {
            result = (mWidthView - 20);
        }
        result = result < 0 ? 0 : result;
        return result;
    }

    private float constrainYPosition(float y) {
        float result = y;
        if (y > mHeightView ) {
            result = mHeightView;
        }
        result = result < 25 ? 25 : result;
        return result;
    }
}
