/*
 * Custom touch view that lets the user place a sequence of points with a movable circular cursor,
 * and draws a fading window of the placed points around the current position. A one-finger drag
 * moves the cursor by relative deltas and a two-finger pinch resizes its inner circle. A short tap
 * stores a copy of the cursor position in mPointList at mCurrentPosition, then notifies the user
 * listener and, from the third point on, the IObserversPoints observer. The array is sized by
 * setMax and is empty until then; its contents survive configuration changes through the Icepick
 * save and restore hooks.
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

/**
 * Clase que pinta los puntos según los va seleccionado el usuario
 */
public class BelsaniaPoint extends View {

    /**
     * Fixed-size slot array indexed by position; null slots are gaps that drawing skips. It is
     * package-visible so the Icepick injector can read and write it.
     */
    Point[] mPointList; //una lista de puntos
    /**
     * Starts at 0, so init creates an empty array and taps store nothing until setMax is called.
     */
    private int mMaxNum;//el número maximo de ptos que serán pintados
    private int mCurrentPosition = 0;//posición del punto actual
    private PointerGraphic mPointerGraphic;//el cursor
    /**
     * Counts the taps stored since the last clearListPoint; it is compared against 3 to fire
     * on3points, and clearCurrentPoint does not decrement it.
     */
    private int pointsCounter = 0;

    private boolean mDisable = false;

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Icepick unwraps its own Bundle, restoring mPointList, and returns the parent state that
        // View expects.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    /**
     * Listener para el evento click
     */

    public interface OnClickPointListener {
        void onClick(Point point);

        //listener a rellenar con una clase anonima onClick por defecto.
        OnClickPointListener DEFAULT = new OnClickPointListener() {
            @Override
            public void onClick(Point point) {
            }
        };
    }

    private interface IDraw {
        /**
         * move treats any mode other than MOTION_RELATIVE as absolute.
         */
        int MOTION_RELATIVE = 0, MOTION_ABSOLUTE = 1;

        void onDraw(Canvas canvas);
    }


    public BelsaniaPoint(Context context) {
        super(context);
        init();
    }

    public BelsaniaPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BelsaniaPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int mWidthView, mHeightView;

    private IObserversPoints observerPoint; //interfaz del observador de puntos

    /**
     * Cursor drawn as a translucent outer disc with a stroked inner circle. Relative moves keep it
     * inside mLimitWidth x mLimitHeight minus the four offsets.
     */
    private class PointerGraphic implements IDraw {
        private int mOffsetTop;
        private int mOffsetBottom;
        private int mOffsetRight;
        private int mOffsetLeft;

        private int mRadiusOuter;//radio externo des cursor
        private int mRadiusInner;//radio del centro
        private int mRadiusInnerMin = 15, mRadiusInnerMax = 65;//min y máx radio del centro

        private Paint mCirclePaint;//el pincel que pintará la circunferencia
        private Paint mCircleCenterPaint, mCircleStrokePaint;
        private Point mPosic;

        private int mLimitWidth, mLimitHeight;//limites

        public PointerGraphic(int pRadiusInner, int pRadiusOuter, int pLimitWidth, int pLimitHeight) {
            mRadiusInner = pRadiusInner;
            mRadiusOuter = pRadiusOuter;
            mCirclePaint = new Paint();
            mLimitWidth = pLimitWidth;
            mLimitHeight = pLimitHeight;

            mCirclePaint.setAntiAlias(true);
            mCirclePaint.setColor(Color.argb(102, 255, 255, 255));
            mCirclePaint.setStrokeWidth(2.0f);
            mCirclePaint.setStyle(Paint.Style.FILL);

            mCircleCenterPaint = new Paint();
            mCircleCenterPaint.setAlpha(125);
            mCircleCenterPaint.setColor(Color.TRANSPARENT);
            mCircleCenterPaint.setAntiAlias(true);
            // SCREEN blending with a fully transparent source leaves the destination unchanged, so
            // only the stroke drawn afterwards outlines the inner circle.
            mCircleCenterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

            mCircleStrokePaint = new Paint();
            mCircleStrokePaint.setColor(Color.WHITE);
            mCircleStrokePaint.setStyle(Paint.Style.STROKE);
            mCircleStrokePaint.setAntiAlias(true);

            // This start position and the 200 x 200 limits of the default constructor apply until
            // onSizeChanged supplies the real view size.
            mPosic = new Point(200, 200);
        }

