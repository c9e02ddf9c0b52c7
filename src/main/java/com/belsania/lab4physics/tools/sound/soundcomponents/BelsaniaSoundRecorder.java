/*
 * Captures 16-bit mono audio at 44100 Hz with AudioRecord and turns each buffer read into a point
 * holding elapsed time, level in decibels and a frequency from AudioCalculator. startRecording
 * opens the recorder and, once it is recording, hands a read loop to one background thread; each
 * read goes through sendBuffer, which computes the level and notifies the listener. stopRecording
 * clears the running flag, then stops and releases the recorder under the lock the loop reads
 * under. The state methods only set a field.
 */
package com.belsania.lab4physics.tools.sound.soundcomponents;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;
import com.belsania.lab4physics.tools.sound.soundcomponents.calculators.AudioCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BelsaniaSoundRecorder {

     public static final String ID = "DecibelSource";

    private static final String LOG_TAG = "AudioRecordTest";

    private enum EState {PREPARE, RUN, PAUSE, RESET, STOP, FINISH}

    ;

    private static final int SAMPLE_RATE_IN_HZ = 44100;
    private static final int HERTZ = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private IBelsaNiaSoundRecListener mListener = null;
    private AudioRecord mRecoder = null;
    private Thread mRecordingThread = null;
    private EState mOnRun;
    private List<short[]> mCacheBuffer = null;
    private List<Integer> mCacheList = null;
    private final ExecutorService mExecutor;
    /**
     * Cleared by stopRecording to end the read loop; atomic because it is written on the caller's
     * thread and read on the executor thread.
     */
    AtomicBoolean mRunning = new AtomicBoolean(false);
    private int minBufferSize;
    private AudioCalculator audioCalculator;

    private BelsaniaTimerChronometer mChronometer;


    public BelsaniaSoundRecorder(IBelsaNiaSoundRecListener listener) {
        mListener = listener;
        // Smallest buffer size in bytes the platform accepts for these settings; used both as the
        // AudioRecord buffer size and as the length of each read.
        minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        mCacheBuffer = new ArrayList<short[]>();
        mCacheList = new ArrayList<Integer>();
        // A single worker thread, so read loops run one at a time in submission order.
        mExecutor = Executors.newSingleThreadExecutor();
        audioCalculator = new AudioCalculator();
        mChronometer = new BelsaniaTimerChronometer();
    }

    public void startRecording() {
        try {
            mRecoder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, minBufferSize);
        } catch (Exception e) {
            Log.e(LOG_TAG, "prepare() failed");
            return;
        }

        // If the recorder is not initialized or not recording, the method returns with mRunning
        // still false and nothing scheduled.
        if (mRecoder.getState() != AudioRecord.STATE_INITIALIZED) {
            return;
        }

        mRecoder.startRecording();

        if (mRecoder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return;
        }

        mRunning.set(true);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] tempBuffer = new byte[minBufferSize];
                mChronometer.start();
                while (mRunning.get()) {
                    int readSize = 0;
                    // Locks the same object as stopRecording, so a read never overlaps release;
                    // once mRecoder is null, readSize stays 0 and the loop only rechecks mRunning.
                    synchronized (BelsaniaSoundRecorder.this) {
                        if (mRecoder != null) {
                            readSize = mRecoder.read(tempBuffer, 0, minBufferSize);
                        }
                    }

                    if (readSize > 0) {
                        sendBuffer(tempBuffer, readSize);
                    }
                }
            }

             private void sendBuffer(byte[] tempBuffer, int readSize) {
                double squares = 0;
                long currentTime = getChronometerTime();

                for (int i = 0; i + 1 < readSize; i += 2) {
                    // Rebuilds a little-endian sample: bytes 0x10 then 0x01 give 0x0110, i.e. 272.
                    // Masking the low byte keeps its sign from spreading into the high bits.
                    short value = (short) ((tempBuffer[i] & 0xff) | (tempBuffer[i + 1] << 8));

                    if (value < 0) {
                        value *= -1;
                    }
                    squares += value * value;
                }

                audioCalculator.setBytes(tempBuffer);

                // Mean square over readSize/2 samples, then root and 20·log10: an RMS of 1000
                // gives 60 dB relative to one sample unit, and an all-zero buffer gives -Infinity.
                double mean = squares / (readSize / 2);
                double rms = Math.sqrt(mean);
                double db20 = 20.0 * Math.log10(rms);

                if (isValidReading(db20)) {
                    SonometerAudioPoint sonometerAudioPoint = new SonometerAudioPoint();

                    sonometerAudioPoint.setTime(currentTime);
                    sonometerAudioPoint.setIntensity(db20);
                    sonometerAudioPoint.setFrequency(audioCalculator.getFrequency());

                    Log.d("AudioPoint", "Time:" + sonometerAudioPoint.getTime() + " dB:" + sonometerAudioPoint.getIntensity());

                    // Both listener calls run on the executor thread, not on the thread that
                    // called startRecording.
                    mListener.onCaptureNewValue(sonometerAudioPoint);
                    mListener.onReturnNewValue();
                }
            }

        });
    }

    public void stopRecording() {
        // Cleared before taking the lock, so the loop ends after its current read instead of
        // starting another.
        mRunning.set(false);
        synchronized (this) {
            if (mRecoder != null) {
                if (mRecoder.getState() == AudioRecord.STATE_INITIALIZED) {
                    mRecoder.stop();
                }
                // Nulling the field after release lets the loop and any later stopRecording see
                // that no recorder is left.
                mRecoder.release();
                mRecoder = null;
            }
        }
        // Runs on every call, even when no recording was active.
        mListener.onStopRecording();
    }

    public void prepare() {
        mOnRun = EState.PREPARE;
        if (mRecordingThread != null) {
            mRecordingThread.start();
        }
    }

    public void start() {
        mOnRun = EState.RUN;
    }

    public void pause() {
        mOnRun = EState.PAUSE;
    }

    public void reset() {
        mOnRun = EState.RESET;
        mCacheBuffer.clear();
        mCacheList.clear();
    }

    public long getChronometerTime(){
        return mChronometer.getTime();
    }
    
    public void resetChronometerTime(){
        mChronometer.stop();
    }
    
    public void startChronometerTime(){
        mChronometer.start();
    }

    public void stop() {
        mOnRun = EState.STOP;
    }

    public void finish() {
        mOnRun = EState.FINISH;
    }


    /**
     * Rejects readings of negative infinity, as produced by a silent buffer.
     */
    private boolean isValidReading(double soundEnergy) {
        // -Infinity lies below -Double.MAX_VALUE and NaN fails every comparison, so both are
        // dropped while every finite level passes.
        return soundEnergy > -Double.MAX_VALUE;
    }

    /**
     * Returns the declared constant; the recorder built in startRecording is given
     * VOICE_COMMUNICATION instead.
     */
    public int getAudioSource() {
        return AUDIO_SOURCE;
    }


    public int getChannel() {
        return CHANNEL;
    }

    public int getAudioEncoding() {
        return AUDIO_ENCODING;
    }

    public int getHertz() {
        return HERTZ;
    }

}
