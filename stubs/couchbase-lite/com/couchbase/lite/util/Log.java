// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.util.Log), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite.util;

/** Couchbase Lite's logger: hands the messages on to Android's log. */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
