/*
 * One source of a stored trial-expired flag: read returns the flag and write stores it.
 */
package com.belsania.lab4physics.common.view.component.trial;

public interface ITrialChecking {
    boolean read();
    void write(boolean v);
}
