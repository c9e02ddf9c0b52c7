/*
 * Hosts the accelerometer tool: it keeps the sample being worked on and a gravity on/off flag that
 * survives recreation through the saved-instance Bundle. It names the results fragment for loaded
 * samples and the capture-options fragment for new ones. Selecting an options menu item flips the
 * gravity flag and replaces the top fragment with a new live-capture fragment loaded from the
 * sample. getDataAccelerationV2 turns the sample's ordered readings into three chart series, one
 * per axis.
 */
package com.belsania.lab4physics.tools.acceleration.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo2.ValueAccelerometerVO2;
import com.belsania.lab4physics.sample.view.ScreenSampleFragment;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationResultTabFragment;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationToolCaptureOptionsFragment;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationToolLiveCaptureFragment;

import java.util.ArrayList;
import java.util.List;

public class AccelerationToolController extends BelsaniaFragmentTool implements ScreenSampleFragment.IOperationScreenSample {

    private static final int ID_IMAGE_ACTIONBAR = R.drawable.icon_acelerometer;
    private static final int ID_STRING_ACTIONBAR = R.string.accelerometer;
    private static final String TAG_SAVE_GRAVITY = "AT_TSG";
    private static final String TAG_SAMPLE_ACCELETOMETER = "AT_SA";
    protected static final int COLOR_LINE = Color.rgb(107, 174, 173);


    private SampleAccelerometerToolV2 mSample = null;
    private boolean mActivateGravity = true;

    /**
     * One chart point, with both coordinates held as strings, plus the index of its reading in the
     * source list.
     */
    public static class ChartValue {
        private String y, x;
        private Integer position;

        public ChartValue(String x, String y, Integer position) {
            this.y = y;
            this.x = x;
            this.position = position;
        }

        public String getY() {
            return y;
        }

        public String getX() {
            return x;
        }

        public Integer getPosition() {
            return position;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance reads the saved flag; a fresh one keeps the default of true.
        if (savedInstanceState != null) {
            mActivateGravity = savedInstanceState.getBoolean(TAG_SAVE_GRAVITY);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(TAG_SAVE_GRAVITY, mActivateGravity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getTagSaveSample() {
        return TAG_SAMPLE_ACCELETOMETER;
    }


    @Override
    public Class getScreenToolLoadData() {
        return AccelerationResultTabFragment.class;
    }

    @Override
    public Class getScreenToolNewData() {
        return AccelerationToolCaptureOptionsFragment.class;
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceTitle(ID_STRING_ACTIONBAR);
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    /**
     * Each branch only writes the opposite flag value and then swaps screens; removeLastFragment
     * runs before changeFragment, so the current screen is dropped before the new live-capture one
     * is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivateGravity()) {
            setActivateGravity(false);
            removeLastFragment();
            changeFragment(new AccelerationToolLiveCaptureFragment());
        } else {
            setActivateGravity(true);
            removeLastFragment();
            changeFragment(new AccelerationToolLiveCaptureFragment());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the target with the result of cloneObject on this controller's sample, then asks the
     * activity to show it; getSample may fetch the sample from the superclass on this first use.
     */
    protected void changeFragment(BelsaniaFragmentSample atc) {
        atc.load(getSample().cloneObject());
        getBelsaniaActivity().changeFragment(atc);
    }

    /**
     * Copies this controller's gravity flag into the next controller before loading it, so the
     * setting carries over to the new tool screen.
     */
    protected void changeFragment(AccelerationToolController atc) {
        atc.setActivateGravity(getActivateGravity());
        changeFragment((BelsaniaFragmentSample) atc);
    }

    /**
     * On the first call, casts the superclass sample to the accelerometer type and caches it;
     * later calls return the cached object, which setSample can replace. If the superclass returns
     * null, every call asks it again.
     */
    @Override
    public SampleAccelerometerToolV2 getSample() {
        if (mSample == null) {
            mSample = (SampleAccelerometerToolV2) super.getSample();
        }
        return mSample;
    }

    public void setSample(SampleAccelerometerToolV2 s) {
        mSample = s;
    }

    public void setActivateGravity(boolean activate) {
        mActivateGravity = activate;
    }

    public boolean getActivateGravity() {
        return mActivateGravity;
    }

    /**
     * Reads mSample directly, so getSample or setSample must have set it first. For reading i,
     * each axis list gets one point pairing the converted time with that axis value, both as
     * strings, and position i. For two readings the result is three lists of two points each, with
     * positions 0 and 1.
     */
    public List<List<AccelerationToolController.ChartValue>> getDataAccelerationV2() {
        List<List<AccelerationToolController.ChartValue>> listData = new ArrayList<>();

        List<AccelerationToolController.ChartValue> listDataX = new ArrayList<>(),
                listDataY = new ArrayList<>(),
                listDataZ = new ArrayList<>();

        List<ValueAccelerometerVO2> list = mSample.getOrderList();
        for (int i = 0; i < list.size(); i++) {
            listDataX.add(new AccelerationToolController.ChartValue(String.valueOf(Utils.convertMilliSeconds(list.get(i).getFTime())), String.valueOf(list.get(i).getX()), i));
            listDataY.add(new AccelerationToolController.ChartValue(String.valueOf(Utils.convertMilliSeconds(list.get(i).getFTime())), String.valueOf(list.get(i).getY()), i));
            listDataZ.add(new AccelerationToolController.ChartValue(String.valueOf(Utils.convertMilliSeconds(list.get(i).getFTime())), String.valueOf(list.get(i).getZ()), i));
        }
        // The outer list always holds the series in X, Y, Z order.
        listData.add(listDataX);
        listData.add(listDataY);
        listData.add(listDataZ);

        return listData;
    }

    public List<List<AccelerationToolController.ChartValue>> getListVelocityTimeAccelerometer() {
        List<List<AccelerationToolController.ChartValue>> listData = new ArrayList<>();
        return listData;
    }

    public List<List<AccelerationToolController.ChartValue>> getListPositionTimeAccelerometer() {
        List<List<AccelerationToolController.ChartValue>> listData = new ArrayList<>();
        return listData;
    }

    public List<List<AccelerationToolController.ChartValue>> getDataGyroscope() {
        List<List<AccelerationToolController.ChartValue>> listData = new ArrayList<>();
        return listData;
    }

}
