/*
 * Robolectric tests of how the app starts, each run from the launcher's SplashActivity and
 * followed by the activities it starts. Intents come from AppFlow and are checked by class name
 * and "container" extra, then shown; screens are checked by the texts that ScreenDump collects.
 * Tests that talk to the backend call TestBackend.start first. A user made by V3Clients before the
 * splash makes the splash go to the home instead of the intro. startAsNewUser, signInWithEmail and
 * the polling helpers of LegacyLabsTest are shared between the two test classes.
 */
package com.belsania.lab4physics;

import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belsania.lab4physics.app.BelsaNiaAppIntro;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment;
import com.belsania.lab4physics.dashboard.splash.view.SplashActivity;
import com.belsania.lab4physics.labs.LegacyLabsTest;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A1: the launcher leads a new user through the intro to the sign-in choice, and a signed-in user to their home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The legacy account manager is a static of Lab4BC: each test starts signed out, as a new install does. */
    @Before
    public void signOut() {
        Lab4BC.getAuthManager().logOut();
    }

    @Test
    public void newUserSeesIntroThenSignInChoice() throws Exception {
        Activity signInScreen = startAsNewUser();
        // The sign-in choice is recognized by its log-in label being among the shown texts, not by
        // its view ids.
        assertTrue(ScreenDump.texts(signInScreen).contains(signInScreen.getString(R.string.auth_init_login)));
    }

    /** A2, its refusal: the e-mail form asks the backend and a wrong password ends in the error dialog, signed out. */
    @Test
    public void emailSignInWithAWrongPasswordIsRefused() throws Exception {
        TestBackend.start();
        Activity signIn = signInWithEmail("teacher@school.example", "not-the-password");
        // The clock is advanced so the backend's answer can arrive and the error dialog can open
        // before it is looked up.
        AppFlow.runFor(2_000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog has its own window, so its texts are read from its decor view and not from
        // the activity's.
        assertTrue(ScreenDump.texts(dialog.getWindow().getDecorView()).contains(signIn.getString(R.string.please_try_again)));
        assertFalse(Lab4BC.getAuthManager().isLogin());
    }

    /** A7: "Continue as a guest" on the sign-in choice clears the legacy landing page (legacy store) and opens the home. */
    @Test
    public void guestGoesHome() throws Exception {
        TestBackend.start();
        Activity signIn = startAsNewUser();
        // performClick calls the listener directly, with no touch dispatch; the phone test below
        // uses ScreenDump.touch where hit testing matters.
        signIn.findViewById(R.id.button_enter_a_guest).performClick();

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        // The sign-in screen finishing means it is gone from the back stack once the home opens.
        assertTrue(signIn.isFinishing());
        assertFalse(Lab4BC.getAuthManager().isLogin());
    }

    /**
     * A2: the e-mail form with a registered user's password signs in (the backend's user is kept as the legacy
     * account) and goes on to the home.
     */
    @Test
    public void emailSignInGoesHome() throws Exception {
        TestBackend.start();
        signInWithEmail("legacy.signin@school.example", "seed-password-legacy");

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        assertTrue(Lab4BC.getAuthManager().isLogin());
        // The name comes from the account that the legacy manager keeps after the backend's
        // sign-in, which shows the backend's user was stored.
        assertEquals("Marta", Lab4BC.getAuthManager().getCurrentAccount().getName());
    }

    /**
     * On a phone of 360 x 740 dp, by touch from the launcher: the sign-in choice, the log-in form, the register steps
     * (who, how, the form); then, signed in, the home, the Physics lab's Tools tab and a tool's intro. On each screen every
     * control and text has a size and lies on the screen (or in a list that scrolls), and each touch reaches its control.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void phoneScreensAreUsableByTouch() throws Exception {
        TestBackend.start();
        Activity signIn = startAsNewUser();
        assertUsable(signIn);
        // touch dispatches a real down/up at the button's middle, so a covering view or an
        // off-screen button would miss it.
        ScreenDump.touch(signIn.findViewById(R.id.button_login));
        assertTrue(signIn.findViewById(R.id.form_email).isShown());
        assertUsable(signIn);
        // Back closes the log-in form and returns to the choice; the short clock step lets that
        // transition finish before the next touch.
        signIn.onBackPressed();
        AppFlow.runFor(300);
        ScreenDump.touch(signIn.findViewById(R.id.button_register));
        assertUsable(signIn);
        ScreenDump.touch(signIn.findViewById(R.id.button_student));
        assertUsable(signIn);
        ScreenDump.touch(signIn.findViewById(R.id.button_belsania));
        // The student and second buttons are the register steps "who" and "how"; this field
        // appears only on the form that follows them.
        assertTrue(signIn.findViewById(R.id.form_name2).isShown());
        assertUsable(signIn);

        // A second splash with a user already signed in takes the home route instead of the intro.
        V3Clients.signInNewTeacher("phone.teacher@school.example", "secret-35", "Iris");
        AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity home = AppFlow.show(AppFlow.nextStartedActivity(10_000));
        LegacyLabsTest.waitForText(home, "Physics");
        // A pronoun question may cover the home; it is answered and confirmed only when shown, so
        // the home is measured without it.
        if (ScreenDump.texts(home).contains("User pronoun she")) {
            ScreenDump.touch(home, "User pronoun she");
            ScreenDump.touch(home, "OK");
        }
        assertUsable(home);
        ScreenDump.touch(home, "Physics");
        Activity lab = AppFlow.show(AppFlow.nextStartedActivity(5_000));
        LegacyLabsTest.waitForText(lab, "Motion");
        assertUsable(lab);
        // find returns the tab's label view; touching its middle must reach the tab through hit
        // testing.
        ScreenDump.touch(LegacyLabsTest.find(lab.getWindow().getDecorView(), "Tools"));
        assertUsable(lab);
        ScreenDump.touch(LegacyLabsTest.find(lab.getWindow().getDecorView(), "Accelerometer"));
        Activity intro = AppFlow.show(AppFlow.nextStartedActivity(5_000));
        LegacyLabsTest.waitForText(intro, intro.getString(R.string.new_measurement));
        assertUsable(intro);
    }

    /** Every control and text of the screen has a size and lies on it, or in a list that scrolls (ScreenDump.places). */
    private static void assertUsable(Activity screen) {
        List<String> places = ScreenDump.places(screen);
        // The failure message holds every place line, so the faulty control is seen with the rest
        // of its screen.
        assertTrue(String.join("\n", places), places.stream().noneMatch(place -> place.startsWith("FAULT")));
    }

    /** From the sign-in choice, "Log in" and the e-mail form sent with the e-mail and password given. */
    static Activity signInWithEmail(String email, String password) throws Exception {
        Activity signIn = startAsNewUser();
        signIn.findViewById(R.id.button_login).performClick();
        // The clock step lets the log-in form appear before its fields are filled; setText fills
        // them without typing.
        AppFlow.runFor(300);
        ((EditText) signIn.findViewById(R.id.form_email)).setText(email);
        ((EditText) signIn.findViewById(R.id.form_password)).setText(password);
        signIn.findViewById(R.id.button_send).performClick();
        return signIn;
    }

    /** Splash, the intro slides and Done, as a new user: the sign-in choice screen. */
    static Activity startAsNewUser() throws Exception {
        AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));

        Intent intro = AppFlow.nextStartedActivity(10_000);
        assertNotNull(intro);
        assertEquals(BelsaNiaAppIntro.class.getName(), intro.getComponent().getClassName());
        Activity introScreen = AppFlow.show(intro);
        // The Done button's id comes from the intro library's own resources, not the app's.
        introScreen.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();

        Intent signIn = AppFlow.nextStartedActivity(10_000);
        assertNotNull(signIn);
        assertEquals(GenericActivity.class.getName(), signIn.getComponent().getClassName());
        // GenericActivity hosts the fragment whose class name is passed as "container", so this
        // extra is what identifies the sign-in choice.
        assertEquals(AuthenticationInitFragment.class.getCanonicalName(), signIn.getStringExtra("container"));
        return AppFlow.show(signIn);
    }

    @Test
    public void signedInUserGoesHomeAndSeesTheirHome() throws Exception {
        TestBackend.start();
        V3Clients.signInNewTeacher("home.teacher@school.example", "secret-3", "Iris");

        AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        Activity homeScreen = AppFlow.show(home);
        List<String> texts = ScreenDump.texts(homeScreen);
        // At most 100 clock steps of 200 are polled, stopping as soon as the user's name is shown.
        for (int wait = 0; wait < 100 && !texts.contains("Iris"); wait++) {
            AppFlow.runFor(200); // the home loads the user from the backend, then its segments
            texts = ScreenDump.texts(homeScreen);
        }
        // Both the name and a segment title are needed, since the home shows them at different
        // times.
        assertTrue(texts.toString(), texts.contains("Iris") && texts.contains("Thematics"));
    }
}
