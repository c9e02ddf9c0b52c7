/*
 * Reports the trial as expired when either the stored preference flag or the lock-file check says
 * so. It asks them in that order and stops at the first true. expiration rebuilds the checker
 * array on each call, and write depends on expiration having run first to fill iTrialCheckings;
 * write then passes the value to every checker.
 */
package com.belsania.lab4physics.common.view.component.trial;

import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.bussines.ConfigLoader;
import com.belsania.lab4physics.common.bussines.Lab4BC;

public class DynamicTrial implements ITrialEngine {

    private ConfigLoader loader;
    private ITrialChecking[] iTrialCheckings;

    @Override
    /**************************************************************************
     *** Expiration method use the following algorithm to know if the app trial
     *** period is expirated or not.
     *** expiration = SharedPreference || DiskDate
     **************************************************************************/
    public boolean expiration() {
        boolean isExpired = false;
        BelsaniaApplication context = Lab4BC.getApplicationContext();
        // loader is whatever setConfigLoader last set, and it stays null if that method was never
        // called.
        iTrialCheckings = new ITrialChecking[]{ new CheckingSharedPreference(context), new CheckingDiskDate(loader)};

        for (ITrialChecking t : iTrialCheckings)
        {
            isExpired = t.read();
            if (isExpired)
                break;
        }
        return isExpired;
    }

    @Override
    public void setConfigLoader(ConfigLoader l){ this.loader = l;}

    @Override
    public void write(boolean v){
        for(ITrialChecking t : iTrialCheckings){
            t.write(v);
        }
    }

    @Override
    public void reset(){
    }
}
