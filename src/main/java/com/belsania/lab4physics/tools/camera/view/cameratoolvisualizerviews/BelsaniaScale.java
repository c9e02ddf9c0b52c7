/*
 * Draws two draggable handle bitmaps joined by a line and reports the pixel distance between their
 * centres. Touch events go to the nested PointHandle, which hit-tests each BelsaNiaPointer against
 * its area, maps the touching pointer's index to that handle, and moves it on later moves until
 * release. After a move, on every invalidate and in setPositionScale, the distance and both handle
 * points go to the listener, which starts as a no-op. init must run before any touch or drawing
 * because it creates the handles, the bitmap and the sizes derived from it.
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
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.common.view.component.video.graphics.Utils;

import icepick.Icepick;

import java.util.HashMap;

/**
 * Scale tool: two draggable handles joined by a line, reporting the distance between them.
 */
public class BelsaniaScale extends View {

    private int mOffsetYTouch;
    private PointHandle mPointHandle;
    private Paint mGridPaint;

    private int mWidthView;
    private int mHeightView;
    private Bitmap mBitmap;
    /**
     * Scaled bitmap size, used as each handle's hit area and, through its y value, for the draw
     * offset.
     */
    private Point mSize;
    /**
     * Half the bitmap's scaled height; subtracting it from a centre puts the centre in the middle
     * of the bitmap, e.g. a 60 px bitmap gives 30.
     */
    private int mOffset;
    private boolean mShowGrid = true;
    private int valuePx;
    private OnChangeDistanceListener mOnChangeDistance;

    public BelsaniaScale(Context context) {
        super(context);
        mPointHandle = null;
        // Starts with the no-op listener so notifications never hit null until a caller replaces
        // it.
        mOnChangeDistance = OnChangeDistanceListener.DEFAULT;
        init();
    }

