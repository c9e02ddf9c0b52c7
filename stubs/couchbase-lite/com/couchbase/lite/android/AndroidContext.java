// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.android.AndroidContext), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite.android;

import android.content.Context;

import java.io.File;

/** The Android context a {@link com.couchbase.lite.Manager} keeps its databases under. */
public class AndroidContext {

    private final Context wrappedContext;

    public AndroidContext(Context wrappedContext) {
        this.wrappedContext = wrappedContext;
    }

    public File getFilesDir() {
        return wrappedContext.getFilesDir();
    }
}
