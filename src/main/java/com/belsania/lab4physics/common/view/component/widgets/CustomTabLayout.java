/*
 * Tab strip that applies one font, read from the layout attributes and loaded from the app's
 * assets, to the text of each tab added through any of the four addTab overloads. The font is
 * loaded once in init during construction; each addTab override first lets TabLayout create the
 * tab view and then walks that view's children to set the typeface on every TextView.
 */
package com.belsania.lab4physics.common.view.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.belsania.lab4physics.R;

public class CustomTabLayout extends TabLayout {

    /**
     * Stays null when no attributes are given, the attribute is absent, or loading the asset
     * throws; configureFont then passes null to setTypeface.
     */
    private Typeface mTypeface;


    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public CustomTabLayout(Context context){
        super(context);
        init(null);
    }


    /**
     * Reads the first attribute of the styleable as a file name under fonts/ in the assets, e.g. a
     * value of x.ttf loads fonts/x.ttf; the TypedArray is recycled whether or not a font was
     * found.
     */
    protected void init(AttributeSet attrs) {
        if (attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = a.getString(0);
            if (fontName!=null) {
                try {
                    mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            a.recycle();
        }

    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        configureFont(tab);
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        configureFont(tab);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        configureFont(tab);
    }

    @Override
    public void addTab(Tab tab, int position) {
        super.addTab(tab, position);
        configureFont(tab);
    }

    private void configureFont(Tab tab) {
        // Relies on the first child holding one view per tab in position order, so
        // tab.getPosition() indexes it; the new tab view is only there after super.addTab has run.
        ViewGroup vg = (ViewGroup) getChildAt(0);
        ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
        int tabChildsCount = vgTab.getChildCount();
        for (int j = 0; j < tabChildsCount; j++) {
            View tabViewChild = vgTab.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(mTypeface, Typeface.NORMAL);
            }
        }
    }
}
