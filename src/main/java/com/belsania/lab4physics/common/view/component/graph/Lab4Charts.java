/*
 * LineChart preset for the app's look. Every constructor runs setup, which sets the background
 * color and shows a white bottom X axis and a white left Y axis, both without grid lines. It also
 * hides the right axis, the legend and the description text, and adds a white line at y = 0.
 */
package com.belsania.lab4physics.common.view.component.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.belsania.lab4physics.R;

public class Lab4Charts extends LineChart {


    public Lab4Charts(Context context)
    {
        super(context);

        this.setup();
    }

    public Lab4Charts(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setup();
    }

    public Lab4Charts(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        this.setup();
    }

    public void setup()
    {
        // An empty string shows nothing while the chart has no data.
        this.setNoDataText("");

        this.setBackgroundColor(getResources().getColor(R.color.bg_aqua_green));

        this.setDrawBorders(false);

        this.getDescription().setTextColor(getResources().getColor(R.color.white));

        this.getDescription().setText("");

        // mXAxis, mAxisLeft, mAxisRight and mLegend are the chart's own protected fields, which
        // the super constructor has already created.
        this.mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        this.mXAxis.setTextColor(getResources().getColor(R.color.white));

        this.mXAxis.setDrawGridLines(false);

        this.mXAxis.setAxisLineColor(getResources().getColor(R.color.white));

        //Left Y-axes
        this.mAxisLeft.setTextColor(getResources().getColor(R.color.white));

        this.mAxisLeft.setDrawZeroLine(true);

        this.mAxisLeft.setAxisLineColor(getResources().getColor(R.color.white));

        this.mAxisLeft.setDrawGridLines(false);

        //right y-axes
        this.mAxisRight.setEnabled(false);

        //Legend
        this.mLegend.setEnabled(false);

        // Unlabelled limit line at y = 0, drawn on top of the zero line turned on by
        // setDrawZeroLine.
        LimitLine ll = new LimitLine(0f, "");

        ll.setLineColor(getResources().getColor(R.color.white));

        this.mAxisLeft.addLimitLine(ll);

        // animateXY takes a duration in milliseconds for each axis, so 2 and 2 make the animation
        // practically instant.
        this.animateXY(2, 2);
    }
}
