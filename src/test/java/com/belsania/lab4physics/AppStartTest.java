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

/** A1: the launcher leads a new user through the intro to the sign-in choice, and a signed-in user home. */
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
    public void signedInUserGoesHome() throws Exception {
        User user = new User();
        user.setId("u-teacher");
        Lab4BC.getAuthManager().addAccount(user);

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
    }
}
