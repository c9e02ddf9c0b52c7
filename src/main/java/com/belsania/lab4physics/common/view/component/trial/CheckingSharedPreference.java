/*
 * Keeps a single expired flag as a boolean under TRIAL_STATUS in the private SharedPreferences
 * file PREFERENCE_TRIAL_STATUS; read returns false when the flag was never written.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.content.Context;
import android.content.SharedPreferences;

public class CheckingSharedPreference implements ITrialChecking {

    private Context mContext;
    public static final String PREFERENCE_TRIAL_STATUS = "TAG_PTS";
    public static final String TRIAL_STATUS = "TAG_TS";

    public CheckingSharedPreference(Context context) {
        mContext = context;
    }

    @Override
    public boolean read() {
        return mContext.getSharedPreferences(PREFERENCE_TRIAL_STATUS, 0).getBoolean(TRIAL_STATUS, false);
    }

    @Override
    public void write(boolean v) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_TRIAL_STATUS, 0).edit();
        editor.putBoolean(TRIAL_STATUS, v);
        // commit writes synchronously, so a read right after it sees the new value.
        editor.commit();
    }
}
