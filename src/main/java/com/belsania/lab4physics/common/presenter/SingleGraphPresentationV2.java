/*
 * Presenter base for one line chart that uses text labels instead of image resources and adds an
 * equation and R² readout. start shows loading and runs configureGraph through
 * MultiAsyncTaskLoader every time, with no cache of data sets. completed hands mChart and the unit
 * texts to the view. Axis toggles only record a flag and refresh the view; no series is added to
 * or removed from mChart here. Subclasses are expected to fill mChart in configureGraph and may
 * set equation and rSquared for setEquations.
 */
package com.belsania.lab4physics.common.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.belsania.lab4physics.common.presenter.contracts.ISingleGraphContractV2;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.integration.model.vo.EToolType;

public abstract class SingleGraphPresentationV2 {

    public static final byte AXIS_X = 0;
    public static final byte AXIS_Y = 1;
    public static final byte AXIS_Z = 2;

    protected static final int COLOR_AXIS_X = -0x060368;
    protected static final int COLOR_WHITE = Color.WHITE;
    protected static final int COLOR_WHITE_ALPHA = Color.argb(1,255,255,255);
    protected static final int COLOR_LINE = Color.rgb(107, 174, 173);
    protected static final int HIGHLIGHT = Color.rgb(94, 147, 146);
    protected static final int COLOR_CYAN = Color.rgb(134, 237, 255);
    protected static final int SET_COLOR = Color.rgb(125, 202, 200);

    protected EToolType mTool;
    protected LineData mChart;

    private byte mIndex;
    private String title;
    private String idSample;
    /**
     * restoreOrRemoveAxis writes these flags, but nothing in this class reads them.
     */
    public boolean[] axis = {
            true,
            true,
            true
    };

    private final MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();

    /**
     * Defaults to the no-op EMPTY contract until setView is called.
     */
    protected ISingleGraphContractV2 mView = ISingleGraphContractV2.EMPTY;
    protected String resourceTitleX;
    protected String resourceTextUnitX;
    protected String resourceTitleY;
    protected String resourceTextUnitY;
    /**
     * Nothing in this class assigns resourceXaxis, resourceYaxis, equation or rSquared, so they
     * stay null unless a subclass sets them.
     */
    protected String resourceXaxis;
    protected String resourceYaxis;
    protected String equation;
    protected String rSquared;

    public void setView(ISingleGraphContractV2 view) {
        this.mView = view;
    }

    public void start() {

        this.mView.showLoading();

        this.mThread.execute(new MultiAsyncTaskLoader.IExecute<LineData>() {
            @Override
            public void completed(LineData lineDataSets) {
                mView.hideLoading();
                mView.renderData(lineDataSets,
                        resourceTextUnitX,
                        resourceTextUnitY);
            }

            @Override
            public LineData run() throws Exception {

                // Because configureGraph runs on every start, mChart is rebuilt each time rather
                // than reused.
                configureGraph(mIndex);
                return mChart;
            }

            @Override
            public void exception(Exception eX) {
                mView.errorLoading(1);
                mView.errorLoading("");
            }
        });
    }

    public abstract void configureGraph(byte mIndex);

    public void stop() {
        this.mThread.cancel();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIndexData(byte mIndex) {
        this.mIndex = mIndex;
    }

    public void setIdTool(String idTool) {
        this.mTool = EToolType.solveSubTypeFromId(idTool);
    }

    public void showEquationBoxWithData() {
        this.mView.showEquationWithData();
    }

    /**
     * The parameters named ImageUnit hold unit texts and land in the resourceTextUnit fields,
     * which renderData and drawCoordinates receive.
     */
    public void storageData(String resourceTitleX, String resourceImageUnitX,
                            String resourceTitleY, String resourceImageUnitY) {

        this.resourceTitleX = resourceTitleX;
        this.resourceTextUnitX = resourceImageUnitX;
        this.resourceTitleY = resourceTitleY;
        this.resourceTextUnitY = resourceImageUnitY;
    }

    public void onValueSelected(Entry e, Highlight h) {

        // Each coordinate is passed through Utils.round with 2 and converted to a string.
        renderDataLegend(String.valueOf(Utils.round(e.getX(), 2)),
                String.valueOf(Utils.round(e.getY(), 2)));
    }

    public void renderDataLegend(String valueX, String valueY) {

        this.mView.drawCoordinates(this.resourceTitleX, valueY,
                this.resourceTextUnitX,
                this.resourceTitleY, valueX,
                this.resourceTextUnitY, this.resourceXaxis, this.resourceYaxis);
    }

    public void renderDataLegendOnStart(String valueX, String valueY) {
        // Uses the same argument order as renderDataLegend and keeps the unit texts, unlike the
        // first version, which blanks its unit images.
        this.mView.drawCoordinates(this.resourceTitleX, valueY,
                this.resourceTextUnitX,
                this.resourceTitleY, valueX,
                this.resourceTextUnitY, this.resourceXaxis, this.resourceYaxis);
    }

    public void setEquations(){
        // Sends the current equation and rSquared values, which are null unless a subclass has
        // assigned them.
        this.mView.drawEquations(this.equation,this.rSquared);
    }

    public void restoreOrRemoveAxis(byte mAxis, boolean mRemove) {

        // Only the flag changes before the refresh; mChart keeps all of its data sets.
        this.axis[mAxis] = mRemove;
        mView.refreshChart();
    }
}
