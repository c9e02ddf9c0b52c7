// Stand-in for PicassoPalette (com.github.florent37.picassopalette), written from Lab4Physics's calls; not the library's code.
package com.github.florent37.picassopalette;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * Picasso callback that would colour views from the palette of the loaded image. The app registers no
 * target views (it only passes the callback to {@code into(imageView, callback)}), so once the image is
 * loaded there is nothing to colour and the image view is left as Picasso set it.
 */
public class PicassoPalette implements Callback {

    private final String url;
    private final ImageView imageView;

    private PicassoPalette(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public static PicassoPalette with(String url, ImageView imageView) {
        return new PicassoPalette(url, imageView);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