        public PointerGraphic() {
            // An inner radius of 70 exceeds mRadiusInnerMax (65); the clamp only applies on the
            // first setRadiusInner call.
            this(70, 120, 200, 200);
        }

        /**
         * @return la posición del punto
         */
        public Point getPosic() {
            // Returns a copy so that stored points do not follow later cursor moves; if clone
            // throws, the result is null.
            Point p = null;
            try {
                p = (Point) mPosic.clone();
            } catch (Exception e) {
            }
            return p;
        }

        /**
         * In relative mode the delta is added only while the coordinate is inside its bounds, and
         * the result is then clamped. For example, with limit width 200, right offset 0, x 190 and
         * delta +30, x becomes 220 and is clamped to 200.
         */
        public void move(Point point, int modeMove) {
            if (modeMove != MOTION_RELATIVE) {
                mPosic.x = point.x;
                mPosic.y = point.y;
            } else {
                if (mPosic.x >= mOffsetLeft && mPosic.x <= mLimitWidth - mOffsetRight)
                    mPosic.x += point.x;
                if (mPosic.x < mOffsetLeft) mPosic.x = mOffsetLeft;
                else if (mPosic.x > mLimitWidth - mOffsetRight)
                    mPosic.x = mLimitWidth - mOffsetRight;


                if (mPosic.y >= mOffsetTop && mPosic.y <= mLimitHeight - mOffsetBottom)
                    mPosic.y += point.y;
                if (mPosic.y < mOffsetTop)
                    mPosic.y = mOffsetTop;
                else if (mPosic.y > mLimitHeight - mOffsetBottom)
                    mPosic.y = mLimitHeight - mOffsetBottom;

            }
        }

        /**
         * Setea el offset top
         *
         * @param offsetTop el offset top
         */

        public void setOffsetTop(int offsetTop) {
            this.mOffsetTop = offsetTop;
        }

        /**
         * Setea el offset bottom
         *
         * @param offsetBottom el offest bottom
         */

        public void setOffsetBottom(int offsetBottom) {
            this.mOffsetBottom = offsetBottom;
        }

        /**
         * Setea el offset rigth
         *
         * @param offsetRight the offset right
         */
        public void setOffsetRight(int offsetRight) {
            this.mOffsetRight = offsetRight;
        }

        /**
         * Setea el offset left
         *
         * @param offsetLeft
         */

        public void setOffsetLeft(int offsetLeft) {
            this.mOffsetLeft = offsetLeft;
        }

        /**
         * @return el radio externo
         */
        public int getRadiusOuter() {
            return mRadiusOuter;
        }

        /**
         * Setea el radio externo
         *
         * @param r
         */
        public void setRadiusOuter(int r) {
            // Keeps outer radius >= inner radius.
            if (r < mRadiusInner)
                mRadiusOuter = mRadiusInner;
            else
                mRadiusOuter = r;
        }

        /**
         * @return el radio interno
         */
        public int getRadiusInner() {
            return mRadiusInner;
        }

        /**
         * Setea el radio interno
         *
         * @param r
         */
        public void setRadiusInner(int r) {
            // r is applied as a delta (onTouchEvent passes the change in pinch distance), unless
            // it exceeds the outer radius, in which case the inner radius becomes the outer one.
            // The result is then clamped to [mRadiusInnerMin, mRadiusInnerMax]; for example, 60 +
            // 10 = 70 becomes 65.
            if (r > mRadiusOuter)
                mRadiusInner = mRadiusOuter;
            else
                mRadiusInner += r;

            if (mRadiusInner < mRadiusInnerMin)
                mRadiusInner = mRadiusInnerMin;
            if (mRadiusInner > mRadiusInnerMax)
                mRadiusInner = mRadiusInnerMax;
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
        public void onDraw(Canvas c) {
            // Fill first, then stroke, so the white outline sits on top of each disc.
            c.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCirclePaint);
            c.drawCircle(mPosic.x, mPosic.y, mRadiusOuter, mCircleStrokePaint);
            c.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleCenterPaint);
            c.drawCircle(mPosic.x, mPosic.y, mRadiusInner, mCircleStrokePaint);
        }

