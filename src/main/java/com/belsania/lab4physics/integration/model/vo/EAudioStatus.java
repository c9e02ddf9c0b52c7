/*
 * Playback states for audio: playing, paused or stopped.
 */
package com.belsania.lab4physics.integration.model.vo;

public enum EAudioStatus {

	PLAY,
	PAUSE,
	STOP;
	

		
}
