// Stand-in for record-view (com.devlomi.record_view), written from Lab4Physics's calls; not the library's code.
package com.devlomi.record_view;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the elapsed time of a recording driven by a {@link RecordButton} and reports the gesture to its
 * {@link OnRecordListener}. A recording shorter than one second ends in {@code onLessThanSecond};
 * reaching the time limit finishes it with {@code limitReached = true}.
 */
public class RecordView extends FrameLayout {

    /**
     * The stub's view holds only this elapsed-time text, unlike the library's view, which also
     * shows a microphone icon and a slide-to-cancel hint.
     */
    private final TextView counter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnRecordListener onRecordListener;
    private RecordPermissionHandler recordPermissionHandler;
    private boolean soundEnabled = true;
    private long timeLimit = -1;

    private boolean recording;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            showTime(elapsed);
            if (timeLimit > 0 && elapsed >= timeLimit) {
                stop(true);
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        counter = new TextView(context);
        counter.setGravity(Gravity.CENTER_VERTICAL);
        counter.setVisibility(GONE);
        addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler recordPermissionHandler) {
        this.recordPermissionHandler = recordPermissionHandler;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /** Longest recording in milliseconds; zero or less means no limit. */
    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    void startRecording() {
        if (recording) {
            return;
        }
        if (recordPermissionHandler != null && !recordPermissionHandler.isPermissionGranted()) {
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        showTime(0);
        counter.setVisibility(VISIBLE);
        beep();
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
        handler.postDelayed(tick, 100);
    }

    void finishRecording() {
        if (recording) {
            stop(false);
        }
    }

    void cancelRecording() {
        if (!recording) {
            return;
        }
        end();
        if (onRecordListener != null) {
            onRecordListener.onCancel();
        }
    }

    private void stop(boolean limitReached) {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        end();
        beep();
        if (onRecordListener == null) {
            return;
        }
        if (elapsed < 1000) {
            onRecordListener.onLessThanSecond();
        } else {
            onRecordListener.onFinish(elapsed, limitReached);
        }
    }

    private void end() {
        recording = false;
        handler.removeCallbacks(tick);
        counter.setVisibility(GONE);
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        counter.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    private void beep() {
        if (!soundEnabled) {
            return;
        }
        // The stub plays a short system notification beep, unlike the library, which plays its own
        // bundled sound files when a recording starts and ends.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
        handler.postDelayed(tone::release, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        end();
        super.onDetachedFromWindow();
    }
}
