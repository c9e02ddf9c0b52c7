package com.belsania.lab4physics.common.view.component.appintro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.belsania.lab4physics.app.BelsaNiaAppIntro;
import com.belsania.lab4physics.common.bussines.Lab4BC;

import java.util.List;

/**
 * Puts the intro slides in front of an activity the first time (per tag) it is opened.
 */
public class BuilderAppIntro {

    /**
     * @return the activity to start: {@link BelsaNiaAppIntro} (which then opens {@code nextActivity}
     * with the same extras) the first time for this tag, otherwise {@code nextActivity} itself.
     */
    public static Class BuildActivity(Activity activity, Class nextActivity, List<Fragment> slides, String tag) {
        SharedPreferences storage = activity.getSharedPreferences(
                Lab4BC.StorageTAG.TAG_PREFERENCE_APP_INTRO, Context.MODE_PRIVATE);

        if (storage.getBoolean(tag, false)) {
            return nextActivity;
        }
        storage.edit().putBoolean(tag, true).commit();

        BelsaNiaAppIntro.setFragments(slides);
        BelsaNiaAppIntro.nextActivity(nextActivity);
        return BelsaNiaAppIntro.class;
    }
}
