// Stand-in for OpenCV's org.opencv.android.Utils (its matToBitmap needs an Android-only native); written from
// Lab4Physics's calls, not the library's code. The AAR's copy is left out of the build (pom.xml, unpack-aar).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /** Copies an 8-bit gray, RGB or RGBA Mat into an ARGB_8888 bitmap of its size, as the native does. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (mat.depth() != CvType.CV_8U || mat.cols() != bitmap.getWidth() || mat.rows() != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat must be 8-bit and of the bitmap's size");
        }
        int channels = mat.channels();
        byte[] bytes = new byte[mat.cols() * mat.rows() * channels];
        (mat.isContinuous() ? mat : mat.clone()).get(0, 0, bytes);
        int[] pixels = new int[mat.cols() * mat.rows()];
        for (int i = 0; i < pixels.length; i++) {
            int r = bytes[i * channels] & 0xff;
            int g = channels == 1 ? r : bytes[i * channels + 1] & 0xff;
            int b = channels == 1 ? r : bytes[i * channels + 2] & 0xff;
            int a = channels == 4 ? bytes[i * channels + 3] & 0xff : 0xff;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bitmap.setPixels(pixels, 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
    }
}
