/*
 * Launcher splash screen. Before super.onCreate it asks Play services to update the security
 * provider and builds a TLSv1.2 SSLContext, printing any failure and continuing. It then starts
 * App Center analytics and crash reporting, shows a titleless layout, sends a screen tracker and
 * creates a SplashPresentation with itself as the view. The presenter is started in onResume and
 * stopped in onPause. It picks the next screen through nextActivity or authActivity, and each of
 * those launches an activity and finishes the splash.
 */
package com.belsania.lab4physics.dashboard.splash.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.appintro.BuilderAppIntro;
import com.belsania.lab4physics.dashboard.contracts.ISplashViewContract;
import com.belsania.lab4physics.dashboard.splash.presenter.SplashPresentation;
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class SplashActivity extends Activity implements ISplashViewContract {


    /**
     * Tag passed to BuilderAppIntro with the intro slides.
     */
    private final static String TAG_APPINTRO_INI = "TAIS";
    private SplashPresentation presentation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            SSLEngine engine = sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException | KeyManagementException e) {
            // Provider or TLS failures only print a stack trace; startup still continues.
            e.printStackTrace();
        }
        // App Center starts with its Analytics and Crashes modules before the activity's own
        // setup, so failures later in onCreate can be captured.
        AppCenter.start(getApplication(), "<APP_CENTER_SECRET>", Analytics.class, Crashes.class);
        super.onCreate(savedInstanceState);


        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);

        trackApplicationInit();
        presentation = new SplashPresentation();
        presentation.setView(this);
    }


    private void trackApplicationInit() {
        // The tracker receives the simple class name, here "SplashActivity".
        Lab4BC.getInstance().getManagerAnalytics().sendTracker(getClass().getSimpleName());
    }

    @Override
    public void nextActivity(Class fragmentClass) {


        // For MainMenuActivity the app intro builder is invoked and its returned class is
        // discarded; whatever the class, MainHomeV3 is launched next.
        if (fragmentClass == MainMenuActivity.class) {
            BuilderAppIntro.BuildActivity(SplashActivity.this,
                    fragmentClass, MainMenuActivity.getSlideAppIntro(this),
                    TAG_APPINTRO_INI);
        }

        final Intent mainHome = new Intent(SplashActivity.this, MainHomeV3.class);

        startActivity(mainHome);

        finish();
    }

    @Override
    public void authActivity(Class aFragmentClass) {
        // BuildActivity yields the class to start, built with GenericActivity, the intro slides
        // and the tag.
        Class nextActivity = BuilderAppIntro.BuildActivity(SplashActivity.this,
                GenericActivity.class, MainMenuActivity.getSlideAppIntro(this),
                TAG_APPINTRO_INI);

        Intent mainHome = new Intent(SplashActivity.this, nextActivity);

        // The requested fragment class travels by canonical name under the "container" extra;
        // getCanonicalName returns null for anonymous or local classes.
        mainHome.putExtra("container", aFragmentClass.getCanonicalName());

        startActivity(mainHome);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presentation.start();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped before the superclass pause so it does no further work while
        // the activity is paused.
        presentation.stop();
        super.onPause();
    }
}
