/*
 * Shows an element's image in an ImageView, choosing the source from the element itself. Offline
 * elements have their base64 data decoded into a bitmap on the calling thread, and online elements
 * are fetched through Picasso from their Uri with a placeholder shown meanwhile. The Glide
 * listener callbacks return false, which lets Glide's default handling of the target go ahead.
 */
package com.belsania.lab4physics.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

/**
 * Class utilized for load images of elements, from base64 data when offline or through Picasso.
 */
public class L4UImageLoader implements RequestListener {

    public static void loadImage(Element element, Context context, ImageView into, int placeholderResId) {
        if (element.isOffline()){
            // If the decoded bytes are not a readable image, decodeByteArray returns null and the
            // view is left without an image.
            into.setImageBitmap(getImageBitMap(element));
        } else {
            Picasso picasso = Picasso.with(context);
            // Logging is switched on for the shared Picasso instance on every online load.
            picasso.setLoggingEnabled(true);
            picasso.load(element.getImage()).placeholder(placeholderResId).into(into);
        }
    }

    public static Bitmap getImageBitMap(Element element){
        // Base64.decode throws IllegalArgumentException when the string is not valid base64.
        byte[] encodeByte = Base64.decode(element.getImageB64(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * getImageB64 is read only when isOffline is true, and getImage only when it is false.
     */
    public interface Element{
        String getImageB64();

        boolean isOffline();

        Uri getImage();
    }
}
