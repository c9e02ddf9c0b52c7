package com.belsania.lab4physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.account.AccountFlowTest;
import com.belsania.lab4physics.backend.BackendServer;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A4-A6: the legacy account screens reached from the sign-in choice, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {

    private BackendServer server;

    @Before
    public void signOut() throws Exception {
        // Each test gets the backend before signing out, so every account call has a server to
        // reach.
        server = TestBackend.start();
        Lab4BC.getAuthManager().logOut();
    }

    private static List<String> dialogTexts() {
        // This throws if no dialog has been shown yet.
        return ScreenDump.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void press(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
    }

    /** An account as the register form fills it, before its password or provider id. */
    private static User account(String email, String name, User.TYPE type, User.TYPE_SOURCE loginType) {
        User user = new User();
        user.setEmail(email);
        user.setName(name);
        // The last name is fixed, since no test checks it.
        user.setLastname("Test");
        user.setType(type);
        user.setLoginType(loginType);
        return user;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** "Create an account" as a teacher with an e-mail: its form, then the sign-in choice as a new user. */
    private static Activity registerForm() throws Exception {
        Activity screen = AppStartTest.startAsNewUser();
        // Register, then teacher, then the e-mail kind of account; each screen change gets time to
        // appear.
        screen.findViewById(R.id.button_register).performClick();
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_teacher).performClick();
        screen.findViewById(R.id.button_belsania).performClick();
        AppFlow.runFor(300);
        return screen;
    }

    private static void fillRegisterForm(Activity screen, String email, String password, String repeated) {
        type(screen, R.id.form_name2, "Leo");
        type(screen, R.id.form_lastname, "Mora");
        type(screen, R.id.form_email, email);
        type(screen, R.id.form_password, password);
        type(screen, R.id.form_password_confirm, repeated);
        ((Spinner) screen.findViewById(R.id.form_country)).setSelection(2); // not the United States: no step 2
    }

    /** A4: register -> "registered" -> the code step, skipped -> the home, signed in as the new account; the home, with
     *  no v3 user, sends on to the Compose log-in, where the same password signs in. */
    @Test
    public void registerGoesThroughTheCodeStepToTheHome() throws Exception {
        Activity screen = registerForm();
        fillRegisterForm(screen, "leo.mora@school.example", "secret-44", "secret-44");
        // This lets the form's field checks run before sending.
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_send).performClick();
        AppFlow.runFor(2_000);
        assertTrue(dialogTexts().contains("User registered"));
        // A new account shows up among the backend's "local-list" members.
        assertTrue(server.getEndpoints().listMembers("local-list").toString().contains("leo.mora@school.example"));

        // The positive button on "User registered" leads to the classroom-code step.
        press(DialogAction.POSITIVE);
        AppFlow.runFor(500);
        screen.findViewById(R.id.button_1).performClick(); // no classroom code
        Intent home = AppFlow.nextStartedActivity(5_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        assertEquals("leo.mora@school.example", Lab4BC.getAuthManager().getEmail());

        Activity logIn = AccountFlowTest.loginScreen(); // where the home sends a user it has no v3 user for
        ScreenDump.type(logIn, "E-mail", "leo.mora@school.example");
        AccountFlowTest.step(logIn, "Continue");
        // An empty label matches the first text field on the screen, which at this step is the
        // password.
        ScreenDump.type(logIn, "", "secret-44");
        AccountFlowTest.step(logIn, "Form login");
        AccountFlowTest.assertHomeStarted();
    }

    /** The register form's own checks, the country prompt left, and an e-mail the backend already knows. */
    @Test
    public void registerFormRefusesBadFieldsAndAKnownEmail() throws Exception {
        Activity screen = registerForm();
        // All three fields are wrong at once. Their errors appear without sending, and the send
        // button stays disabled.
        fillRegisterForm(screen, "not-an-email", "short", "other");
        AppFlow.runFor(300);
        assertEquals(screen.getString(R.string.form_error_email), error(screen, R.id.form_email_container));
        assertEquals(screen.getString(R.string.form_error_password), error(screen, R.id.form_password_container));
        assertEquals(screen.getString(R.string.form_error_password_confirm), error(screen, R.id.form_password_confirm_container));
        assertFalse(screen.findViewById(R.id.button_send).isEnabled());

        fillRegisterForm(screen, "teacher@school.example", "secret-44", "secret-44");
        ((Spinner) screen.findViewById(R.id.form_country)).setSelection(0); // the prompt, as the form opens
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_send).performClick();
        AppFlow.runFor(1_000);
        // The country is checked only on sending, after the fields pass.
        assertTrue(dialogTexts().contains("Select your country"));

        ((Spinner) screen.findViewById(R.id.form_country)).setSelection(2);
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_send).performClick();
        AppFlow.runFor(2_000);
        // The message lists the dialog's texts if the assertion fails.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("A user with this e-mail already exists"));
        assertFalse(Lab4BC.getAuthManager().isLogin());
    }

    private static String error(Activity screen, int container) {
        CharSequence error = ((TextInputLayout) screen.findViewById(container)).getError();
        // This is null when the field shows no error.
        return error == null ? null : error.toString();
    }

    /**
     * A3: "Log in with Google". Google's sign-in is not rebuilt: the run plays its answer, the activity result with
     * the account of a user registered with that Google id (as the register form sends it), and the app goes on to
     * the backend and the home.
     */
    @Test
    public void googleSignInGoesHome() throws Exception {
        User registered = account("sara.gil@school.example", "Sara", User.TYPE.STUDENT, User.TYPE_SOURCE.GOOGLE);
        registered.setThirdPartyId("google-uid-sara");
        // The stored id is the rendered form of the raw id, which has to be set first.
        registered.setThirdPartyId(registered.getRenderThirdPartyId());
        // This is the backend's id for the new account, which the sign-in must end up using.
        String id = DAOFactory.getAuthenticationDAO().userRegister(registered).getObjectT();

        Activity screen = AppStartTest.startAsNewUser();
        screen.findViewById(R.id.button_login).performClick();
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_google).performClick();
        // The Google activity is never shown; its intent is only needed to answer it.
        Intent signIn = AppFlow.nextStartedActivity(1_000); // Google's sign-in activity

        // The account's id is the raw id set above, and its e-mail matches the registered one.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-uid-sara", null, "sara.gil@school.example",
                "Sara Gil", "Sara", "Gil", null, 0L, "sara", Collections.emptySet());
        // "googleSignInAccount" is the extra the app reads the signed-in account from.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
        assertEquals(id, Lab4BC.getAuthManager().getID());
    }

    /** A5: "forgot password" sends the reset mail to a known e-mail; an unknown one gets the backend's error. */
    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        Activity screen = AppStartTest.startAsNewUser();
        screen.findViewById(R.id.button_login).performClick();
        AppFlow.runFor(300);
        screen.findViewById(R.id.button_forgot_password).performClick();
        AppFlow.runFor(300);

        type(screen, R.id.form_email, "nobody@school.example");
        screen.findViewById(R.id.button_send).performClick();
        AppFlow.runFor(1_000);
        // An unknown e-mail sends no mail, so counting after it makes the next check count only
        // the reset mail.
        assertTrue(dialogTexts().contains("User not found"));
        int mails = server.getEndpoints().sentMails().size();

        type(screen, R.id.form_email, "teacher@school.example");
        screen.findViewById(R.id.button_send).performClick();
        AppFlow.runFor(1_000);
        assertTrue(dialogTexts().contains("Reset password e-mail sent"));
        assertEquals(mails + 1, server.getEndpoints().sentMails().size());
    }

    /** A6: signing in to an account not yet confirmed offers to send the confirmation e-mail again; its link, followed,
     *  confirms the account, and the form then signs in. */
    @Test
    public void unconfirmedAccountGetsTheConfirmationMailAgain() throws Exception {
        User user = account("new.parent@home.example", "Noa", User.TYPE.PARENT, User.TYPE_SOURCE.BELSANIA);
        user.setPassword("secret-6");
        // The account is created directly and left unconfirmed.
        DAOFactory.getAuthenticationDAO().userRegister(user);

        Activity screen = AppStartTest.signInWithEmail("new.parent@home.example", "secret-6");
        AppFlow.runFor(2_000);
        assertTrue(dialogTexts().contains(screen.getString(R.string.dialog_validatedaccount_title)));
        int mails = server.getEndpoints().sentMails().size();

        press(DialogAction.POSITIVE);
        AppFlow.runFor(1_000);
        assertTrue(dialogTexts().contains("Confirmation e-mail sent"));
        assertEquals(mails + 1, server.getEndpoints().sentMails().size());

        // Index `mails` is the first mail sent after the count, which is the confirmation.
        String link = server.getEndpoints().sentMails().get(mails).get("link").getAsString();
        // Following the link over plain HTTP, as a mail client would, confirms the account.
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode()); // as a mail client
        // The form still holds the e-mail and password, so sending again signs in.
        screen.findViewById(R.id.button_send).performClick();
        Intent home = AppFlow.nextStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(MainHomeV3.class.getName(), home.getComponent().getClassName());
    }
}
