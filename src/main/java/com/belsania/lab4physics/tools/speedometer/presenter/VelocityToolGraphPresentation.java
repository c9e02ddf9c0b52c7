/*
 * Builds two charts of a sampled motion, distance-time and velocity-time, sends them to a view
 * contract and moves a highlight cursor over their points. swGenerateValue is true while
 * distance-time is current and false for velocity-time. The change methods flip it, and it also
 * picks how stepping moves the cursor. Each generate method stores its grid in mList, with rows as
 * datasets, and resets the cursor to -1,-1.
 */
package com.belsania.lab4physics.tools.speedometer.presenter;

import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.contracts.IVelocityToolGraphContract;

import java.util.ArrayList;
import java.util.List;

public class VelocityToolGraphPresentation {

    private IVelocityToolGraphContract mView = IVelocityToolGraphContract.EMPTY;
    private SampleVelocityTool mSample;

    private int mCurrentPositionX = 0;
    /**
     * Velocity-time step counter, equal to X + Y + 1 of the cursor, so its parity (mSizeX is 2
     * there) says whether the next step moves X or Y.
     */
    private int mCurrentPositionXAux = 0;
    private int mCurrentPositionY = 0;
    private int mSizeX = 1;
    private int mSizeY = 1;

    private String title;
    private boolean swGenerateValue = true;

    private List<List<ChartValue>> mList = null;

    public boolean isSwGenerateValue() {
        return swGenerateValue;
    }

