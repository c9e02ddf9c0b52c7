/*
 * Implements a touch view where the user drags a ring-shaped pointer with one finger, resizes its
 * inner circle with a two-finger pinch, and taps to drop a marker at the pointer's current centre,
 * not at the tap location. Markers live in the deque mPointQueue, which onDraw, the getters and
 * the list setters all share. Each tap appends a marker and calls the registered IObserversPoints
 * once the deque holds three or more points; removals report falling below three. The nested
 * PointerGraphic keeps the pointer's position and radii and clamps its moves to the view size set
 * in onSizeChanged.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class BelsaniaPointV2_Analyscope extends View {

    /**
     * Insertion order is marker order: the tail is the most recent marker, drawn in the base
     * colour and removed first by clearCurrentPoint.
     */
    Deque<Point> mPointQueue = new LinkedList<>();

    private Point mFirstPoint;
    private int mWidthView;
    private int mHeightView;
    private int mDistance;
    private PointerGraphic mPointerGraphic;
    private Paint mCirclePaint;
    private Paint mCircleStrokePaint;
    private int mBaseColor;
    private boolean mDisable = false;
    private int mRadiusPoint = 15;
    /**
     * Set while a second finger is down so a one-finger drag does not move the pointer; cleared
     * when that finger lifts.
     */
    private boolean mBlockFirst = false;
    public int customColors;
    public Matrix matrix = null;

    private class Radius {
        public int r;
    }

    private OnClickPointListener mOnClickListenerUser = OnClickPointListener.DEFAULT;
    private OnClickPointListener mOnClickListener = OnClickPointListener.DEFAULT;
    private IObserversPoints observerPoint;

    public BelsaniaPointV2_Analyscope(Context context) {
        super(context);
        init();
    }

    public BelsaniaPointV2_Analyscope(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BelsaniaPointV2_Analyscope(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressWarnings("unused")
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Icepick unwraps the state it stored in onSaveInstanceState and hands the remaining
        // superclass state back to View.
        Parcelable p = Icepick.restoreInstanceState(this, state);
        super.onRestoreInstanceState(p);
    }

    @SuppressWarnings("unused")
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        return Icepick.saveInstanceState(this, state);
    }


    protected void init() {
        // The tag lets a parent group find this view among its children.
        setTag(BelsaniaGraphicsGroup.TAG_VIEW_POINT);
        mPointerGraphic = new PointerGraphic();
        mWidthView = 0;
        mHeightView = 0;
        mFirstPoint = new Point(0, 0);
        mDistance = 0;

        mCirclePaint = new Paint();
        mCircleStrokePaint = new Paint();

        mBaseColor = getResources().getColor(R.color.green);
        mCirclePaint.setColor(mBaseColor);
        mCirclePaint.setAntiAlias(true);

        mCircleStrokePaint = new Paint();
        mCircleStrokePaint.setColor(0xFFFFFFFF);
        mCircleStrokePaint.setStrokeWidth(5);
        mCircleStrokePaint.setStyle(Paint.Style.STROKE);
        mCircleStrokePaint.setAntiAlias(true);

        customColors = getResources().getColor(R.color.color_lab4biology);

        // Internal tap handler: stores the tapped position, then forwards it to the user listener,
        // which stays the no-op DEFAULT until setOnClickPointListener is called.
        mOnClickListener = new OnClickPointListener() {
            @Override
            public void onClick(Point point) {
                mPointQueue.add(point);
                if (mPointQueue.size() >= 3) {
                    // Fires on every tap once three or more points exist, not only on reaching
                    // three; setObserverPoint must have been called first because observerPoint is
                    // used without a null check.
                    observerPoint.on3points();
                }
                mOnClickListenerUser.onClick(point);
            }
        };

        // Padding is read once here, so later padding changes do not move the pointer's lower
        // bound.
        mPointerGraphic.setOffsetBottom(getPaddingBottom());
    }


    public interface OnClickPointListener {
        OnClickPointListener DEFAULT = new OnClickPointListener() {
            @Override
            public void onClick(Point point) {
            }
        };

        void onClick(Point point);
    }

    public void setOnClickPointListener(OnClickPointListener onClickListener) {
        mOnClickListenerUser = onClickListener;
    }

    /**
     * Counts ACTION_MOVE events since the last ACTION_UP; the first five moves are ignored, and an
     * up after at most five moves counts as a tap.
     */
    private int mCounterIgnore = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisable) {
            return false;
        }
        final int action = MotionEventCompat.getActionMasked(event);
        final int actionIndex = MotionEventCompat.getActionIndex(event);
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // Pointer index 0 is the primary finger for every case below.
        event.getPointerCoords(0, coords);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mFirstPoint.x = (int) coords.x;
                mFirstPoint.y = (int) coords.y;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                event.getPointerCoords(1, coords2);
                // The finger spacing is divided by 4 to damp pinch sensitivity, and it is stored
                // as the baseline for the next move.
                mDistance = (int) (Utils.distance(coords.x, coords.y, coords2.x, coords2.y) / 4);
                mBlockFirst = true;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Picks the finger that stays down, assuming two pointers, and re-seeds
                // mFirstPoint so the next drag delta starts from it rather than jumping.
                int newIndex = actionIndex == 0 ? 1 : 0;
                event.getPointerCoords(newIndex, coords);
                mFirstPoint.x = (int) coords.x;
                mFirstPoint.y = (int) coords.y;
                mBlockFirst = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mCounterIgnore > 4) {
                    if (event.getPointerCount() > 1) {
                        MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                        event.getPointerCoords(1, coords2);
                        int distance = (int) (Utils.distance(coords.x, coords.y, coords2.x, coords2.y) / 4);
                        // The change in quarter-distance is passed as a delta: a baseline of 200
                        // px gives 50, and a spread to 240 px gives 60, so the inner radius grows
                        // by 10, within the clamp in setRadiusInner.
                        mPointerGraphic.setRadiusInner(distance - mDistance);
                        mDistance = distance < 0 ? 0 : distance;
                    } else {
                        if (!mBlockFirst) {
                            // A relative move by the finger's shift since the last event;
                            // mFirstPoint is then advanced so each delta counts once.
                            mPointerGraphic.move(new Point((int) coords.x - mFirstPoint.x, (int) coords.y - mFirstPoint.y), PointerGraphic.MOTION_RELATIVE);
                            mFirstPoint.x = (int) coords.x;
                            mFirstPoint.y = (int) coords.y;
                        }
                    }
                }
                mCounterIgnore++;
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (mOnClickListener != null && mCounterIgnore <= 4) {
                    // Records the pointer centre from getPosic, not the up coordinates.
                    mOnClickListener.onClick(mPointerGraphic.getPosic());
                }
                mCounterIgnore = 0;
                break;
            }
        }
        // Redraws after every event and returns true so the view keeps receiving the rest of the
        // gesture.
        this.invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidthView = w;
        mHeightView = h;
        // These limits are the bounds PointerGraphic.move clamps to.
        mPointerGraphic.setLimitHeight(h);
        mPointerGraphic.setLimitWidth(mWidthView);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        //
        // draw the objects
        //
        if (!mDisable) {
            // When disabled, the pointer is hidden, but markers are still drawn.
            mPointerGraphic.onDraw(canvas);
        }

        // Rotates the deque in place: each pass takes the head and appends it again, so after n
        // passes the order is unchanged.
        for (int i = 0; i < mPointQueue.size(); i++) {
            Point pointActual = mPointQueue.remove();
            if (pointActual != null) {
                // After the removal, size is n-1, so i equals it only on the last pass, which is
                // the most recent marker; with three points, i=2 matches.
                if (i == mPointQueue.size()) {
                    mCirclePaint.setColor(mBaseColor);
                    canvas.drawCircle(pointActual.x, pointActual.y, mRadiusPoint, mCirclePaint);
                    canvas.drawCircle(pointActual.x, pointActual.y, mRadiusPoint, mCircleStrokePaint);
                } else {
                    mCirclePaint.setColor(customColors);
                    canvas.drawCircle(pointActual.x, pointActual.y, mRadiusPoint, mCirclePaint);
                    canvas.drawCircle(pointActual.x, pointActual.y, mRadiusPoint, mCircleStrokePaint);
                }
                mPointQueue.add(pointActual);
            }
        }

        super.onDraw(canvas);
    }

    public void setPointsColor(int customColors ){
        // Takes a colour resource id and resolves it to a colour value; it does not redraw.
        this.customColors = getResources().getColor(customColors) ;
    }


    public void clearListPoint() {
        mPointQueue.clear();
        invalidate();
        // Notifies the observer even if the list was already empty.
        observerPoint.onLess3points();
    }

    public Point[] getListPoint() {
        // Copies by the same head-to-tail rotation as onDraw, so the deque ends in its original
        // order.
        Point pointArray[] = new Point[mPointQueue.size()];
        for (int i = 0, limit = mPointQueue.size(); i < limit; i++) {
            pointArray[i] = mPointQueue.remove();
            mPointQueue.add(pointArray[i]);
        }
        return pointArray;
    }

    public ArrayList<Point> getPointArrayList() {
        ArrayList<Point> pointArray = new ArrayList<>(mPointQueue.size());
        for (int i = 0, limit = mPointQueue.size(); i < limit; i++) {
            Point point = mPointQueue.remove();
            pointArray.add(point);
            mPointQueue.add(point);
        }
        return pointArray;
    }


    public void setListPoint(Point[] pointList) {
        // Appends without redrawing or notifying the observer.
        Collections.addAll(mPointQueue, pointList);
    }

    public void replacePointList(ArrayList<Point> pointList) {
        mPointQueue.clear();
        // Replaces the points and redraws, but sends no observer notification in either direction.
        mPointQueue.addAll(pointList);
        invalidate();
    }

    public void replacePointFList(ArrayList<PointF> pointList) {
        mPointQueue.clear();
        for (PointF p : pointList) {
            mPointQueue.add(new Point(p.x, p.y));
        }
        invalidate();
    }

    /**
     * Appends without invalidate or observer notification, like setListPoint.
     */
    public void addPointList(ArrayList<Point> points) {
        mPointQueue.addAll(points);
    }

    public void clearCurrentPoint() {
        try {
            // Drops the most recent marker; with an empty deque it throws NoSuchElementException,
            // which is caught below.
            mPointQueue.removeLast();
            invalidate();
            // Only the drop from three to two notifies, so removing from larger lists stays silent
            // until that step.
            if (mPointQueue.size() == 2) {
                observerPoint.onLess3points();
            }
        } catch (NoSuchElementException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the pointer's centre, its outer and inner radii, and the border bounds; all drawing
     * happens in onDraw.
     */
    public static class PointerGraphic implements IDraw {
        private int mOffsetTop;
        private int mOffsetBottom;
        private int mOffsetLeft;
        private int mOffsetRight;

        private int mRadiusOuter;
        private int mRadiusInner;
        private Paint mCirclePaint;
        private Paint mCircleStrokePaint;
        /**
         * The inner radius is kept between mRadiusInnerMin and this value by setRadiusInner; the
         * default of 70 from the no-arg constructor sits above it until the first pinch clamps it.
         */
        private int mRadiusInnerMax = 65;
        private int mRadiusInnerMin = 15;
        private Point mPosic;
        private Paint mCircleCenterPaint;
        private int mLimitWidth;
        private int mLimitHeight;

        public PointerGraphic() {
            // The 200 by 200 limits apply until onSizeChanged supplies the real view size.
            this(70, 120, 200, 200);
        }

        public Point getPosic() {
            try {
                // Any exception from clone is swallowed and null is returned instead.
                return mPosic.clone();
            } catch (Exception ex) {
            }
            return null;
        }

        public PointerGraphic(int radInner, int radOuter, int limitWidth, int limitHeight) {
            mRadiusInner = radInner;
            mRadiusOuter = radOuter;
            mCirclePaint = new Paint();
            mLimitWidth = limitWidth;
            mLimitHeight = limitHeight;
            mCirclePaint.setAntiAlias(true);
            // Translucent white fill: alpha 102 out of 255.
            mCirclePaint.setColor(Color.argb(102, 255, 255, 255));
            mCirclePaint.setStrokeWidth(2);
            mCirclePaint.setStyle(Paint.Style.FILL);

            mCircleCenterPaint = new Paint();
            // setColor with TRANSPARENT then overrides this alpha; the inner disc is drawn with
            // SCREEN blending.
            mCircleCenterPaint.setAlpha(125);
            mCircleCenterPaint.setColor(Color.TRANSPARENT);
            mCircleCenterPaint.setAntiAlias(true);
            mCircleCenterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

            mCircleStrokePaint = new Paint();
            mCircleStrokePaint.setColor(0xFFFFFFFF);
            mCircleStrokePaint.setStyle(Paint.Style.STROKE);
            mCircleStrokePaint.setAntiAlias(true);

            mPosic = new Point(200, 200);
        }

        public void move(Point delta, int mode) {
            // Any mode other than MOTION_RELATIVE is treated as absolute, and delta is used as the
            // new position.
            if (mode != MOTION_RELATIVE) {
                mPosic.x = delta.x;
                mPosic.y = delta.y;
            } else {
                // hold on borders
                if (mPosic.x >= mOffsetLeft && mPosic.x <= mLimitWidth - mOffsetRight) {
                    mPosic.x += delta.x;
                }
                if (mPosic.x < mOffsetLeft) {
                    mPosic.x = mOffsetLeft;
                } else if (mPosic.x > mLimitWidth - mOffsetRight) {
                    mPosic.x = mLimitWidth - mOffsetRight;
                }

                if (mPosic.y >= mOffsetTop && mPosic.y <= mLimitHeight - mOffsetBottom) {
                    mPosic.y += delta.y;
                }
                if (mPosic.y < mOffsetTop) {
                    mPosic.y = mOffsetTop;
                } else if (mPosic.y > mLimitHeight - mOffsetBottom) {
                    mPosic.y = mLimitHeight - mOffsetBottom;
                }

            }
        }

        public void setOffsetTop(int offset) {
            mOffsetTop = offset;
        }

        public void setOffsetBottom(int offset) {
            mOffsetBottom = offset;
        }

        public void setOffsetRight(int offset) {
            mOffsetRight = offset;
        }

        public void setOffsetLeft(int offset) {
            mOffsetLeft = offset;
        }

        public int getRadiusOuter() {
            return mRadiusOuter;
        }

        public void setRadiusOuter(int radiusOuter) {
            // Keeps the outer radius from dropping below the current inner radius.
            if (radiusOuter < mRadiusInner) {
                mRadiusOuter = mRadiusInner;
            } else {
                mRadiusOuter = radiusOuter;
            }
        }

        public int getRadiusInner() {
            return mRadiusInner;
        }

        public void setRadiusInner(int delta) {
            // A delta larger than the outer radius is taken as the outer radius itself, not added.
            // With inner 40, delta 10 gives 50, while delta 200 with outer 120 gives 120, which
            // the max then clamps to 65.
            if (delta > mRadiusOuter) {
                delta = mRadiusOuter;
            } else {
                delta = mRadiusInner + delta;
            }
            mRadiusInner = Math.max(delta, mRadiusInnerMin);
            mRadiusInner = Math.min(mRadiusInner, mRadiusInnerMax);
        }

        public int getRadiusInnerMin() {
            return mRadiusInnerMin;
        }

        public void setRadiusInnerMin(int radiusInnerMin) {
            mRadiusInnerMin = radiusInnerMin;
        }

        public int getRadiusInnerMax() {
            return mRadiusInnerMax;
        }

        public void setRadiusInnerMax(int radiusInnerMax) {
            mRadiusInnerMax = radiusInnerMax;
        }


        public void setStrokeLineWidth(int i) {
            // Until this is called, the stroke paint keeps width 0, which Android draws as a
            // hairline.
            mCircleStrokePaint.setStrokeWidth(i);
        }

        public void onDraw(Canvas canvas) {
            // Order matters: the filled outer disc, its outline, the screen-blended inner disc on
            // top, then the inner outline.
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCirclePaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCircleStrokePaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleCenterPaint);
            canvas.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleStrokePaint);
        }

        public void setLimitWidth(int width) {
            mLimitWidth = width;
        }

        public void setLimitHeight(int height) {
            mLimitHeight = height;
        }
    }

    public interface IDraw {
        /**
         * Only MOTION_RELATIVE is checked by move; MOTION_ABSOLUTE is just a value other than it.
         */
        int MOTION_RELATIVE = 0;
        int MOTION_ABSOLUTE = 1;

        void onDraw(Canvas canvas);
    }

    public Queue<Point> getPointQueue() {
        // Returns the live deque, so changes made through it skip both invalidate and the observer
        // calls.
        return mPointQueue;
    }


    public void setObserverPoint(IObserversPoints observerPoint) {
        this.observerPoint = observerPoint;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling makes onTouchEvent return false and hides the pointer in onDraw.
        mDisable = !enabled;
        invalidate();
    }
}
