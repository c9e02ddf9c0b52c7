package com.belsania.lab4physics.tools.sound.soundcomponents.calculators;

public interface Callback {

    /**
     * @param buffer Wave Buffer Data
     */
    void onBufferAvailable(byte[] buffer);
}
