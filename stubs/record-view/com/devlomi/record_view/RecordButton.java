// Stand-in for record-view (com.devlomi.record_view), written from Lab4Physics's calls; not the library's code.
package com.devlomi.record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Press-and-hold button: pressing starts a recording on its {@link RecordView}, releasing finishes it,
 * and sliding the finger off the button (or a cancelled gesture) cancels it.
 */
public class RecordButton extends ImageView {

    private RecordView recordView;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                recordView.startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The stub cancels once the finger leaves a box about one button size beyond each
                // edge, unlike the library, which cancels when the finger slides towards its
                // slide-to-cancel hint.
                if (x < -getWidth() || y < -getHeight() || x > 2 * getWidth() || y > 2 * getHeight()) {
                    setPressed(false);
                    recordView.cancelRecording();
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                recordView.finishRecording();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                recordView.cancelRecording();
                return true;
            default:
                return true;
        }
    }
}
