/*
 * Sound measurement point holding time, intensity and frequency as doubles that default to zero.
 * getValues packs them as Floats, and getTimeInSeconds divides time by 1000, treating it as
 * milliseconds, so 2500 gives 2.5. clone makes a shallow field copy and returns null after
 * printing a message if cloning fails.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class SonometerAudioPoint extends AbsValue{

    private double intensity = 0.0;
    private double frequency = 0.0;
    private double time = 0.0;


    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }

    public double getFrequency() {
        return frequency;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public double getTime() {
        return time;
    }

    public double getTimeInSeconds() {
        return (double)(time/1000.0);
    }

    public void setTime(double time) {
        this.time = time;
    }

    public SonometerAudioPoint clone()
    {
        SonometerAudioPoint audioPoint = null;
        try{
            audioPoint =(SonometerAudioPoint) super.clone();
        }catch(CloneNotSupportedException cnse){
            System.out.println(" no se puede duplicar");
        }
        return audioPoint;




    }

    @Override
    public Float[] getValues() {
        Float[] aValues = new Float[3];
        // The order is time, intensity, frequency, and each double is narrowed to float.
        aValues[0] = (float)time;
        aValues[1] = (float)intensity;
        aValues[2] = (float)frequency;



        return aValues;
    }
}
