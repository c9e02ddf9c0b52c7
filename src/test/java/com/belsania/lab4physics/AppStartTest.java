package com.belsania.lab4physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belsania.lab4physics.app.BelsaNiaAppIntro;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.splash.view.SplashActivity;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A1: the launcher leads a new user through the intro to the sign-in choice, and a signed-in user to their home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserSeesIntroThenSignInChoice() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent intro = AppFlow.nextStartedActivity(10_000);
        assertNotNull(intro);
        assertEquals(BelsaNiaAppIntro.class.getName(), intro.getComponent().getClassName());
        Activity introScreen = AppFlow.show(intro);
        introScreen.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();

        Intent signIn = AppFlow.nextStartedActivity(10_000);
        assertNotNull(signIn);
        assertEquals(GenericActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(AuthenticationInitFragment.class.getCanonicalName(), signIn.getStringExtra("container"));
        Activity signInScreen = AppFlow.show(signIn);
        assertTrue(ScreenDump.texts(signInScreen).contains(signInScreen.getString(R.string.auth_init_login)));
    }

    @Test
    public void signedInUserGoesHomeAndSeesTheirHome() throws Exception {
        TestBackend.start();
        V3Clients.signInNewTeacher("home.teacher@school.example", "secret-3", "Iris");

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        Activity homeScreen = AppFlow.show(home);
        AppFlow.runFor(3_000);
        List<String> texts = ScreenDump.texts(homeScreen);
        assertTrue(texts.toString(), texts.contains("Iris") && texts.contains("New: free fall experiment"));
    }
}
