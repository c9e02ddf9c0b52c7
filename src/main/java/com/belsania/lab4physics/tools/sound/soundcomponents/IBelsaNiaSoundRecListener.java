package com.belsania.lab4physics.tools.sound.soundcomponents;

import com.belsania.lab4physics.integration.model.vo.SonometerAudioPoint;

public interface IBelsaNiaSoundRecListener {
    /**
     * Invoked each time a new point is captured.
     *
     * @param decibels Point captured from the microphone (time, intensity in decibels and frequency)
     */
    void onCaptureNewValue(SonometerAudioPoint decibels);

    SonometerAudioPoint onReturnNewValue();

    void onStopRecording();
}
