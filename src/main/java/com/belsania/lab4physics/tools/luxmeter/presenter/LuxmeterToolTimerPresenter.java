/*
 * Presenter for the luxmeter timer screen that holds the sample being recorded and moves it to and
 * from the sample DAO. The view either gives a sample id through setSampleId, which loads the
 * stored sample, or gives a list of readings through setSample. Captured readings are then
 * appended with onCaptureNewValue, and saveSampleLocally writes the sample back through the same
 * DAO.
 */
package com.belsania.lab4physics.tools.luxmeter.presenter;

import com.github.mikephil.charting.data.Entry;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.tool.converter.ValueLuxmeter;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolTimerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the timer screen in the Luxmeter tool.
 */
public class LuxmeterToolTimerPresenter implements ILuxmeterToolTimerContract.PRESENTER {

    private ILuxmeterToolTimerContract.VIEW mView;
    private SampleLuxmeterTool mSample;

    private BelsaniaTimeVO timetmp;
    private ArrayList<Entry> points = null;
    private String mIdSample;

    public LuxmeterToolTimerPresenter() {
    }

    public LuxmeterToolTimerPresenter(ILuxmeterToolTimerContract.VIEW view) {
        this.mView = view;
        // mIdSample has not been assigned yet at this point, and setSampleId repeats the lookup
        // once an id is known.
        mSample = (SampleLuxmeterTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleLuxmeterTool.class);
        timetmp = new BelsaniaTimeVO(0L);

        points = new ArrayList<>();
    }

    @Override
    public void saveSampleLocally() {
        DAOFactory.getSampleDAO().saveSample(mSample, ValueLuxmeter.class);
    }

    @Override
    public void setSampleId(String idSample) {
        // Replaces the held sample with the one stored under this id, so readings captured earlier
        // but not saved are no longer held.
        this.mIdSample = idSample;
        mSample = (SampleLuxmeterTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleLuxmeterTool.class);
    }

    @Override
    public void setPoints(ArrayList<Entry> points) {
        // Keeps the caller's list itself, replacing the empty list the constructor created.
        this.points = points;
    }

    @Override
    public void setSample(List<ValueLuxmeter> list, String fileName) {
        // Replaces any loaded sample with a new one built only from the given readings.
        this.mSample = new SampleLuxmeterTool(list);
    }

    @Override
    public void onCaptureNewValue(ValueLuxmeter lux) {
        // Appends to whichever sample setSampleId, setSample or the constructor placed last.
        mSample.addPoint(lux);
    }

    @Override
    public String getSampleIdentifier() {
        return mSample.getIdentifier();
    }
}
