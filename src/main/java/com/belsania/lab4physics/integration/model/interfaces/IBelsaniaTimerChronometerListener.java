/*
 * Callback that receives BelsaniaTimeVO updates, with a shared no-op instance for callers that
 * need a listener but ignore updates.
 */
package com.belsania.lab4physics.integration.model.interfaces;

import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;

public interface IBelsaniaTimerChronometerListener {

	public static IBelsaniaTimerChronometerListener TIMER_LISTENER_DO_NOTHING = new IBelsaniaTimerChronometerListener() {

		@Override
		public void update(BelsaniaTimeVO timeVO) {
			// DO NOTHING
		}
	};

	void update(BelsaniaTimeVO timeVO);

}
