/*
 * Common contract for the trial modes chosen through TrialEngine.EModeTrial: expiration decides,
 * write persists, and reset is specific to each mode.
 */
package com.belsania.lab4physics.common.view.component.trial;

import com.belsania.lab4physics.common.bussines.ConfigLoader;

public interface ITrialEngine {
    boolean expiration();
    void setConfigLoader(ConfigLoader l);
    void write(boolean v);
    void reset();
}
