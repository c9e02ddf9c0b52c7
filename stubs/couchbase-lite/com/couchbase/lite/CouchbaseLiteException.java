// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.CouchbaseLiteException), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite;

/** A store operation that failed, with its {@link Status}. */
public class CouchbaseLiteException extends Exception {

    private final Status status;

    public CouchbaseLiteException(String message, int statusCode) {
        super(message);
        this.status = new Status(statusCode);
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
        this.status = new Status(Status.DB_ERROR);
    }

    public Status getCBLStatus() {
        return status;
    }
}