    public void setSwGenerateValue(boolean swGenerateValue) {
        this.swGenerateValue = swGenerateValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setView(IVelocityToolGraphContract view) {
        mView = view;
    }

    public void setSample(SampleVelocityTool sample) {
        mSample = sample;
    }

    public void stepLeft() {

        decreasePosition();
    }

    private void decreasePosition() {
        if (swGenerateValue) {
            // -1: nothing selected yet
            if (mCurrentPositionY == -1)
            {
                mCurrentPositionY = 0;
                // Starting at mSizeX makes the pre-decrement below reach the last bucket first.
                mCurrentPositionX = mSizeX;
            }
            //Salta los valores null
            while (--mCurrentPositionX >= 0 && mList.get(mCurrentPositionY).get(mCurrentPositionX).getPosition() == null);

            if (mCurrentPositionX < 0) {
                mCurrentPositionX = mSizeX - 1;
            }
        } else {
            // Undoes increasePosition: an odd counter undoes an X step, an even one a Y step.
            // Example: from (1,1), counter 3 becomes 2 and Y drops, giving (1,0); the next step
            // gives counter 1 and (0,0).
            --mCurrentPositionXAux;
            if (mCurrentPositionXAux == -1)
            {
                // From the unselected state, jumps to the last segment's end point.
                mCurrentPositionXAux = mList.get(mSizeY - 1).get(mSizeX - 1).getPosition() + mSizeY;
                mCurrentPositionY = mSizeY-1;
                mCurrentPositionX = mList.get(mSizeY-1).get(mSizeX-1).getPosition();
            }
            else if (mCurrentPositionXAux % mSizeX == 1)
            {
                --mCurrentPositionX;
            }
            else
            {
                --mCurrentPositionY;
            }

            if (mCurrentPositionY < 0) {
                mCurrentPositionXAux = mList.get(mSizeY - 1).get(mSizeX - 1).getPosition() + mSizeY - 1;
                mCurrentPositionY = mSizeY-1;
                mCurrentPositionX = mList.get(mSizeY-1).get(mSizeX-1).getPosition();
            }
        }

        mView.highlightValue(mCurrentPositionX,mCurrentPositionY);
    }

    public void stepRight() {
        increasePosition();
    }

    private void increasePosition() {
        if (swGenerateValue) {
            // -1: nothing selected yet
            if (mCurrentPositionY == -1)
            {
                mCurrentPositionY = 0;
            }
            //Salta los valores null
            while ( ((++mCurrentPositionX) != mSizeX) && mList.get(mCurrentPositionY).get(mCurrentPositionX).getPosition()==null);

            // The loop above skips buckets whose position is null; reaching mSizeX wraps to column
            // 0, which is used even if that bucket is empty.
            if (mCurrentPositionX == mSizeX)
            {
                mCurrentPositionX = 0;
            }
        } else {
            // X and Y advance in turn: (0,0), (1,0), (1,1), (2,1) and so on. The first step raises
            // both from -1; after that an even counter raises X and an odd one raises Y.
            ++mCurrentPositionXAux;
            if (mCurrentPositionXAux == 1)
            {
                ++mCurrentPositionY;
                ++mCurrentPositionX;
            } else if (mCurrentPositionXAux % mSizeX == 0)
            {
                ++mCurrentPositionX;
            }
            else
            {
                ++mCurrentPositionY;
            }

            // Past the last segment, the cursor restarts at (0,0).
            if (mCurrentPositionY == mSizeY)
            {
                mCurrentPositionXAux = 1;
                mCurrentPositionY = 0;
                mCurrentPositionX = 0;
            }
        }

        mView.highlightValue(mCurrentPositionX,mCurrentPositionY);

    }


    /**
     * Redraws the current chart, because the flag flipped here is flipped back by the chosen
     * change method. Example: with distance-time current (true), the flag becomes false, so
     * changeDistanceTime runs, sets it back to true and redraws distance-time.
     */
    public void resume() {
        swGenerateValue = !swGenerateValue;
        if (swGenerateValue) {
            changeVelocityTime();
        } else {
            changeDistanceTime();
        }
    }

    /**
     * Buckets the marks every 100 ms from 0 to the last mark's time. A bucket takes the mark of
     * the last sample in [t, t+100) and uses its own index as position; empty buckets get null for
     * both. Example: marks at 0, 250 and 430 ms give five points, 0.0 to 0.4 s, filled at columns
     * 0, 2 and 4.
     */
    public List<List<ChartValue>> generateDistanceTime() {
        List<List<ChartValue>> list = new ArrayList<>();
        list.add( new ArrayList<ChartValue>());
        int index=0;

        List<ValueVelocity> muestras = mSample.getMarkList();
        float lastTime = muestras.get(muestras.size()-1).getTime();

        int currentMilis = 0;
        int next = 0;

        ValueVelocity valueVelocity = muestras.get(0);
        Float value;
        Integer position1;

        while (currentMilis <= lastTime)
        {
            // muestra tiene grafico?
            value = null;
            position1 = null;
            while (next != muestras.size() && valueVelocity.getTime()<(currentMilis+100) && valueVelocity.getTime()>=currentMilis) {
                value = muestras.get(next).getMark();
                position1 = index;
                ++next;
                if (next != muestras.size()) {
                    valueVelocity = muestras.get(next);
                }
            }
            list.get(0).add(new ChartValue( String.valueOf((currentMilis/1000.0f)) , value ,position1));

            //avanzamos
            currentMilis += 100;
            ++index;
        }
        mList = list;
        mCurrentPositionY = -1;
        mCurrentPositionX = -1;
        mSizeX = list.get(0).size();
        mSizeY = list.size();
        //Lista con valores de X
        return list;

    }

    /**
     * Builds two-point segments, each linking a velocity to the next one, with x as the mark time
     * in seconds rounded to one decimal. Example with v0, v1, v2: [t0 v0, t1 v1], [t1 v1, t2 v2],
     * [t2 v2, t2 v2], after which the first row is dropped. Needs at least one velocity, since
     * fromList is set only on the first pass.
     */
    public List<List<ChartValue>> generateVelocityTime() {
        List<List<ChartValue>> list = new ArrayList<>();
        List<Float> velocities = mSample.getListMeanVelocity();
        List<ValueVelocity> markList = mSample.getMarkList();
        int currentMeanVelocity = 1;
        List<ChartValue> fromList=null;
        List<ChartValue> toList=new ArrayList<>();
        for (Float velocity : velocities) {
            toList.add( new ChartValue(String.valueOf(Utils.round(markList.get(currentMeanVelocity-1).getTime()/1000.0f,1)) , velocity, currentMeanVelocity-1));

            if (currentMeanVelocity==1)
            {
                fromList=toList;
                toList=new ArrayList<>();
                ++currentMeanVelocity;
                continue;
            }

            fromList.add( new ChartValue(toList.get(0).getX(),velocities.get(currentMeanVelocity-1),currentMeanVelocity-1));
            list.add(fromList);

            fromList=toList;
            toList=new ArrayList<>();
            ++currentMeanVelocity;

        }
        fromList.add( new ChartValue(String.valueOf(Utils.round(markList.get(velocities.size()-1).getTime()/1000.0f,1)) , velocities.get(velocities.size()-1), velocities.size()-1));
        list.add(fromList);

        mList = list;

        mCurrentPositionY = -1;
        mCurrentPositionX = -1;
        mCurrentPositionXAux = 0;
        mSizeX = 2;
        // mList is this same list, so it loses the first row too.
        list.remove(0);
        mSizeY = list.size();
        return list;
    }

    /**
     * After this, mList is null, so a chart must be generated again before stepping or selecting.
     */
    public void pause() {
        mView.clear();

        //Limpiar la lista
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    public void changeVelocityTime() {
        if (swGenerateValue) {
            swGenerateValue = !swGenerateValue;
            mView.drawResourceVelocityTime();
            mView.drawChart(generateVelocityTime());
        }
    }

    public void changeDistanceTime() {
        if (!swGenerateValue) {
            swGenerateValue = !swGenerateValue;
            mView.drawResourceDistanceTime();
            mView.drawChart(generateDistanceTime());
        }
    }

    public void ValueSelected(int index, int indexSet) {
        mCurrentPositionX=index;
        mCurrentPositionY=indexSet;
        mCurrentPositionXAux=index + indexSet + 1;
        if (!swGenerateValue) {
            // In velocity-time mode, index counts values, not columns: odd rows read column
            // (index+1) mod 2 and even rows read index mod 2. So index 1 reads column 0 in row 1
            // and column 1 in row 0.
            if ((indexSet & 1) != 0) {
                index = (++index) % mSizeX;
            }
            else {
                index = index % mSizeX;
            }
        }

        mView.drawLegend(mList.get(indexSet).get(index).getX(), String.valueOf(Utils.round(mList.get(indexSet).get(index).getY(),2)));
    }


    /**
     * One chart point; y and position are null for an empty distance-time bucket.
     */
    public static class ChartValue
    {
        private Float y;
        private String x;
        private Integer position;

        public ChartValue(String x, Float y, Integer position) {
            this.y = y;
            this.x = x;
            this.position = position;
        }

        public Float getY() {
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
