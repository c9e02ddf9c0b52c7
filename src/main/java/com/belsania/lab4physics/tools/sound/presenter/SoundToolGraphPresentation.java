/*
 * Turns the audio points of a SampleSoundTool into chart series for an ISoundToolGraphContract
 * view. setSample must be called before either generate method. Both methods sort the sample's
 * points by time and return one series of string x/y pairs: generateIntensityvsTime plots
 * intensity against time in seconds, and generateFrequencyvsTime plots frequency. pause clears the
 * view and drops any held series.
 */
package com.belsania.lab4physics.tools.sound.presenter;

import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolGraphContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SoundToolGraphPresentation {
    /**
     * Starts as the EMPTY contract so pause can call clear before setView has been used.
     */
    private ISoundToolGraphContract mView = ISoundToolGraphContract.EMPTY;

    private SampleSoundTool mSample;

    private List<List<ChartValue>> mList = null;

    public SoundToolGraphPresentation() {
    }

    public void setView(ISoundToolGraphContract mView) {
        this.mView = mView;
    }

    public void setSample(SampleSoundTool mSample) {
        this.mSample = mSample;
    }

    /**
     * Method to return Points List (x,y)
     */
    public List<List<ChartValue>> generateIntensityvsTime() {

        List<List<ChartValue>> list = new ArrayList<>();

        List<ChartValue> points = new ArrayList<>();

        List<SonometerAudioPoint> audioPoints = mSample.getAudioPoints();

        // Sorts the returned list in place, ascending by getTime, so positions follow time order;
        // points with equal times keep their relative order because Collections.sort is stable.
        Collections.sort(audioPoints, new Comparator<SonometerAudioPoint>() {
            @Override
            public int compare(SonometerAudioPoint o1, SonometerAudioPoint o2) {
                return Double.compare(o1.getTime(),o2.getTime());
            }
        });

        int idx = 0;
        // Each point becomes one ChartValue with x as time in seconds, y as intensity and position
        // as its index after sorting, so points timed 3, 1, 2 get positions 2, 0, 1.
        for (SonometerAudioPoint pontos : audioPoints){
           points.add(new ChartValue(String.valueOf(pontos.getTimeInSeconds()),String.valueOf(pontos.getIntensity()),idx));
           idx++;
        }

        // The outer list always holds exactly this one series.
        list.add(points);

        return list;
    }

    /**
     * Holds one chart point as strings, plus its zero-based index in the time-sorted series.
     */
    public static class ChartValue{

        private String y;
        private String x;
        private Integer position;

        public ChartValue(String x,String y, Integer p){
            this.y = y;
            this.x = x;
            position = p;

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


    /**
     * Method to return Points List (x,y)
     */
    public List<List<ChartValue>> generateFrequencyvsTime() {

        List<List<ChartValue>> list = new ArrayList<>();

        List<ChartValue> points = new ArrayList<>();

        List<SonometerAudioPoint> audioPoints = mSample.getAudioPoints();

        // Same in-place time sort as the intensity series, so for an unchanged sample both series
        // give a point the same position.
        Collections.sort(audioPoints, new Comparator<SonometerAudioPoint>() {
            @Override
            public int compare(SonometerAudioPoint o1, SonometerAudioPoint o2) {
                return Double.compare(o1.getTime(),o2.getTime());
            }
        });

        int idx = 0;
        for (SonometerAudioPoint pontos : audioPoints){
            points.add(new ChartValue(String.valueOf(pontos.getTimeInSeconds()),String.valueOf(pontos.getFrequency()),idx));
            idx++;
        }

        list.add(points);

        return list;
    }




    public void pause() {

        mView.clear();

        if(mList != null){
            mList.clear();
            mList = null;
        }
    }
}
