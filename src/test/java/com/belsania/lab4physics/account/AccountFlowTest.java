package com.belsania.lab4physics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.backend.BackendServer;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.dashboard.splash.view.SplashActivity;
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain;
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A8-A12: the Compose account flow (LoginRegisterMain) as the home starts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Each test begins with the server up and no session left by an earlier test.
        server = TestBackend.start();
        Lab4BC.getAuthManager().logOut();
    }

    /** LoginRegisterMain at its log-in screen, as the home's log out and "user not found" start it. */
    public static Activity loginScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterMain.class)
                .putExtra(LoginRegisterMain.START_DESTINATION_ROUTE, LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.getValue());
        Activity screen = AppFlow.show(intent);
        // Gives the screen 500 ms to show its first page before anything is typed.
        AppFlow.runFor(500);
        return screen;
    }

    public static void step(Activity screen, String button) throws InterruptedException {
        ScreenDump.click(screen, button);
        // Every click is followed by 1.5 s of running, so the next page or the backend's answer is
        // there before the next step.
        AppFlow.runFor(1_500);
    }

    /** Registration: unknown e-mail -> password -> name -> role -> account -> Start: the classroom code's options. */
    private static Activity register(String email, String firstName) throws Exception {
        Activity screen = loginScreen();
        ScreenDump.type(screen, "E-mail", email);
        step(screen, "Continue");
        ScreenDump.type(screen, "New password", "secret-88");
        step(screen, "Save password");
        ScreenDump.type(screen, "First name", firstName);
        ScreenDump.type(screen, "Last name", "Vega");
        step(screen, "Next");
        step(screen, "Student");
        // Checked before Start, so a registration refused earlier fails here rather than at a
        // later click.
        assertTrue(ScreenDump.texts(screen).contains("Your account is ready"));
        step(screen, "Start");
        return screen;
    }

    /** A8, register with no classroom code -> the home; the launcher started again goes home too (the Compose sign-in
     *  is the legacy account as well). */
    @Test
    public void registerGoesHome() throws Exception {
        // Each test uses its own e-mail, because the same server, and the users it holds, is
        // shared across tests.
        Activity screen = register("nora.vega@school.example", "Nora");
        step(screen, "I DON'T HAVE A CODE");
        assertHomeStarted();
        // Starting the launcher a second time proves the sign-in is remembered and leads to the
        // home again.
        AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertHomeStarted();
    }

    /** A8, register with a classroom code: CLS7A1 joins the class, its answer's OK opens the home. */
    @Test
    public void registerWithAClassroomCodeGoesHome() throws Exception {
        Activity screen = register("rosa.vega@school.example", "Rosa");
        step(screen, "I have a classroom code");
        // The code has one field per character, so each character goes into the next empty field.
        for (char c : "CLS7A1".toCharArray()) ScreenDump.typeNextEmpty(screen, String.valueOf(c));
        step(screen, "Join");
        assertTrue(ScreenDump.texts(screen).contains("Code accepted: you joined the class"));
        step(screen, "OK");
        assertHomeStarted();
        // The backend's record is looked up by the id of the user Room keeps.
        assertEquals("class-phys-7a", server.getEndpoints().user(V3Clients.storedUserId()).get("classroom_id").getAsString());
    }

    /** A8, log in: a known e-mail -> its password -> the home. */
    @Test
    public void logInGoesHome() throws Exception {
        Activity screen = loginScreen();
        // An e-mail already present in the backend's data, so Continue leads to the password page.
        ScreenDump.type(screen, "E-mail", "v3.login@school.example");
        step(screen, "Continue");
        assertTrue(ScreenDump.texts(screen).contains("Enter your password"));
        // The password field is found by an empty label.
        ScreenDump.type(screen, "", "seed-pass-v3");
        step(screen, "Form login");
        assertHomeStarted();
    }

    /** Refusals: a wrong password gets the screen's message and no home; Google's card only explains; Next stays
     *  inert while a name is blank. */
    @Test
    public void wrongPasswordAndBlankNameAreRefused() throws Exception {
        Activity screen = loginScreen();
        ScreenDump.type(screen, "E-mail", "v3.login@school.example");
        step(screen, "Continue");
        ScreenDump.type(screen, "", "wrong-pass");
        // Clicked without step, so the wait below can be twice as long and leave the refusal time
        // to arrive.
        ScreenDump.click(screen, "Form login");
        AppFlow.runFor(3_000);
        List<String> texts = ScreenDump.texts(screen);
        assertTrue(texts.toString(), texts.contains("Invalid password"));
        // No screen may start within a second of the refusal.
        assertNull(AppFlow.nextStartedActivity(1_000));
        // The loading dialog must have been shown at least once for this to read it.
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());

        screen = loginScreen(); // "Log in with Google" only tells how: the app has no Google log-in of its own here
        step(screen, "Log in with Google");
        assertTrue(ScreenDump.texts(screen).contains(screen.getString(R.string.new_loginRegister_login_dialog_google_message)));
        step(screen, "OK");
        ScreenDump.type(screen, "E-mail", "blank.name@school.example");
        step(screen, "Continue");
        ScreenDump.type(screen, "New password", "secret-77");
        step(screen, "Save password");
        ScreenDump.type(screen, "First name", "Ana");
        // With the last name left blank, Next keeps the name page, so "Last name" is still shown.
        step(screen, "Next");
        assertTrue(ScreenDump.texts(screen).contains("Last name"));
    }

    /** A signed-in user's home (a teacher unless the type is given), past the pronoun question. */
    public static Activity home(String email, String... type) throws Exception {
        // Only the first type given is used; with none, the user is a teacher.
        V3Clients.signInNew(email, "secret-10", "Ines", type.length > 0 ? type[0] : "TEACHER");
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        AppFlow.runFor(3_000);
        // The pronoun question is answered first, since it stands in front of the home's content.
        step(home, "User pronoun she");
        step(home, "OK");
        return home;
    }

    /** A10: the bottom bar's side menu closes the session: Room's user is logged out, the log-in screen opens. */
    @Test
    public void sideMenuClosesTheSession() throws Exception {
        Activity home = home("menu.teacher@school.example");
        step(home, "Sidebar");
        step(home, "Close session");
        // "Salir" is the confirm button's label as the dialog shows it.
        step(home, "Salir");
        assertLoginScreenStarted();
        assertEquals(UserModel.LoginTypeEnum.NO_LOG.getValue(), V3Clients.storedLoginType());
    }

    /** A11: help's "delete account", confirmed, logs out and opens the account deletion page. */
    @Test
    public void helpDeletesTheAccount() throws Exception {
        Activity home = home("leaving.teacher@school.example");
        step(home, "Support");
        step(home, "Delete account");
        step(home, "DELETE");
        // The browser page is taken before the log-in screen, which was started earlier.
        Intent page = AppFlow.nextStartedActivity(3_000); // the most recent first
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Lab4BC.getConfigLoader().getUrlDeleteAccount(), page.getDataString());
        assertLoginScreenStarted();
        assertEquals(UserModel.LoginTypeEnum.NO_LOG.getValue(), V3Clients.storedLoginType());
    }

    private static void assertLoginScreenStarted() throws InterruptedException {
        Intent next = AppFlow.nextStartedActivity(3_000);
        assertEquals(LoginRegisterMain.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.getValue(),
                next.getStringExtra(LoginRegisterMain.START_DESTINATION_ROUTE));
    }

    public static void assertHomeStarted() throws InterruptedException {
        Intent home = AppFlow.nextStartedActivity(5_000);
        // Checked before reading the component, so no screen started fails as an assertion.
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
    }

    /** A9: "forgot your password" sends the reset link to the e-mail. */
    @Test
    public void recoverPasswordSendsTheLink() throws Exception {
        Activity screen = loginScreen();
        ScreenDump.type(screen, "E-mail", "v3.login@school.example");
        step(screen, "Continue");
        // Mails are counted before sending, so the check holds whatever earlier tests sent through
        // the shared server.
        int mails = server.getEndpoints().sentMails().size();
        step(screen, "FORGOT YOUR PASSWORD?");
        step(screen, "Send link");
        assertTrue(ScreenDump.texts(screen).contains("Check your e-mail"));
        assertEquals(mails + 1, server.getEndpoints().sentMails().size());
    }

    /** A12: the home asks a new user's pronoun; the one chosen is stored by the backend. */
    @Test
    public void homeStoresTheChosenPronoun() throws Exception {
        // The id is kept to look the user up on the backend once the pronoun is chosen.
        String id = V3Clients.signInNewTeacher("pronoun.teacher@school.example", "secret-12", "Olga").getId();
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        AppFlow.runFor(3_000);
        step(home, "User pronoun she");
        step(home, "OK");
        // An extra two seconds for the pronoun's request to reach the backend.
        AppFlow.runFor(2_000);
        // The choice "she" is stored in upper case.
        assertEquals("SHE", server.getEndpoints().user(id).get("pronoun").getAsString());
    }
}
