/*
 * Contract for the camera capture step: passing a finished sample to the next screen and supplying
 * the video file; EMPTY does nothing and returns a null file.
 */
package com.belsania.lab4physics.tools.camera.contracts;

import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;

import java.io.File;

public interface ICameraToolCaptureContract {
    void callNextScreen(SampleCameraTool mSample);
    File getFileVideo();

    ICameraToolCaptureContract EMPTY = new ICameraToolCaptureContract() {
        @Override
        public void callNextScreen(SampleCameraTool mVideo) {

        }

        @Override
        public File getFileVideo() {
            return null;
        }
    };
}
