package com.belsania.lab4physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belsania.lab4physics.app.BelsaNiaAppIntro;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.splash.view.SplashActivity;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job A1: the program's start from the launcher, for a new user and for a signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserGoesFromSplashThroughTheIntroToTheSignInChoice() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent intro = AppFlow.nextStartedActivity(10_000);
        assertNotNull("the splash opens nothing", intro);
        assertEquals(BelsaNiaAppIntro.class.getName(), intro.getComponent().getClassName());

        Activity slides = AppFlow.show(intro);
        slides.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();

        Intent auth = AppFlow.nextStartedActivity(5_000);
        assertNotNull("the intro opens nothing", auth);
        assertEquals(GenericActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(AuthenticationInitFragment.class.getCanonicalName(), auth.getStringExtra("container"));

        Activity signIn = AppFlow.show(auth);
        assertTrue(String.valueOf(ScreenDump.texts(signIn)),
                ScreenDump.texts(signIn).contains(signIn.getString(R.string.auth_init_login)));
    }

    @Test
    public void signedInUserGoesFromSplashToTheHome() throws Exception {
        User user = new User();
        user.setId("u-teacher");
        Lab4BC.getAuthManager().addAccount(user);

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull("the splash opens nothing", home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
    }
}
