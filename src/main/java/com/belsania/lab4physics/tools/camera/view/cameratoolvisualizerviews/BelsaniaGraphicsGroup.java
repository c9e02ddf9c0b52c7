/*
 * Holds the axis, grid, point and scale overlay views and coordinates them. After inflation it
 * finds each child by the tag the child sets on itself. It then switches which overlays are
 * visible by mode, forwards listeners and state to the matching child, and converts marked points
 * into the axis frame, scaled by the reference distance. The delegating methods dereference the
 * children found in onFinishInflate, so they rely on all four being present there.
 */
package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.common.view.component.video.graphics.Utils;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.tools.camera.contracts.IObserversPoints;

import java.util.ArrayList;
import java.util.List;

public class BelsaniaGraphicsGroup extends RelativeLayout {
    /**
     * Tags the children set on themselves in init; findViewWithTag matches them by equals.
     */
    public static final Integer TAG_VIEW_AXIS = 1;
    public static final Integer TAG_VIEW_GRID = 2;
    public static final Integer TAG_VIEW_POINT = 4;
    public static final Integer TAG_VIEW_SCALE = 8;

    /**
     * Distinct bits. setFlagMode masks with MASK_FLAG_MODE and switches on the result, so a
     * combination such as 3 matches no case and falls to coordinates mode.
     */
    public static final int FLAG_MODE_COORDINATES = 1;
    public static final int FLAG_MODE_SCALE = 2;
    public static final int FLAG_MODE_POINTS = 4;
    public static final int MASK_FLAG_MODE = FLAG_MODE_COORDINATES | FLAG_MODE_SCALE | FLAG_MODE_POINTS;

    private BelsaniaPointV2 mBelsaniaPoint;
    private BelsaniaGrid mBelsaniaGrid;
    private BelsaniaAxis mBelsaniaAxis;
    private BelsaniaScale mBelsaniaScale;

    public BelsaniaGraphicsGroup(Context context) {
        super(context);
    }

    public BelsaniaGraphicsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelsaniaGraphicsGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A missing tag leaves the field null, and a tagged view of another class throws
     * ClassCastException at the cast.
     */
    private void gatherView () {
        mBelsaniaAxis = (BelsaniaAxis) findViewWithTag(TAG_VIEW_AXIS);
        mBelsaniaGrid = (BelsaniaGrid) findViewWithTag(TAG_VIEW_GRID);
        mBelsaniaPoint = (BelsaniaPointV2) findViewWithTag(TAG_VIEW_POINT);
        mBelsaniaScale = (BelsaniaScale) findViewWithTag(TAG_VIEW_SCALE);
    }

