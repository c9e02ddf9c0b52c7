package com.belsania.lab4physics.common.view.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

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
        CustomTextView.applyFont(this, attrs);
    }
}
