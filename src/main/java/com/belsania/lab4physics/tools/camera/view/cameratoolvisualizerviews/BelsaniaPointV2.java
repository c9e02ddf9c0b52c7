/*
 * Draws a movable crosshair made of two concentric circles and lets the user mark points with it.
 * onTouchEvent drags the crosshair by the finger's relative motion and resizes its inner ring with
 * a two-finger pinch. On a short tap it passes the crosshair's centre, not the touch position, to
 * an internal listener. That listener queues the point, notifies the observer once three or more
 * are stored, and forwards the point to the user listener. onDraw paints the crosshair and then
 * every queued point, the newest in the base colour, while PointerGraphic keeps relative moves
 * inside the limits onSizeChanged supplies.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.Utils;
import com.belsania.lab4physics.tools.camera.contracts.IObserversPoints;

import icepick.Icepick;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class BelsaniaPointV2 extends View {

    /**
     * View size from onSizeChanged, 0 until the first layout; the crosshair limits are updated at
     * the same time.
     */
    private int mWidthView;
    private int mHeightView;
    private PointerGraphic mPointerGraphic;
    /**
     * Last position of the tracked finger; each applied one-finger MOVE shifts the crosshair by
     * the difference from it, then overwrites it.
     */
    private Point mFirstPoint;
    /**
     * Pinch spread at the previous step, a quarter of the distance between the first two pointers;
     * zoom applies only the change from it.
     */
    private int mDistance;

    private Paint mCirclePaint, mCircleStrokePaint;
    /**
     * Colour of the newest queued point; onDraw recolours mCirclePaint per point and restores this
     * for the last one.
     */
    private int mBaseColor;

    private boolean mDisable = false;
    private int mRadiusPoint = 15;
    /**
     * Set while a second finger is down, so one-finger dragging pauses during a pinch until
     * ACTION_POINTER_UP resynchronises mFirstPoint.
     */
    private boolean mBlockFirst = false;

    public BelsaniaPointV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BelsaniaPointV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BelsaniaPointV2(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    protected void init() {
        setTag(BelsaniaGraphicsGroup.TAG_VIEW_POINT);
        mPointerGraphic = new PointerGraphic();
        mWidthView = 0;
        mHeightView = 0;
        mFirstPoint = new Point(0, 0);
        mDistance = 0;

        //points
        mCirclePaint = new Paint();
        mCircleStrokePaint = new Paint();

        mBaseColor = getResources().getColor(R.color.green);
        mCirclePaint.setColor(mBaseColor);
        mCirclePaint.setAntiAlias(true);
        mCircleStrokePaint.setColor(Color.WHITE);
        mCircleStrokePaint.setStrokeWidth(5);
        mCircleStrokePaint.setStyle(Paint.Style.STROKE);
        mCircleStrokePaint.setAntiAlias(true);

        // Internal tap handler: queues the point, notifies on every tap once the queue holds three
        // or more, then forwards to the user listener.
        mOnClickListener = new BelsaniaPointV2.OnClickPointListener() {
            @Override
            public void onClick(Point p) {
                mPointQueue.add(p);
                if (mPointQueue.size() >=3)
                    observerPoint.on3points();

                mOnClickListenerUser.onClick(p);
            }
        };
        // Bottom padding is read once here, so later padding changes do not move the crosshair's
        // lower limit.
        mPointerGraphic.setOffsetBottom(getPaddingBottom());
    }

    public void setOnClickPointListener(OnClickPointListener onClickListener) {
        this.mOnClickListenerUser = onClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so a disabled view neither moves the
        // crosshair nor records taps.
        if (mDisable)
            return false;

        int action = MotionEventCompat.getActionMasked(ev);
        int index = MotionEventCompat.getActionIndex(ev);
        MotionEvent.PointerCoords coords1 = new MotionEvent.PointerCoords();
        // Pointer index 0 is read for every action; ACTION_DOWN and one-finger drags use it as the
        // tracked finger.
        ev.getPointerCoords(0, coords1);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                //Un dedo nuevo
                mFirstPoint.x = (int) coords1.x;
                mFirstPoint.y = (int) coords1.y;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // mCounterIgnore counts MOVE events since the last ACTION_UP; the first five are
                // ignored. Because mFirstPoint is not updated meanwhile, the sixth move applies
                // the whole offset from the touch-down point, so no motion is lost.
                if (mCounterIgnore > 4) {
                    if (ev.getPointerCount() > 1) {
                        MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                        ev.getPointerCoords(1, coords2);
                        //Zoom
                        int distance = (int) (Utils.distance(coords1.x, coords1.y, coords2.x, coords2.y) / 4);
                        // Example: fingers 160 px apart at POINTER_DOWN give mDistance 40;
                        // spreading to 240 px gives 60, so the inner radius grows by 20, e.g. 40
                        // to 60.
                        mPointerGraphic.setRadiusInner(distance - mDistance);
                        mDistance = distance < 0 ? 0 : distance;
                    } else {
                        if (!mBlockFirst) {
                            // Relative move: the delta since the last event, so the crosshair
                            // keeps its own offset from the finger instead of jumping under it.
                            mPointerGraphic.move(
                                    new Point((int) coords1.x - mFirstPoint.x, (int) coords1.y - mFirstPoint.y),
                                    IDraw.MOTION_RELATIVE);
                            mFirstPoint.x = (int) coords1.x;
                            mFirstPoint.y = (int) coords1.y;
                        }
                    }
                }
                mCounterIgnore++;
            }
            break;

            case MotionEvent.ACTION_UP: {
                // A touch with at most four MOVE events counts as a tap and records the
                // crosshair's current centre.
                if (mOnClickListener != null)
                    if (mCounterIgnore <= 4)
                        mOnClickListener.onClick(mPointerGraphic.getPosic());

                // Reset here only, so the next gesture starts counting ignored moves from zero.
                mCounterIgnore = 0;

            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                //Otro dedo
                MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                ev.getPointerCoords(1, coords2);
                // Baseline for the pinch, so the first zoom step measures change rather than the
                // absolute spread.
                mDistance = (int) (Utils.distance(coords1.x, coords1.y, coords2.x, coords2.y) / 4);
                mBlockFirst = true;
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Reads whichever of the first two pointers stays down, so the next one-finger
                // delta starts from it and the crosshair does not jump.
                ev.getPointerCoords(index == 0 ? 1 : 0, coords1);
                mFirstPoint.x = (int) coords1.x;
                mFirstPoint.y = (int) coords1.y;
                mBlockFirst = false;
            }
            break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidthView = w;
        mHeightView = h;
        // Relative moves are clamped to these limits; before the first call PointerGraphic uses
        // its 200 by 200 defaults.
        mPointerGraphic.setLimitHeight(h);
        mPointerGraphic.setLimitWidth(mWidthView);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!mDisable)
            mPointerGraphic.onDraw(canvas);

        // Each point is removed and re-added, rotating the queue once so its order is unchanged
        // after drawing.
        for (int i=0; i < mPointQueue.size(); i++) {
            Point p = mPointQueue.remove();
            if (p != null) {
                // After the removal the queue is one shorter, so this matches only the last
                // iteration. With three points, i equals 2 when the size is 2, which selects the
                // newest point.
                if (i == mPointQueue.size()) {
                    mCirclePaint.setColor(mBaseColor);
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCirclePaint);
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCircleStrokePaint);
                } else {
                    mCirclePaint.setColor(getResources().getColor(R.color.color_lab4biology));
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCirclePaint);
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCircleStrokePaint);
                }
                mPointQueue.add(p);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Empties the queue, redraws and tells the observer fewer than three points remain.
     */
    public void clearListPoint() {
        mPointQueue.clear();
        invalidate();
        observerPoint.onLess3points();
    }

    /**
     * Copies the queue oldest first by rotating it once; the queue ends in its original order.
     */
    public Point[] getListPoint() {
        Point[] list = new Point[mPointQueue.size()];

        for (int i=0, size = mPointQueue.size(); i< size; i++ )
            mPointQueue.add(list[i] = mPointQueue.remove());

        return list;
    }

    /**
     * Replaces the stored points in array order, so the array's last element becomes the newest,
     * drawn in the base colour.
     */
    public void setListPoint(Point[] list){
        mPointQueue.clear();
        Collections.addAll(mPointQueue, list);
    }

    /**
     * Only requests a redraw; the crosshair and queued points are left as they are.
     */
    public void clearCurrentPoint() {
        invalidate();
    }

    //region Observer

    private IObserversPoints observerPoint;

    public void setObserverPoint(IObserversPoints observerPoint) {
        this.observerPoint = observerPoint;
    }
    //endregion

    //region Inteface
    private interface IDraw {
        void onDraw(Canvas canvas);

        /**
         * Modes for PointerGraphic.move: relative adds a clamped delta, absolute sets the position
         * directly.
         */
        int MOTION_RELATIVE = 0;
        int MOTION_ABSOLUTE =1;
    }

    private class PointerGraphic implements IDraw {
        /**
         * The inner radius is kept within [mRadiusInnerMin, mRadiusInnerMax], 15 to 65 by default.
         */
        private int mRadiusInner, mRadiusInnerMin = 15, mRadiusInnerMax=15+50,  mRadiusOuter;
        private int mOffsetLeft, mOffsetRight, mOffsetTop, mOffsetBottom;
        private int mLimitWidth, mLimitHeight;

        private Point mPosic;

        private Paint mCirclePaint, mCircleCenterPaint, mCircleStrokePaint;

        public PointerGraphic() {
            // Default inner 70 and outer 120; the inner ring is clamped to 65 on its first pinch
            // adjustment.
            this(70, 120, 200, 200);
        }

        public PointerGraphic(int radiusInner, int radiusOuter, int limitWidth, int limitHeight) {
            this.mRadiusInner = radiusInner;
            this.mRadiusOuter = radiusOuter;
            mCirclePaint = new Paint();
            mLimitWidth = limitWidth;
            mLimitHeight = limitHeight;

            mCirclePaint.setAntiAlias(true);
            mCirclePaint.setColor(Color.argb(102, 255, 255, 255));
            mCirclePaint.setStrokeWidth(2);
            mCirclePaint.setStyle(Paint.Style.FILL);


            mCircleCenterPaint = new Paint();
            // setColor after setAlpha replaces the alpha, and screen-blending a transparent colour
            // leaves pixels unchanged, so only the stroke shows the inner ring.
            mCircleCenterPaint.setAlpha(125);
            mCircleCenterPaint.setColor(Color.TRANSPARENT);
            mCircleCenterPaint.setAntiAlias(true);
            mCircleCenterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

            mCircleStrokePaint = new Paint();
            mCircleStrokePaint.setColor(Color.WHITE);
            mCircleStrokePaint.setStyle(Paint.Style.STROKE);
            mCircleStrokePaint.setAntiAlias(true);

            mPosic = new Point(200, 200);

        }

        /**
         * Returns a copy so stored points don't follow later crosshair moves, or null if cloning
         * throws.
         */
        public Point getPosic() {
            try {
                return this.mPosic.clone();
            } catch (Exception e) {
                return null;
            }
        }

        public void move(Point posic, int mode) {
            if (mode == MOTION_RELATIVE) {

                // Each axis adds the delta only while inside [offset, limit minus offset], then
                // clamps. Example: width 1080, x 1070 plus 30 gives 1100, clamped to 1080.
                if (this.mPosic.x >= mOffsetLeft &&
                        this.mPosic.x <= mLimitWidth - mOffsetRight)
                    this.mPosic.x += posic.x;

                if (this.mPosic.x < mOffsetLeft)
                    this.mPosic.x = mOffsetLeft;
                else if (this.mPosic.x > mLimitWidth - mOffsetRight)
                    this.mPosic.x = (mLimitWidth - mOffsetRight);

                if (this.mPosic.y >= mOffsetTop &&
                        this.mPosic.y <= mLimitHeight - mOffsetBottom)
                    this.mPosic.y += posic.y;

                if (this.mPosic.y < mOffsetTop)
                    this.mPosic.y = mOffsetTop;
                else if (this.mPosic.y > mLimitHeight - mOffsetBottom)
                    this.mPosic.y = (mLimitHeight - mOffsetBottom);

            } else {
                // Absolute positions are taken as given, without clamping.
                this.mPosic.x = posic.x;
                this.mPosic.y = posic.y;
            }
        }

        public void setOffsetTop(int offsetTop) {
            this.mOffsetTop = offsetTop;
        }

        public void setOffsetBottom(int offsetBottom) {
            this.mOffsetBottom = offsetBottom;
        }

        public void setOffsetRight(int offsetRight) {
            this.mOffsetRight = offsetRight;
        }

        public void setOffsetLeft(int offsetLeft) {
            this.mOffsetLeft = offsetLeft;
        }

        public int getRadiusOuter() {
            return this.mRadiusOuter;
        }

        public void setRadiusOuter(int radiusOuter) {
            // The outer radius is kept at least as large as the current inner radius.
            if (radiusOuter < mRadiusInner)
                this.mRadiusOuter = mRadiusInner;
            else
                this.mRadiusOuter = radiusOuter;
        }

        public int getRadiusInner() {
            return this.mRadiusInner;
        }

        public void setRadiusInner(int radiusInner) {
            int rInner;

            // The argument is a delta: it is added unless it exceeds the outer radius, in which
            // case the inner radius becomes the outer one. The result is then clamped to the min
            // and max.
            if (radiusInner > mRadiusOuter)
                this.mRadiusInner = mRadiusOuter;
            else
                this.mRadiusInner += radiusInner;

            rInner = this.mRadiusInner < mRadiusInnerMin ?
                    mRadiusInnerMin :
                    this.mRadiusInner;
            this.mRadiusInner = rInner > mRadiusInnerMax ? mRadiusInnerMax : rInner;

        }


        public int getRadiusInnerMin() {
            return mRadiusInnerMin;
        }

        public void setRadiusInnerMin(int radiusInnerMin) {
            this.mRadiusInnerMin = radiusInnerMin;
        }

        public int getRadiusInnerMax() {
            return mRadiusInnerMax;
        }

        public void setRadiusInnerMax(int radiusInnerMax) {
            this.mRadiusInnerMax = radiusInnerMax;
        }

        @Override
        public void onDraw(Canvas canvas) {

            // The translucent fill is drawn first, then its stroke, then the inner ring on top.
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCirclePaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCircleStrokePaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleCenterPaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleStrokePaint);

        }

        public void setLimitWidth(int w) {
            mLimitWidth = w;
        }

        public void setLimitHeight(int h) {
            mLimitHeight = h;
        }
    }
    //endregion

    //region TouchEvent

    private int mCounterIgnore = 0;

    public interface OnClickPointListener {
        /**
         * No-op listener used as the default, so callbacks can be invoked without a listener being
         * set.
         */
        OnClickPointListener DEFAULT = new OnClickPointListener() {
            @Override
            public void onClick(Point p) { }
        };

        void onClick(Point p);
    }

    private OnClickPointListener mOnClickListenerUser = OnClickPointListener.DEFAULT;
    private OnClickPointListener mOnClickListener = OnClickPointListener.DEFAULT;

    /**
     * Queued points, oldest first; the tail is the newest point.
     */
    Queue<Point> mPointQueue = new LinkedList<>();
    //endregion

    private class Radius {
        public int r;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // When disabled, the crosshair is hidden and touches are ignored, but queued points are
        // still drawn.
        mDisable = !enabled;
        invalidate();
    }
}
