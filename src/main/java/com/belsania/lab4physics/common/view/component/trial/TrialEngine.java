/*
 * Holds global static trial and access-level state and runs callbacks according to it. mode
 * selects one of three engine singletons and defaults to FORM; level defaults to FREEMIUM. Build
 * stores the ConfigLoader and resetTrial resets the current mode's engine, and each then calls
 * procedure. The execute helpers run a freemium task only when level is FREEMIUM and the caller
 * flags the task as freemium; otherwise they fall through to the premium task.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsania.lab4physics.common.bussines.ConfigLoader;

public class TrialEngine {

    public enum EModeTrial {
        /**
         * Each constant builds its engine once, when the enum class is initialised, so every
         * caller of getEngine shares the same instance and its fields.
         */
        STATIC(new StaticTrial()), DYNAMIC(new DynamicTrial()), FORM(new FormTrial());

        private ITrialEngine engine;

        EModeTrial(ITrialEngine engine){
            this.engine = engine;
        }
        public ITrialEngine getEngine(){
            return engine;
        }
        public void reset(){
            engine.reset();
        }
    }

    public enum EAccessLevel {
        FREEMIUM, PREMIUM
    }

    public static EModeTrial mode = EModeTrial.FORM;
    public static EAccessLevel level = EAccessLevel.FREEMIUM;
    private static ConfigLoader loader;

    public static void Build(ConfigLoader l){
        loader = l;
        procedure();
    }

    public static void resetTrial(){
        mode.reset();
        procedure();
    }

    /**
     * Writes false to the same preference file and key that CheckingSharedPreference reads, so
     * that read returns false afterwards.
     */
    public static void resetSharedPreference(Context context){
        SharedPreferences.Editor editor = context
                .getSharedPreferences(CheckingSharedPreference.PREFERENCE_TRIAL_STATUS, 0).edit();
        editor.putBoolean(CheckingSharedPreference.TRIAL_STATUS, false);
        editor.commit();
    }

    private static void procedure(){
    }

    public static EAccessLevel getAccessLevel(){
        return level;
    }

    public interface IPremiumTask {
        void execute();
    }

    public static void premiumExecute(IPremiumTask t) {
        if (getAccessLevel().equals(EAccessLevel.PREMIUM)) {
            t.execute();
        }
    }

    public interface IFreemiumTask {
        void execute();
    }

    /**
     * Returns true whenever the freemium branch is taken, even when t is null, so callers can tell
     * which branch applied. For example, level FREEMIUM with isFreemiumTask false returns false
     * and runs nothing.
     */
    public static boolean freemiumExecute(boolean isFreemiumTask, IFreemiumTask t) {
        if (getAccessLevel().equals(EAccessLevel.FREEMIUM)
                && isFreemiumTask) {
            if (t != null) {
                t.execute();
            }
            return true;
        }
        return false;
    }

    /**
     * Falls back to tp whenever freemiumExecute returns false, so under level PREMIUM tp runs
     * whatever isFreemiumTask is.
     */
    public static boolean freemiumExecuteElse(boolean isFreemiumTask, IFreemiumTask tf, IPremiumTask tp) {
        if(freemiumExecute(isFreemiumTask, tf)) {
            return true;
        }
        tp.execute();
        return false;
    }

    public static boolean premiumOrFreemium(IFreemiumTask tf, IPremiumTask tp) {
        // Passing the level check as the flag makes FREEMIUM run tf and return true, and makes
        // PREMIUM run tp and return false.
        return freemiumExecuteElse(getAccessLevel().equals(EAccessLevel.FREEMIUM),tf,tp);
    }

    /**
     * First run means the lock file in the public Documents directory does not exist yet.
     */
    public static boolean isFirstExecute(){
        return !CheckingDiskDate.LOCK_TIME_FILE.exists();
    }
}
