package com.belsania.lab4physics.common.view.component.video.graphics;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Geometry of the video tool (screen coordinates: y grows downwards).
 */
public class Utils {

    /**
     * @return the distance between (x1, y1) and (x2, y2)
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * @return a copy of the bitmap turned by the given degrees (clockwise on the screen)
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Angle of a line of the given slope, in radians, as Math.cos and Math.sin take it.
     */
    public static double slopeToDegree(float slope) {
        return Math.atan(slope);
    }

    /**
     * Angle of a line of the given slope, in degrees, as {@link #rotateBitmap} takes it.
     */
    public static double slopeToDegree2(float slope) {
        return Math.toDegrees(Math.atan(slope));
    }

    /**
     * @return (originX - x, originY - y). Called with both x values negated, this is the point (x, y) in
     * axes centred on the origin with x to the right and y upwards.
     */
    public static Point relativePointOrigin(float originX, float originY, float x, float y) {
        return new Point(originX - x, originY - y);
    }
}
