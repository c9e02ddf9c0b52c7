/*
 * Trial engine whose expiration always reports not expired. Its write forwards the value to each
 * checker held in iTrialCheckings, in array order, and its reset does nothing.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.content.Context;

import com.belsania.lab4physics.common.bussines.ConfigLoader;
import com.belsania.lab4physics.common.bussines.Lab4BC;

public class StaticTrial implements ITrialEngine{

    private ConfigLoader loader;
    private ITrialChecking[] iTrialCheckings;

    @Override
    public boolean expiration() {
        boolean isExpired = false;
        Context context = Lab4BC.getApplicationContext();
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
    public void reset(){ /*NOTHING TO DO*/ }
}