    public BelsaniaScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointHandle = null;
        mOnChangeDistance = OnChangeDistanceListener.DEFAULT;
        init();
    }

    public BelsaniaScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPointHandle = null;
        mOnChangeDistance = OnChangeDistanceListener.DEFAULT;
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

        setTag(BelsaniaGraphicsGroup.TAG_VIEW_SCALE);

        // Paint used for the handles and the line between them
        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setColor(Color.WHITE);
        mGridPaint.setStrokeWidth(5);

        // Decoded first because mSize, mOffset and the hit areas all derive from its scaled
        // dimensions.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_control);

        mSize = new Point(
                mBitmap.getScaledHeight(getResources().getDisplayMetrics()),
                mBitmap.getScaledWidth(getResources().getDisplayMetrics()));

        mOffsetYTouch = getResources().getDimensionPixelSize(R.dimen.cameratool_offset_touchme);

        mPointHandle = new PointHandle();

        // Both handles receive this same Point object as their area, so the hit box reaches the
        // full bitmap size on each side of a centre.
        mPointHandle.setAreaDragDrop(mSize);
        mOffset = (int) (mSize.y / 2f);

        mWidthView = 0;
        mHeightView = 0;
    }

    public void setOnChangeDistance(OnChangeDistanceListener onChangeDistance) {
        mOnChangeDistance = onChangeDistance;
    }


    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        mWidthView = xNew;
        mHeightView = yNew;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        MotionEventCompat.getActionIndex(event);
        boolean result = false;
        // Down events try to grab a handle, moves drag grabbed handles and up events release them;
        // other actions return false.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Returning false on a down with no handle under the finger tells Android the view
                // does not want the gesture, so its later moves are not delivered here.
                result = mPointHandle.register(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // move always returns true, so every move redraws and notifies, even when no
                // handle is grabbed.
                result = mPointHandle.move(event);
                if (result) {
                    invalidate();
                    mOnChangeDistance.onChangeDistance(getDistance(),
                            mPointHandle.getPoint(0),
                            mPointHandle.getPoint(1));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                result = mPointHandle.unregister(event);
                break;
        }
        return result;
    }


    // TODO: revisar las veces que es llamado
    @Override
    public void invalidate() {
        super.invalidate();
        Point center0 = mPointHandle.getPoint(0);
        Point center1 = mPointHandle.getPoint(1);

        mOnChangeDistance.onChangeDistance(getDistance(), center0, center1);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Point center0 = mPointHandle.getPoint(0);
        Point center1 = mPointHandle.getPoint(1);

        // Each bitmap's top-left corner is shifted by mOffset to centre it on its handle, e.g.
        // centre (100,200) with mOffset 30 draws at (70,170).
        canvas.drawBitmap(mBitmap, center0.x - mOffset, center0.y - mOffset, mGridPaint);
        canvas.drawBitmap(mBitmap, center1.x - mOffset, center1.y - mOffset, mGridPaint);
        // Drawn after the bitmaps, so the line lies over them, using the same white 5 px paint.
        canvas.drawLine(center0.x, center0.y, center1.x, center1.y, mGridPaint);
        super.onDraw(canvas);
    }

    public void setValuePx(int value) {
        valuePx = value;
    }

    /**
     * Copies coordinates into the existing handle objects and notifies the listener; it does not
     * call invalidate.
     */
    public void setPositionScale(PositionScale positionScale) {
        mPointHandle.setPoint(0, positionScale.first);
        mPointHandle.setPoint(1, positionScale.second);
        mOnChangeDistance.onChangeDistance(getDistance(),
                mPointHandle.getPoint(0),
                mPointHandle.getPoint(1));
    }

    /**
     * Wraps the handle objects returned by getPoint rather than new points.
     */
    public PositionScale getPositionScale() {
        return new PositionScale(mPointHandle.getPoint(0), mPointHandle.getPoint(1));
    }

    /**
     * Truncates the value from Utils.distance toward zero; the starting handles at (100,200) and
     * (300,200) lie 200 px apart horizontally.
     */
    public int getDistance() {
        return (int) Utils.distance(
                mPointHandle.getPoint(0).x,
                mPointHandle.getPoint(0).y,
                mPointHandle.getPoint(1).x,
                mPointHandle.getPoint(1).y);
    }

    /**
     * Receives the integer distance and both handle centres whenever a handle moves, the view is
     * invalidated or positions are set.
     */
    public interface OnChangeDistanceListener {
        OnChangeDistanceListener DEFAULT = new OnChangeDistanceListener() {
            @Override
            public void onChangeDistance(int distancePx, Point center0, Point center1) {

            }
        };

        void onChangeDistance(int distancePx, Point center0, Point center1);
    }

    /**
     * Holds exactly two handles and a map from a pointer's index in the event to the handle that
     * pointer drags.
     */
    public static class PointHandle {
        private BelsaNiaPointer[] mPoints;
        private int mOffsetYTouch;
        /**
         * Keyed by the pointer index inside the MotionEvent, not by its pointer ID.
         */
        private HashMap<Integer, BelsaNiaPointer> mHashPointer;

        public PointHandle(int offsetYTouch) {
            mOffsetYTouch = offsetYTouch;
            init();
        }

        public PointHandle() {
            init();
        }

        /**
         * Handles start at (100,200) and (300,200) with ids 0 and 1; their areas stay 200 by 200
         * until setAreaDragDrop runs.
         */
        private void init() {
            //Initialize figures
            mHashPointer = new HashMap<Integer, BelsaNiaPointer>();
            mPoints = new BelsaNiaPointer[2];
            mPoints[0] = new BelsaNiaPointer(100, 200);
            mPoints[1] = new BelsaNiaPointer(300, 200);
            mPoints[0].setId((byte) 0);
            mPoints[1].setId((byte) 1);
        }

        /**
         * Checks handle 0 against every pointer, then handle 1, and stops at the first hit, so one
         * event grabs at most one handle. The hit handle jumps to the touch point raised by
         * mOffsetYTouch and is mapped to that pointer's index; with no hit nothing changes and
         * false is returned.
         */
        public boolean register(MotionEvent event) {
            boolean result = false;
            int i = 0;
            int j = 0;
            for (i = 0; i < 2 && !result; i++) {
                for (j = 0; j < event.getPointerCount() && !result; j++) {
                    MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
                    event.getPointerCoords(j, pc);

                    if (result == false) {
                        result = mPoints[i].collisionPoint(pc.x, pc.y);
                    }
                    if (result == true) {
                        mPoints[i].setXY(pc.x, pc.y - mOffsetYTouch);
                        mHashPointer.put(j, mPoints[i]);
                    }
                }
            }
            return result;
        }

        /**
         * Moves each mapped handle to its pointer's position less the offset; pointers with no
         * mapping are ignored.
         */
        public boolean move(MotionEvent event) {
            boolean result = true;
            BelsaNiaPointer figure;
            for (int index = 0; index < event.getPointerCount(); index++) {
                MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
                event.getPointerCoords(index, pc);
                figure = mHashPointer.get(index);
                if (figure != null) {
                    figure.setXY(pc.x, pc.y - mOffsetYTouch);
                }
            }
            return result;
        }

        /**
         * Finds the first pointer lying inside either handle's area and drops that pointer index
         * from the map; if no pointer lies over a handle the mapping stays and false is returned.
         */
        public boolean unregister(MotionEvent event) {
            boolean result = false;
            for (int i = 0; i < 2 && result == false; i++) {
                for (int j = 0; j < event.getPointerCount() && result == false; j++) {
                    MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
                    event.getPointerCoords(j, pc);

                    if (result == false) result = mPoints[i].collisionPoint(pc.x, pc.y);
                    if (result == true) {
                        mHashPointer.remove(j);
                    }
                }
            }
            return result;
        }

        /**
         * Returns the stored handle itself, so callers see later moves; the index must be 0 or 1.
         */
        public Point getPoint(int mPoint) {
            return mPoints[mPoint];
        }

        public void setAreaDragDrop(Point areaDragdrop) {
            for (BelsaNiaPointer point : mPoints) {
                point.setArea(areaDragdrop);
            }
        }

        /**
         * Only x and y are copied; the handle keeps its area and id.
         */
        public void setPoint(int i, Point point) {
            mPoints[i].setXY(point.x, point.y);
        }
    }

    /**
     * A point carrying a rectangular hit area measured from its centre and a byte id.
     */
    public static class BelsaNiaPointer extends Point {

        private Point mArea;
        private byte mId;

        public BelsaNiaPointer(float x, float y) {
            super(x, y);
            mArea = new Point(200, 200);
        }


        //TODO: unificar los metodos Collitions y adaptarlos a la clase
        public boolean collitionPoint(Point point) {
            return collisionPoint(point.getX(), point.getY());
        }

        public boolean collisionPoint(float x, float y) {
            return figureFingerCollisionCheck(this, mArea, x, y);
        }

        public void setId(byte i) {
            mId = i;
        }

        public byte getId() {
            return mId;
        }

        private static boolean figureFingerCollisionCheck(final Point posicFigure, final Point areaFigure, final MotionEvent.PointerCoords coords) {
            return figureFingerCollisionCheck(posicFigure, areaFigure, coords.x, coords.y);
        }

        /**
         * Hits when x lies strictly within area.x of the centre and y within area.y, with the
         * upper y edge inclusive; e.g. centre (100,200) and area (60,60) accept (40.5,140) but
         * reject (40,140).
         */
        private static boolean figureFingerCollisionCheck(final Point posicFigure, final Point areaFigure, final float coordsx, final float coordsy) {
            return (posicFigure.x - areaFigure.x < coordsx && coordsx < posicFigure.x + areaFigure.x &&
                    posicFigure.y - areaFigure.y <= coordsy && coordsy < posicFigure.y + areaFigure.y) ?
                    true : false;
        }

        /**
         * Stores the reference, so every handle given the same Point shares it.
         */
        public void setArea(Point point) {
            mArea = point;
        }

    }
}
