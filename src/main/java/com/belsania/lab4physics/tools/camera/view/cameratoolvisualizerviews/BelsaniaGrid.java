package com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BelsaniaGrid extends View {
    private Paint mGridPaint;
    private boolean mShowGrid = true;
    private int mWidthView;
    private int mHeightView;

    public BelsaniaGrid(Context context) {
        super(context);
        init();
    }

    public BelsaniaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BelsaniaGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setTag(BelsaniaGraphicsGroup.TAG_VIEW_GRID);
        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setColor(Color.WHITE);
        // Alpha 12 of 255 leaves the white lines almost transparent.
        mGridPaint.setAlpha(12);
        mGridPaint.setStrokeWidth(2f);
        // Until onSizeChanged runs, a size of zero makes onDraw draw only zero-length lines at the
        // origin.
        mWidthView = 0;
        mHeightView = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidthView = w;
        mHeightView = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mShowGrid){
            // For a width of 350, vertical lines fall at 0, 100, 200 and 300. Using <= adds a line
            // on the far edge when the size is an exact multiple of 100.
            for(int px=0; px<=mWidthView; px=px+100){
                // The nested loop visits every crossing point, but the checks below draw each full
                // line only once.
                for(int py=0; py<=mHeightView; py=py+100){
                    // vertical line, once per column
                    if (py == 0) canvas.drawLine(px, 0, px, mHeightView, mGridPaint);
                    // horizontal line, once per row
                    if (px == 0) canvas.drawLine(0, py, mWidthView, py, mGridPaint);
                }
            }
        }
        super.onDraw(canvas);
    }
}
