// Stand-in for record-view (com.devlomi.record_view), written from Lab4Physics's calls; not the library's code.
package com.devlomi.record_view;

/** Callbacks of a {@link RecordView} recording gesture. */
public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
