/*
 * Presenter base for one line chart with up to three axis series. setView, setIndexData, setIdTool
 * and storageData prepare state, and start then shows loading and runs a job through
 * MultiAsyncTaskLoader. That job calls the subclass's configureGraph to fill mChart, but only
 * while nothing is tracked yet, and records the resulting data sets in AdminLineDataSet. completed
 * hands mChart and the unit image resources to the view. Later, point selection redraws the
 * coordinate legend, and axis toggles take series out of or put them back into mChart through the
 * same AdminLineDataSet.
 */
package com.belsania.lab4physics.common.presenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.presenter.contracts.ISingleGraphContract;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.util.ArrayList;

public abstract class SingleGraphPresentation {

    /**
     * These values index both the axis array and AdminLineDataSet's full list, so X, Y and Z mean
     * the first, second and third data set in the order configureGraph placed them in mChart.
     */
    public static final byte AXIS_X = 0;
    public static final byte AXIS_Y = 1;
    public static final byte AXIS_Z = 2;

    protected static final int COLOR_AXIS_X = -0x060368;
    protected static final int COLOR_WHITE = Color.WHITE;
    protected static final int COLOR_CYAN = Color.rgb(134, 237, 255);
    protected static final int COLOR_YELLOW = Color.rgb(249, 252, 152);
    protected static final int COLOR_RED = Color.rgb(250, 134, 152);
    protected static final int COLOR_LINE = Color.rgb(107, 174, 173);

    protected EToolType mTool;
    protected  LineData mChart;

    private byte mIndex;
    private String title;
    private String idSample;
    /**
     * Holds one flag per axis constant; restoreOrRemoveAxis writes its mRemove argument here.
     */
    public boolean[] axis = {
            true,
            true,
            true
    };

    private final MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();
    /**
     * Lives as long as the presenter, so a repeated start reuses the data sets gathered on the
     * first run.
     */
    private final AdminLineDataSet mAdminLineDataSet = new AdminLineDataSet();

    /**
     * Defaults to EMPTY, whose methods do nothing, so presenter calls made before setView have no
     * visible effect.
     */
    protected ISingleGraphContract mView = ISingleGraphContract.EMPTY;
    protected int resourceTitleX;
    protected int resourceImageUnitX;
    protected int resourceTitleY;
    protected int resourceImageUnitY;
    /**
     * Nothing in this class assigns these two, so they stay 0 unless a subclass sets them; both
     * are forwarded to drawCoordinates.
     */
    protected int resourceXaxis;
    protected int resourceYaxis;

    public void setView(ISingleGraphContract view) {
        this.mView = view;
    }

