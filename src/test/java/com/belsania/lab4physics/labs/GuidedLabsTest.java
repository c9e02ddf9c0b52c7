package com.belsania.lab4physics.labs;

import static com.belsania.lab4physics.labs.LegacyLabsTest.click;
import static com.belsania.lab4physics.labs.LegacyLabsTest.find;
import static com.belsania.lab4physics.labs.LegacyLabsTest.openLabFromHome;
import static com.belsania.lab4physics.labs.LegacyLabsTest.openMotionCategory;
import static com.belsania.lab4physics.labs.LegacyLabsTest.tapExperiment;
import static com.belsania.lab4physics.labs.LegacyLabsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationLogInFragment;
import com.belsania.lab4physics.experiment.resultexperiment.view.ResultExperimentFragment;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain;
import com.belsania.lab4physics.steppers.view.SteppersActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C4, C5, C7 and the legacy drawer: guided experiments, teamwork, the activation code. */
@RunWith(RobolectricTestRunner.class)
public class GuidedLabsTest {

    @Before
    public void signOut() {
        // Lab4BC's auth state is static and outlives a test, so each test starts signed out.
        Lab4BC.getAuthManager().logOut();
    }

    /** C7: the drawer's code item sends the code: an unknown one gets the app's 404 message, a class code moves the user in. */
    @Test
    public void activationCodeFromTheDrawer() throws Exception {
        Activity lab = openLabFromHome("LAB4PHYSICS", false);
        drawerItem(lab, "Code");
        useCode(lab, "NO-SUCH-CODE");
        // The 404 answer shows as the app's message in a dialog, which is closed with OK before
        // the next code is typed.
        waitForText(lab, lab.getString(R.string.code_failed_code_404));
        ScreenDump.click(lab, "OK");
        useCode(lab, "CLS7A1");
        waitForText(lab, lab.getString(R.string.code_used_successfully_200));
        String id = Lab4BC.getAuthManager().getID();
        // This reads the backend's own record of the user, so it checks that the class code was
        // applied there, not only that the message was shown.
        assertEquals("class-phys-7a", TestBackend.start().getEndpoints().user(id).get("classroom_id").getAsString());
    }

    /** The drawer's other items: help, about, teacher portal (manage group), get premium, close session. */
    @Test
    public void drawerItemsOpenTheirTargets() throws Exception {
        Activity lab = openLabFromHome("LAB4PHYSICS", false, "STUDENT"); // a free student: the offer of premium
        drawerItem(lab, "Get premium");
        assertEquals(MainPremium.class.getName(), AppFlow.nextStartedActivity(2_000).getComponent().getClassName());
        // Only the in-memory account changes. A new MainMenuActivity is shown because the drawer's
        // items are built for the type when the screen opens.
        Lab4BC.getAuthManager().getCurrentAccount().setType(User.TYPE.TEACHER); // a teacher's drawer manages the group
        lab = AppFlow.show(new Intent(lab, MainMenuActivity.class));
        drawerItem(lab, "Manage group");
        // Manage group starts an activity whose data is exactly the portal URL resource.
        assertEquals(lab.getString(R.string.url_teacher_portal), AppFlow.nextStartedActivity(2_000).getDataString());
        drawerItem(lab, "Help");
        waitForText(lab, lab.getString(R.string.help_version_android) + " 35");
        drawerItem(lab, "About");
        waitForText(lab, lab.getString(R.string.about_about_us));
        drawerItem(lab, "Close session");
        // button1 is the positive button of the confirmation dialog that Close session opens.
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(android.R.id.button1);
        Intent auth = AppFlow.nextStartedActivity(2_000);
        // The login fragment is named in the "container" extra, not by the activity class.
        assertEquals(AuthenticationLogInFragment.class.getCanonicalName(), auth.getStringExtra("container")); // signed in before
        assertFalse(Lab4BC.getAuthManager().isLogin());
    }