    public void prepared () {};

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the lookup happens here and not in the
        // constructors.
        gatherView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //TODO definir el método
    }

    public void setFlagMode (int flagMode) {
        switch (flagMode & MASK_FLAG_MODE) {
            case FLAG_MODE_POINTS:
                initModePoints();
                break;
            case FLAG_MODE_SCALE:
                initModeScale();
                break;
            case FLAG_MODE_COORDINATES:
            default:
                initModeCoordinates();
                break;
        }
    }

    /**
     * The grid is left as it is in all three modes; only the point, scale and axis views are
     * toggled.
     */
    public void initModePoints () {
        mBelsaniaPoint.setVisibility(VISIBLE);
        mBelsaniaScale.setVisibility(GONE);
        mBelsaniaAxis.setVisibility(GONE);
    }

    public void initModeScale () {
        mBelsaniaPoint.setVisibility(GONE);
        mBelsaniaScale.setVisibility(VISIBLE);
        mBelsaniaAxis.setVisibility(GONE);
    }

    public void initModeCoordinates () {
        mBelsaniaPoint.setVisibility(GONE);
        mBelsaniaScale.setVisibility(GONE);
        mBelsaniaAxis.setVisibility(VISIBLE);
    }

    public void setOnChangeDistanceScale(final BelsaniaScale.OnChangeDistanceListener onChangeDistanceParam) {
        // Wraps the caller's listener and passes the distance and both end points through
        // unchanged.
        mBelsaniaScale.setOnChangeDistance(new BelsaniaScale.OnChangeDistanceListener() {
            @Override
            public void onChangeDistance(int distance, Point p1, Point p2) {
                onChangeDistanceParam.onChangeDistance(distance, p1, p2);
            }
        });
    }

    public void setOnClickPointListener(BelsaniaPointV2.OnClickPointListener onCLickPointListener) {
        mBelsaniaPoint.setOnClickPointListener(onCLickPointListener);
    }

    /**
     * Also redraws the scale, axis and point children with the group; the grid is not included.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        mBelsaniaScale.invalidate();
        mBelsaniaAxis.invalidate();
        mBelsaniaPoint.invalidate();
    }

    public void setPositionAxis (PositionAxis positionAxis) {
        mBelsaniaAxis.setPosition(positionAxis.position);
        mBelsaniaAxis.setSlope(positionAxis.slope);
    };

    /**
     * Same effect as setPositionAxis, with the two setters called in the other order.
     */
    public void setAxis (PositionAxis axis) {
        mBelsaniaAxis.setSlope(axis.slope);
        mBelsaniaAxis.setPosition(axis.position);
    };

    public PositionAxis getAxis () {
        return new PositionAxis(mBelsaniaAxis.getSlope(), mBelsaniaAxis.getPosition ());
    };

    public void setPositionScale (PositionScale scale) {
        mBelsaniaScale.setPositionScale(scale);
    };
    public PositionScale getPositionScale () {
        return mBelsaniaScale.getPositionScale();
    };

    public Integer getDistance () {
        return mBelsaniaScale.getDistance();
    }

    public void setListPoint (Point[] list) {
        mBelsaniaPoint.setListPoint(list);
    };

    public void setMaxPoints (int maxPoints) {

    }
    public Point[] getListPoint () {
        Point[] result = mBelsaniaPoint.getListPoint();
        return result;
    };

    /**
     * For each non-null point, it gets the position relative to the axis origin through
     * Utils.relativePointOrigin, with both x values negated. It rotates that by the angle from
     * Utils.slopeToDegree using the standard rotation formulas, truncates to int, and then scales
     * each coordinate by measureValue over the scale's pixel distance. Null entries stay null at
     * their index, so the result lines up with the point list.
     */
    public List<Point> getRenderListPoint (Float measureValue, TypeMeasure typeMeasure) {
        //convertir point -al sistema de coordenadas del eje
        List<Point> result = new ArrayList<>();
        Point originPoint = mBelsaniaAxis.getPosition();
        Double degree = Utils.slopeToDegree(mBelsaniaAxis.getSlope());
        for (Point p : mBelsaniaPoint.getListPoint()) {
            if (p != null) {
                Point relativePoint = Utils.relativePointOrigin(originPoint.x * -1, originPoint.y, p.x * -1, p.y);
                int newX = (int) (relativePoint.x * Math.cos((degree)) - relativePoint.y * Math.sin((degree)));
                int newY = (int) (relativePoint.y * Math.cos((degree)) + relativePoint.x * Math.sin((degree)));
                Point axisPoint = new Point(newX, newY);
                // p now refers to a fresh Point, so the stored points are never modified.
                p = axisPoint;

                // For example, a rotated x of 200 with a scale distance of 400 px and measureValue
                // 1.0 becomes 0.5. A distance of 0 yields infinity, or NaN for a zero coordinate,
                // rather than an exception.
                p.x = ((float)(convertUnitToMeter(convertPxToUnit(measureValue, mBelsaniaScale.getDistance(), p.x))));
                p.y = ((float)(convertUnitToMeter(convertPxToUnit(measureValue, mBelsaniaScale.getDistance(), p.y))));
                result.add(p);
            } else {
                result.add(null);
            }
        }
        return result;
    };

    /**
     * Linear scaling: measureValue units span px pixels. For example, 0.5 over 250 px maps 100
     * pixels to 0.2.
     */
    public double convertPxToUnit (double measureValue, double px, double pixels) {
        return measureValue * pixels / px;
    };

    /**
     * Returns its argument unchanged, so results stay in whatever unit measureValue is given in.
     */
    public double convertUnitToMeter (double ms) {
        return ms;
    };

    /**
     * Unlike the mode switches and invalidate, this reaches all four children, the grid included.
     */
    public void setEnabled (boolean enabled) {
        super.setEnabled(enabled);
        mBelsaniaAxis.setEnabled(enabled);
        mBelsaniaGrid.setEnabled(enabled);
        mBelsaniaPoint.setEnabled(enabled);
        mBelsaniaScale.setEnabled(enabled);
    };

    //TODO escribir el sistema de coordenadas
    public void cleanPoints () {
        mBelsaniaPoint.clearListPoint();
    }

    public void setCurrentPositionPoint(int position) {}

    public void setObserverPoint (IObserversPoints observerPoint) {
        mBelsaniaPoint.setObserverPoint(observerPoint);
    }
}