    public void start() {

        this.mView.showLoading();

        this.mThread.execute(new MultiAsyncTaskLoader.IExecute<LineData>() {
            @Override
            public void completed(LineData lineDataSets) {
                mView.hideLoading();
                mView.renderData(lineDataSets,
                        resourceImageUnitX,
                        resourceImageUnitY);
            }

            @Override
            public LineData run() throws Exception {

                // configureGraph runs only while no series is tracked as shown, so a second start
                // returns mChart as last left, with hidden axes still removed, instead of
                // rebuilding it.
                if (mAdminLineDataSet.isEmpty()) {
                    configureGraph(mIndex);
                    // Each data set goes into both tracking lists in mChart's order, which fixes
                    // what each AXIS constant refers to.
                    for (ILineDataSet lineDataSet : mChart.getDataSets()) {
                        mAdminLineDataSet.add(lineDataSet);
                    }
                }

                return mChart;
            }

            @Override
            public void exception(Exception eX) {
                // A failure is reported through both errorLoading overloads, with code 1 and an
                // empty message.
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

    /**
     * Stored value is handed to configureGraph on the next start.
     */
    public void setIndexData(byte mIndex) {
        this.mIndex = mIndex;
    }

    public void setIdTool(String idTool) {
        this.mTool = EToolType.solveSubTypeFromId(idTool);
    }

    public void hideZAxis(){
        this.mView.hideZAxis();
    }

    /**
     * Call before start, because completed passes the two unit image ids to renderData and the
     * legend methods read all four values.
     */
    public void storageData(int resourceTitleX, int resourceImageUnitX,
                            int resourceTitleY, int resourceImageUnitY) {

        this.resourceTitleX = resourceTitleX;
        this.resourceImageUnitX = resourceImageUnitX;
        this.resourceTitleY = resourceTitleY;
        this.resourceImageUnitY = resourceImageUnitY;
    }

    public void onValueSelected(Entry e, Highlight h) {

        // Both coordinates go through Utils.round with 2 and are turned into strings before the
        // legend is drawn.
        renderDataLegend(String.valueOf(Utils.round(e.getX(), 2)),
                String.valueOf(Utils.round(e.getY(), 2)));
    }

    public void renderDataLegend(String valueX, String valueY) {

        // valueY goes in the slot right after the X title and valueX after the Y title, following
        // drawCoordinates' parameter order.
        this.mView.drawCoordinates(this.resourceTitleX, valueY,
                this.resourceImageUnitX,
                this.resourceTitleY, valueX,
                this.resourceImageUnitY, this.resourceXaxis, this.resourceYaxis);
    }

    public void renderDataLegendOnStart(String valueX, String valueY){
        // Same call as renderDataLegend, but values keep their own axes and both unit images
        // become R.drawable.empty.
        this.mView.drawCoordinates(this.resourceTitleX, valueX,
                R.drawable.empty,
                this.resourceTitleY, valueY,
                R.drawable.empty,this.resourceXaxis, this.resourceYaxis);
    }

    /**
     * true takes the series out of mChart and false puts it back, and then the view refreshes.
     * mAxis must be below 3, and start must already have filled AdminLineDataSet, or mDataSets.get
     * throws IndexOutOfBoundsException.
     */
    public void restoreOrRemoveAxis(byte mAxis, boolean mRemove) {

        this.axis[mAxis] = mRemove;

        if (!mRemove) {
            this.mAdminLineDataSet.restoreIntoLineData(mAxis,mChart);
        } else {
            this.mAdminLineDataSet.removeIntoLineData(mAxis,mChart);
        }

        mView.refreshChart();
    }

    /**
     * mDataSets is the full list in original order and only shrinks through clear, while
     * mDataSetsAux lists the series currently shown. Example: after adding A, B and C and removing
     * index 1, the aux list is [A, C], and translateIndexToIndexSerie(1) finds C in the full list
     * and returns 2.
     */
    public static class AdminLineDataSet {

        private ArrayList<ILineDataSet> mDataSets = new ArrayList<>();
        private ArrayList<ILineDataSet> mDataSetsAux = new ArrayList<>();

        public void clear() {
            mDataSets.clear();
            mDataSetsAux.clear();
        }

        public void add(ILineDataSet lineDataSets) {
            this.mDataSets.add(lineDataSets);
            this.mDataSetsAux.add(lineDataSets);
        }

        /**
         * The aux position comes from translateIndexSerieToIndex. Removing the same index twice
         * makes indexOf return -1, and ArrayList.remove(-1) then throws.
         */
        public void removeIntoLineData(int index, LineData mLineData){
            mLineData.removeDataSet(mDataSets.get(index));
            mDataSetsAux.remove(translateIndexSerieToIndex(index));
        }

        /**
         * Appends to the end, so aux order can drift from the full list: removing index 0 and then
         * restoring it turns [A, B, C] into [B, C, A].
         */
        public void restoreIntoLineData(int index, LineData mLineData) {
           mLineData.addDataSet(mDataSets.get(index));
           mDataSetsAux.add(this.mDataSets.get(index));
        }

        public int translateIndexToIndexSerie(int index){
            return this.mDataSets.indexOf(this.mDataSetsAux.get(index));
        }

        /**
         * Returns -1 when the series at that full-list index is not currently shown.
         */
        public int translateIndexSerieToIndex(int index){
            return this.mDataSetsAux.indexOf(this.mDataSets.get(index));
        }

        /**
         * Looks only at the shown list, so it is also true once every series has been removed.
         */
        public boolean isEmpty(){
            return this.mDataSetsAux.isEmpty();
        }
    }
}
