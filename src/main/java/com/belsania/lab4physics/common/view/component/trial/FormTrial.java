/*
 * Trial engine whose state starts with a private form flag, kept in its own preferences file and
 * set to true by reset. expiration returns true at once when that flag is false and no lock file
 * exists. Otherwise it asks the shared preference check and then the lock-file check, returning
 * the first true. write forwards to the checkers only while the form flag is true, and it depends
 * on expiration having filled iTrialCheckings.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsania.lab4physics.common.bussines.ConfigLoader;
import com.belsania.lab4physics.common.bussines.Lab4BC;

public class FormTrial implements ITrialEngine{

    private ConfigLoader loader;
    private Context mContext;
    private ITrialChecking[] iTrialCheckings;

    private static final String PREFERENCE_TRIAL = "TAG_PTSFORM";
    private static final String TRIAL_STATUS = "TAG_TS";

    public FormTrial(){
        // Captured once at construction; TrialEngine.EModeTrial builds its FormTrial when that
        // enum class is first initialised.
        mContext = Lab4BC.getApplicationContext();
    }

    @Override
    /**************************************************************************
     *** Expiration method use the following algorithm to know if the app trial
     *** period is expired or not.
     *** expiration =
     ***                   !readPreference()                  ---- input[0]
     ***                  && !CheckingDiskDate.LOCK_TIME_FILE ---- input[1]
     ***                   ------------------------------------- output[0]
     ***                  || SharedPreference                  ---- input[2]
     ***                  || DiskDate                          ---- input[3]
     ***                   ------------------------------------- output[1]
     ***
     ***                 isExpired = output[0] || output[1]
     ***
     **************************************************************************/
    @SuppressWarnings("unused")
    public boolean expiration() {
        boolean isExpired = false;
        Context context = Lab4BC.getApplicationContext();

        isExpired = readPreference();

        // Fresh-state case: a false flag and no lock file leave isExpired false, so the method
        // returns true. If the flag is true or the file is present, control falls through to the
        // checkers.
        if (!isExpired && !CheckingDiskDate.LOCK_TIME_FILE.exists()) {
            return !isExpired;
        }

        // Rebuilt on every call that gets past the early return; write uses whatever array the
        // last such call left.
        iTrialCheckings = new ITrialChecking[]{
                new CheckingSharedPreference(context),
                new CheckingDiskDate(loader)
        };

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
        if (readPreference())
        for(ITrialChecking t : iTrialCheckings){
            t.write(v);
        }
    }

    @Override
    public void reset(){
        // Setting the form flag to true makes expiration skip the early return and lets write
        // reach the checkers.
        writePreference(true);
    }

    private boolean readPreference(){
        return mContext.getSharedPreferences(PREFERENCE_TRIAL, 0).getBoolean(TRIAL_STATUS, false);
    }
    private void writePreference(boolean expired){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_TRIAL, 0).edit();
        editor.putBoolean(TRIAL_STATUS, expired);
        editor.commit();
    }
}
