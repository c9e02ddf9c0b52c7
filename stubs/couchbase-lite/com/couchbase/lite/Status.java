// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.Status), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite;

/** The HTTP-like status of a failed store operation. */
public class Status {

    public static final int CONFLICT = 409;
    public static final int DB_ERROR = 590;

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Status: " + code;
    }
}
