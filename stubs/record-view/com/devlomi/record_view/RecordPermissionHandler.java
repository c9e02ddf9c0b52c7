// Stand-in for record-view (com.devlomi.record_view), written from Lab4Physics's calls; not the library's code.
package com.devlomi.record_view;

/** Asked before a recording starts; a recording starts only when it answers true. */
public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
