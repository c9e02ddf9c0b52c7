package com.belsania.lab4physics.common.view.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belsania.lab4physics.R;

/**
 * TextView with the font named by the CustomTextView attribute (a file in assets/fonts/).
 * When the font cannot be loaded the default typeface stays.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        applyFont(this, attrs);
    }

    /**
     * Sets on the view the font its CustomTextView attribute names; CustomButton uses it too.
     */
    static void applyFont(TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = a.getString(0);
        a.recycle();
        if (fontName != null && !view.isInEditMode()) {
            try {
                Typeface current = view.getTypeface();
                view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontName),
                        current != null ? current.getStyle() : Typeface.NORMAL);
            } catch (RuntimeException e) {
                // font file missing: keep the default typeface
            }
        }
    }
}
