package com.belsania.lab4physics.tools.sound.soundcomponents.calculators;

/**
 * Reads one buffer of 16-bit little-endian mono PCM (as recorded by BelsaniaSoundRecorder at 44100 Hz)
 * and works out its amplitude, its level in decibels and its dominant frequency.
 */
public class AudioCalculator {

    private static final int SAMPLE_RATE_IN_HZ = 44100;
    private static final double MAX_AMPLITUDE = 32767.0;

    private int mAmplitude = 0;
    private double mDecibel = 0;
    private double mFrequency = 0;

    public void setBytes(byte[] bytes) {
        short[] samples = toShorts(bytes);
        mAmplitude = computeAmplitude(samples);
        mDecibel = computeDecibel(mAmplitude);
        mFrequency = computeFrequency(samples);
    }

    /** Largest absolute sample of the last buffer. */
    public int getAmplitude() {
        return mAmplitude;
    }

    /** Level of the last buffer in dB relative to full scale (0 at full scale, negative below). */
    public double getDecibel() {
        return mDecibel;
    }

    /** Dominant frequency of the last buffer in Hz, from its zero crossings. */
    public double getFrequency() {
        return mFrequency;
    }

    private static short[] toShorts(byte[] bytes) {
        short[] samples = new short[bytes.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    private static int computeAmplitude(short[] samples) {
        int max = 0;
        for (short sample : samples) {
            int value = Math.abs((int) sample);
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private static double computeDecibel(int amplitude) {
        if (amplitude == 0) {
            return Double.NEGATIVE_INFINITY;
        }
        return 20.0 * Math.log10(amplitude / MAX_AMPLITUDE);
    }

    /**
     * Counts the sign changes of the signal: a sine of f Hz crosses zero 2f times a second.
     */
    private static double computeFrequency(short[] samples) {
        if (samples.length < 2) {
            return 0;
        }
        int crossings = 0;
        for (int i = 1; i < samples.length; i++) {
            if ((samples[i - 1] < 0 && samples[i] >= 0) || (samples[i - 1] >= 0 && samples[i] < 0)) {
                crossings++;
            }
        }
        double seconds = (double) samples.length / SAMPLE_RATE_IN_HZ;
        return crossings / 2.0 / seconds;
    }
}
