package com.belsania.lab4physics.common.view.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.belsania.lab4physics.R;

/**
 * Button with the font named by the CustomTextView attribute (a file in assets/fonts/).
 * When the font cannot be loaded the default typeface stays.
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = a.getString(0);
        a.recycle();
        if (fontName != null && !isInEditMode()) {
            try {
                Typeface current = getTypeface();
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName),
                        current != null ? current.getStyle() : Typeface.NORMAL);
            } catch (RuntimeException e) {
                // font file missing: keep the default typeface
            }
        }
    }
}
