/*
 * Runs an intro slideshow whose slides and follow-up activity are handed in through static setters
 * before the activity starts. The constructor copies those static values into instance fields, so
 * setFragments and nextActivity must be called before launching it. init adds each fragment as a
 * slide, or goes straight to done when there are none. onDonePressed starts the next activity with
 * the launching intent's extras and finishes. onStart and onStop report the activity to analytics
 * and register the device language as a super property.
 */
package com.belsania.lab4physics.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.lab4physics.common.bussines.Lab4BC;

import java.util.List;
import java.util.Locale;

public class BelsaNiaAppIntro extends AppIntro2
{
    /**
     * Shared by every instance and never cleared here, so a later launch reuses the last list
     * given.
     */
    private static List<Fragment> mStaticFragments;
    private static Class mStaticNextActivity;

	private List<Fragment> mFragments;
	private Class mNextActivity;

	public BelsaNiaAppIntro()
	{
	    mFragments = mStaticFragments;

		mNextActivity = mStaticNextActivity;

	}

	@Override
	public void init(Bundle savedInstanceState) {
		
		if(getSupportActionBar() != null)
			getSupportActionBar().hide();

		// With no slides the intro is skipped and the user goes straight to the next activity.
		if(mFragments == null || mFragments.size() == 0) {
		    onDonePressed();
			return;
		}

        for(Fragment fragment : mFragments)
		    addSlide(fragment);

    }
	
	@Override
	public void onDonePressed()
	{
		// With no target the intro just closes.
		if(mNextActivity == null) {
			finish();
			return;
		}

        Intent mIntentNext = new Intent(this, mNextActivity);
		Bundle bundle = getIntent().getExtras();

		// Extras passed to this intro are forwarded so the next activity gets the same input.
		if(bundle != null)
            mIntentNext.putExtras(bundle);
		
		startActivity(mIntentNext);

		mNextActivity = null;
        mFragments = null;


		finish();
	}
	
	public static void setFragments(List<Fragment> fragments)
	{
		mStaticFragments = fragments;
	}

	public static void nextActivity(Class activity)
	{
		mStaticNextActivity = activity;
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();

		// ADDING SUPER PROPERTIES
		TrackerFactory.getCurrentALL().registerSuperProperties(TrackerProperties.language.name(),Locale.getDefault().getLanguage());

		Lab4BC.getInstance().getManagerAnalytics().reportActivityStart(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();

		Lab4BC.getInstance().getManagerAnalytics().reportActivityStop(this);
	}
}
