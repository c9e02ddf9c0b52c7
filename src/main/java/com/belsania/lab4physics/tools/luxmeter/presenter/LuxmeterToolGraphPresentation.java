/*
 * Holds a luxmeter sample and its graph view, and turns the sample's lux points into chart-ready
 * string pairs. setSample must be called before luxVStime, which reads the sample's points. The
 * view defaults to the no-op EMPTY contract.
 */
package com.belsania.lab4physics.tools.luxmeter.presenter;

import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.tool.converter.ValueLuxmeter;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolGraphContract;

import java.util.ArrayList;
import java.util.List;

public class LuxmeterToolGraphPresentation{


    private SampleLuxmeterTool mSample;
    private ILuxmeterToolGraphContract mView = ILuxmeterToolGraphContract.EMPTY;

    public void setView(ILuxmeterToolGraphContract view){this.mView = view;}

    public void setSample(SampleLuxmeterTool sample){
        this.mSample = sample;
    }

    public ILuxmeterToolGraphContract getmView(){return mView;}

    public SampleLuxmeterTool getmSample(){return mSample;}

    /**
     * Builds a single series: each lux point becomes a ChartValue with its time as x and its lux
     * as y, both via String.valueOf, and its position kept. The outer list always holds exactly
     * that one series, which is empty if there are no points.
     */
    public List<List<ChartValue>> luxVStime(){
        List<List<ChartValue>> chartList = new ArrayList<>();
        List<ChartValue> chartValueList = new ArrayList<>();
        List<ValueLuxmeter> exportList = mSample.getLuxPoints();

        int position;
        for(int i =0;i < exportList.size();i++) {
            position = exportList.get(i).getPosition();
            String lux = String.valueOf(exportList.get(i).getLux());
            String time = String.valueOf(exportList.get(i).getTime());
            chartValueList.add(new ChartValue(time, lux, position));
        }
        chartList.add(chartValueList);
        return chartList;
    }

    /**
     * Immutable chart point with no setters; the constructor takes x before y, although the fields
     * are declared y first.
     */
    public static class ChartValue {
        private String y;
        private String x;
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

}