    /** C4: a teacher starts Free fall from its profile: its steps come from the backend one by one; the second opens its
     *  tool, which Back closes; past the last step the end screen: retry shows step 1 again, home closes the steps. */
    @Test
    public void guidedExperimentShowsStepsAndOpensTheTool() throws Exception {
        Activity list = openMotionCategory(false);
        waitForText(list, "Free fall");
        tapExperiment(list, "Free fall");
        waitForText(list, "A phone and a cushion");
        list.findViewById(R.id.button_start_experiment).performClick();
        Intent start = AppFlow.nextStartedActivity(5_000);
        assertEquals(SteppersActivity.class.getName(), start.getComponent().getClassName());
        Activity steps = AppFlow.show(start);
        List<String> texts = waitForText(steps, "Prepare");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Free fall", "1", "2")));
        // Step 1 has no tool, so its tool button is hidden. Step 2's is the one tapped below.
        assertFalse(steps.findViewById(R.id.button_tool).isShown());
        steps.findViewById(R.id.button_next).performClick();
        waitForText(steps, "Measure");
        steps.findViewById(R.id.button_tool).performClick();
        // The tool's timer, "00:00:00", only shows once its screen has been laid out.
        AppFlow.runFor(1_000);
        assertTrue(ScreenDump.texts(steps).containsAll(Arrays.asList("Accelerometer", "00:00:00")));
        ((ComponentActivity) steps).getOnBackPressedDispatcher().onBackPressed();
        texts = waitForText(steps, "Measure");
        // Back must close only the tool: the steps stay open and the timer is gone.
        assertFalse(texts.toString(), steps.isFinishing() || texts.contains("00:00:00"));
        end(steps, R.id.btn_retry);
        waitForText(steps, "Prepare");
        steps.findViewById(R.id.button_next).performClick();
        waitForText(steps, "Measure");
        end(steps, R.id.btn_home);
        assertTrue(steps.isFinishing());
        // Result code 1 is what tells the profile to close as well.
        assertEquals(1, shadowOf(steps).getResultCode()); // the profile closes too
    }

    /** Next on the last step: the end screen, its buttons, the one given tapped and its answer handed back to the steps. */
    private static void end(Activity steps, int button) throws Exception {
        steps.findViewById(R.id.button_next).performClick();
        Intent start = AppFlow.nextStartedActivity(2_000);
        assertEquals(ResultExperimentFragment.class.getCanonicalName(), start.getStringExtra("container"));
        Activity end = AppFlow.show(start);
        assertTrue(ScreenDump.texts(end).containsAll(Arrays.asList("Retry", "Home")));
        end.findViewById(button).performClick();
        // Robolectric does not deliver an activity's result by itself, so the end screen's code
        // and intent are handed to the steps by hand.
        shadowOf(steps).receiveResult(start, shadowOf(end).getResultCode(), shadowOf(end).getResultIntent());
        AppFlow.runFor(300);
    }

    /** C5: an online student's start opens the teamwork: as a group, the classmates of the class are offered; the team goes on to the steps. */
    @Test
    public void studentFormsATeamForTheExperiment() throws Exception {
        Activity list = openMotionCategory(true, "STUDENT"); // the school's code puts the student in Physics 7A
        waitForText(list, "Free fall");
        tapExperiment(list, "Free fall");
        waitForText(list, "A phone and a cushion");
        list.findViewById(R.id.button_start_experiment).performClick();
        Intent start = AppFlow.nextStartedActivity(5_000);
        assertEquals(TeamworkMain.class.getName(), start.getComponent().getClassName());
        Activity team = AppFlow.show(start);
        ScreenDump.click(team, team.getString(R.string.teamwork_title_group));
        waitForText(team, "Tomás Pérez");
        ScreenDump.click(team, "Tomás Pérez");
        ScreenDump.click(team, team.getString(R.string.teamwork_btn_selectTeam));
        AppFlow.runFor(500);
        Intent steps = shadowOf(team).getResultIntent();
        // Result code 2 tells the profile to start the steps with the team.
        assertEquals(2, shadowOf(team).getResultCode()); // the profile starts the steps for the team
        // The team's ids come in order: the signed-in user first, then the chosen classmate.
        assertEquals(Arrays.asList(Lab4BC.getAuthManager().getID(), "u-student-1"), steps.getStringArrayListExtra(SteppersActivity.TAG_TEAM_USERS));
        shadowOf(list).receiveResult(start, 2, steps);
        assertEquals(SteppersActivity.class.getName(), AppFlow.nextStartedActivity(2_000).getComponent().getClassName());
    }

    /** Opens the lab's side drawer (locked closed, no toggle in the code: the test opens it) and taps the item titled so. */
    private static void drawerItem(Activity lab, String title) throws Exception {
        ((DrawerLayout) lab.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppFlow.runFor(500);
        // find only returns shown views, so an item below the visible part is missing until the
        // drawer's list, the first child of navigation_drawer, is scrolled to its end.
        if (find(lab.findViewById(R.id.drawer_layout), title) == null) { // further down the drawer's list
            RecyclerView items = (RecyclerView) ((ViewGroup) lab.findViewById(R.id.navigation_drawer)).getChildAt(0);
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            AppFlow.runFor(300);
        }
        click(lab.findViewById(R.id.drawer_layout), title);
        AppFlow.runFor(500);
    }

    /**
     * Types the code, taps the enter-code button and gives the backend's answer 500 ms to arrive.
     */
    private static void useCode(Activity lab, String code) throws Exception {
        ScreenDump.type(lab, "", code);
        ScreenDump.click(lab, lab.getString(R.string.enter_code));
        AppFlow.runFor(500);
    }
}