        public void setLimitWidth(int width) {
            mLimitWidth = width;
        }

        public void setLimitHeight(int height) {
            mLimitHeight = height;
        }
    }

    private int[] mColors;
    private Paint mCirclePaint, mCircleStrokePaint;
    /**
     * Size of the fade window on each side of mCurrentPosition, and also the number of colors
     * generated for it. onDraw indexes mColors with mSizeOffset - counter, so counter must stay in
     * 1..mSizeOffset.
     */
    private byte mSizeOffset = 10;
    private int mBaseColor;

    private int mRadiusPoint = 15;

    protected void init() {
        setTag(BelsaniaGraphicsGroup.TAG_VIEW_POINT);
        mPointerGraphic = new PointerGraphic();
        mWidthView = mHeightView = 0;
        mFirstPoint = new Point(0, 0);
        mDistance = 0;
        // mMaxNum is still 0 here, so this creates an empty array.
        mPointList = new Point[mMaxNum];
        mCirclePaint = new Paint();
        mCircleStrokePaint = new Paint();
        // mBaseColor must be set before generateColor, which derives the fade colors from it.
        mBaseColor = this.getResources().getColor(R.color.green);
        generateColor(mSizeOffset);
        mCirclePaint.setColor(mBaseColor);
        mCirclePaint.setAntiAlias(true);

        mCircleStrokePaint = new Paint();
        mCircleStrokePaint.setColor(Color.WHITE);
        mCircleStrokePaint.setStrokeWidth(5);
        mCircleStrokePaint.setStyle(Paint.Style.STROKE);
        mCircleStrokePaint.setAntiAlias(true);

        // Internal listener run on taps. While slots remain (mCurrentPosition != mMaxNum), it
        // stores the point at mCurrentPosition, advances the position and forwards the point to
        // the user listener. observerPoint must be set before a third point is stored.
        mOnClickListener = new OnClickPointListener() {
            @Override
            public void onClick(Point point) {
                if (mCurrentPosition != mMaxNum) {
                    mPointList[mCurrentPosition] = point;
                    mCurrentPosition++;
                    pointsCounter++;
                    if (pointsCounter >= 3) {
                        observerPoint.on3points();
                    }
                    mOnClickListenerUser.onClick(point);
                }
            }
        };
        // Only the bottom offset is taken from padding; the other cursor offsets stay 0.
        mPointerGraphic.setOffsetBottom(this.getPaddingBottom());
    }

    /**
     * Builds an alpha ramp of the base RGB. The step is the base alpha divided by pixelsDegrade,
     * and entry i has alpha step*(i+1). For an opaque base and 10 entries, the step is 25, giving
     * alphas 25, 50, ..., 250, so index 0 is the faintest.
     */
    private void generateColor(byte pixelsDegrade) {
        mColors = new int[pixelsDegrade];
        int colr = mBaseColor;
        int r = ((0x00FF0000 & colr) >> 16);
        int g = ((0x0000FF00 & colr) >> 8);
        int b = ((0x000000FF & colr));
        // Masking after the arithmetic right shift strips the sign extension, leaving the alpha
        // byte.
        int a = ((0xff & ((~0x00FFFFFF & colr) >> 24))) / pixelsDegrade;
        for (int i = 0; i < pixelsDegrade; i++) {
            mColors[i] = Color.argb((a * i) + a, r, g, b);
        }
    }

    /**
     * User callback, run after a point is stored; the DEFAULT no-op means no null check is needed.
     */
    private OnClickPointListener mOnClickListenerUser = OnClickPointListener.DEFAULT;
    private OnClickPointListener mOnClickListener = OnClickPointListener.DEFAULT;

    public void setOnClickPointListener(OnClickPointListener onClickListener) {
        this.mOnClickListenerUser = onClickListener;

    }

    /**
     * Last quarter of the distance between the two fingers, used to turn pinch motion into deltas
     * for setRadiusInner.
     */
    private int mDistance;
    /**
     * True while a second finger is down; it stops one-finger drag from moving the cursor.
     */
    private boolean mBlockFirst = false;
    private Point mFirstPoint;
    /**
     * Number of MOVE events since the last UP. A gesture with at most 4 counts as a tap, and the
     * first five moves of any gesture are ignored.
     */
    private int mCounterIgnore = 0; //cuenta los no hits


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the event is left unconsumed.
        if (mDisable) return false;

        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        int action = MotionEventCompat.getActionMasked(event);
        int ai = MotionEventCompat.getActionIndex(event);

        // The coordinates of pointer index 0 drive all single-finger handling.
        event.getPointerCoords(0, coords);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mFirstPoint.x = (int) coords.x;
                mFirstPoint.y = (int) coords.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Early moves are skipped so that small jitter during a tap neither drags the
                // cursor nor turns the tap into a drag.
                if (mCounterIgnore > 4) {
                    if (event.getPointerCount() > 1) {
                        MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                        event.getPointerCoords(1, coords2);
                        int pointerRadius = (int) (Utils.distance(coords.x, coords.y, coords2.x, coords2.y) / 4);
                        // Passes the change since the last sample. For example, fingers 400 apart
                        // and then 440 apart give radii 100 and 110, a delta of +10.
                        mPointerGraphic.setRadiusInner(pointerRadius - mDistance);
                        mDistance = pointerRadius >= 0 ? pointerRadius : 0;
                    } else {
                        if (!mBlockFirst) {
                            // Delta from the last anchor; the anchor is then moved to the current
                            // position.
                            float x = ((int) coords.x) - mFirstPoint.x;
                            float y = ((int) coords.y) - mFirstPoint.y;

                            mPointerGraphic.move(new Point(x, y), PointerGraphic.MOTION_RELATIVE);
                            mFirstPoint.x = (int) coords.x;
                            mFirstPoint.y = (int) coords.y;
                        }
                    }
                }
                mCounterIgnore++;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
                event.getPointerCoords(1, coords2);

                int pRadius = (int) (Utils.distance(coords.x, coords.y, coords2.x, coords2.y) / 4);
                // Seeds the baseline so that the first two-finger MOVE yields a small delta rather
                // than the full distance.
                mDistance = pRadius;
                mBlockFirst = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Picks the index of the pointer that stays down (for two pointers) and re-anchors
                // the drag to it, so the cursor does not jump when one-finger drag resumes.
                ai = ai == 0 ? 1 : 0;
                event.getPointerCoords(ai, coords);
                mFirstPoint.x = (int) coords.x;
                mFirstPoint.y = (int) coords.y;
                mBlockFirst = false;
                break;
            case MotionEvent.ACTION_UP:
                // A short gesture counts as a tap and stores the cursor position, not the touch
                // position.
                if (mOnClickListener != null && mCounterIgnore <= 4)
                    mOnClickListener.onClick(mPointerGraphic.getPosic());
                mCounterIgnore = 0;
                break;
        }

        // Redraws after every handled event, whatever its type.
        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidthView = w;
        mHeightView = h;
        // Relative cursor moves are bounded by the current view size.
        mPointerGraphic.setLimitHeight(mHeightView);
        mPointerGraphic.setLimitWidth(mWidthView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mDisable) {
            mPointerGraphic.onDraw(canvas);
        }
        // Window of up to mSizeOffset slots on each side of mCurrentPosition, clipped to the
        // array. For example, position 3 and length 20 give start 0 and end 13.
        int start = mCurrentPosition - mSizeOffset > 0 ? mCurrentPosition - mSizeOffset : 0;
        int end = mCurrentPosition + mSizeOffset < mPointList.length ? mCurrentPosition + mSizeOffset : mPointList.length;
        int counter = 0;

        // counter is the distance from start to the position and drops by one per slot, so the
        // color index rises toward the last entry. With position 3 the indices are 7, 8 and 9.
        counter = Math.abs(start - mCurrentPosition);

        for (int i = start; i < mCurrentPosition; i++) {
            Point p = mPointList[i];
            if (p != null) {
                mCirclePaint.setColor(mColors[mSizeOffset - counter]);
                canvas.drawCircle(p.x, p.y, mRadiusPoint, mCirclePaint);
                canvas.drawCircle(p.x, p.y, mRadiusPoint, mCircleStrokePaint);
            }

            // pintaremos de otro color el punto inmeditamente previo al
            // seleccionado
            if (i - 1 >= 0) {
                // Each pass repaints slot i - 1 over its faded color. As a result, every point
                // from start - 1 to mCurrentPosition - 2 ends up in the lab4biology color, and
                // only slot mCurrentPosition - 1 keeps its fade.
                p = mPointList[i - 1];
                mCirclePaint.setColor(getResources().getColor(R.color.color_lab4biology));
                if (canvas != null && p != null) {
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCirclePaint);
                    canvas.drawCircle(p.x, p.y, mRadiusPoint, mCircleStrokePaint);
                }
            }
            counter--;
        }

        // From the position onward, entries start at the strongest color (index 9 with the default
        // offset) and fade out. end - mCurrentPosition is at most mSizeOffset, so the index never
        // drops below 0.
        counter = 1;
        for (int i = mCurrentPosition; i < end; i++) {
            Point p = mPointList[i];
            if (p != null) {
                mCirclePaint.setColor(mColors[mSizeOffset - counter]);
                if (i == mCurrentPosition) {
                    // A filled slot at the current position is drawn plain green.
                    mCirclePaint.setColor(Color.GREEN);
                }
                canvas.drawCircle(p.x, p.y, mRadiusPoint, mCirclePaint);
                canvas.drawCircle(p.x, p.y, mRadiusPoint, mCircleStrokePaint);
            }
            counter++;
        }
        super.onDraw(canvas);
    }

    /**
     * Borra el listado de puntos
     */
    public void clearListPoint() {
        // Empties every slot but keeps mCurrentPosition, so later taps continue from the old
        // position unless setCurrentPosition is called. observerPoint must be set before this is
        // called.
        for (int i = 0; i < mPointList.length; i++) {
            mPointList[i] = null;
        }
        invalidate();
        observerPoint.onLess3points();
        pointsCounter = 0;
    }

    /**
     * @return el listado de puntos
     */
    public Point[] getListPoint() {
        // Returns the backing array itself, so changes made by the caller alter what is drawn.
        return mPointList;
    }

    /**
     * Setea el listado de puntos
     *
     * @param ptos
     */
    public void setListPoint(Point[] ptos) {
        // mMaxNum is left unchanged, and taps still check against it.
        mPointList = ptos;
    }

    /**
     * Setea el valor máximo de puntos
     *
     * @param max
     */

    public void setMax(int max) {
        // Copies the first min(old length, max) points into a new array of size max;
        // mCurrentPosition is not adjusted.
        this.mMaxNum = max;
        //dimensionamos mPointerList en base a mMaxNum (usaremos solo un
        // array)
        Point[] array = new Point[max];
        //copiamos en dicho array mPointList
        for (int i = 0; i < mPointList.length; i++) {
            if (i < max) array[i] = mPointList[i];
        }
        //volvemos a re asignar
        mPointList = array;
    }

    /**
     * Setea la posición actual
     *
     * @param numPos
     */

    public void setCurrentPosition(int numPos) {
        // Negative positions or positions >= mMaxNum are ignored without notice.
        if (numPos < mMaxNum && numPos >= 0)
            this.mCurrentPosition = numPos;
    }

    /**
     * Borra el punto actual
     */
    public void clearCurrentPoint() {
        // Only nulls the slot; pointsCounter and mCurrentPosition stay as they are.
        if (mCurrentPosition >= 0)
            if (mCurrentPosition < mPointList.length)
                mPointList[mCurrentPosition] = null;
        invalidate();
    }

    public void setObserverPoint(IObserversPoints obsp) {
        this.observerPoint = obsp;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling hides the cursor and ignores touches, but placed points are still drawn.
        mDisable = !enabled;
        invalidate();
    }
}
