package com.belsania.lab4physics.labs;

import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.belsania.lab4physics.experiment.listexperiment.view.ExperimentListFragment;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.dao.cloud.Lab4USG;
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.controller.premium.MainPremium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C1-C3, C6: a subject lab opened from the home, its categories, an experiment's profile, offline experiments. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLabsTest {

    @Before
    public void signOut() {
        Lab4BC.getAuthManager().logOut();
    }

    /** C1: the physics lab shows its experiment categories (Experiments tab) and its tools (Tools tab). */
    @Test
    public void physicsLabShowsCategoriesAndTools() throws Exception {
        Activity lab = openLabFromHome("LAB4PHYSICS", false);
        List<String> texts = waitForText(lab, "Motion");
        assertTrue(texts.toString(), texts.contains("Sound and light"));
        click(lab.getWindow().getDecorView(), "Tools");
        waitForText(lab, "Accelerometer");
    }

    /** C1 on a tablet (DashboardTabletFragment, a tab a category): the Tools tab lists the tools; a tile opens its intro. */
    @Test
    @Config(qualifiers = "w800dp-h1500dp")
    public void tabletLabListsToolsAndOpensAnIntro() throws Exception {
        Activity lab = openLabFromHome("LAB4PHYSICS", false);
        waitForText(lab, "Motion");
        click(lab.getWindow().getDecorView(), "Tools");
        List<String> texts = waitForText(lab, "Sound meter");
        assertTrue(texts.toString(), texts.contains("Speedometer"));
        tapExperiment(lab, "Sound meter"); // the tile's picture
        Intent intro = AppFlow.nextStartedActivity(5_000);
        assertNotNull(intro);
        assertEquals(IntroToolFragment.class.getCanonicalName(), intro.getStringExtra("container"));
        Activity screen = AppFlow.show(intro);
        waitForText(screen, screen.getString(R.string.intro_sonometer));
    }

    /** C2: a category opens its list of experiments from the backend. */
    @Test
    public void categoryListsItsExperiments() throws Exception {
        Activity list = openMotionCategory(false);
        List<String> texts = scrollForText(list, "Pendulum on camera"); // the list adds one experiment at a time
        assertTrue(texts.toString(), texts.contains("Free fall") && texts.contains("Rolling down a ramp"));
    }

    /** C3: an experiment of the list opens its profile: objective, materials and duration; no download for a free user. */
    @Test
    public void experimentProfileShowsMaterialsAndDuration() throws Exception {
        Activity list = openMotionCategory(false);
        waitForText(list, "Free fall");
        tapExperiment(list, "Free fall");
        shadowOf(Looper.getMainLooper()).idle();
        pauseAndResume(list, ProfileExperimentFragment.class); // a system dialog over the profile while it loads
        List<String> texts = waitForText(list, "A phone and a cushion");
        assertTrue(texts.toString(), texts.contains("20 min"));
        assertFalse(list.findViewById(R.id.switch_download_exp).isShown());
    }

    /** The premium lock: a free user's tap on a premium experiment goes to the premium offer (E3), not the profile. */
    @Test
    public void premiumExperimentIsLockedForAFreeUser() throws Exception {
        Activity list = openMotionCategory(false);
        scrollForText(list, "Pendulum on camera");
        tapExperiment(list, "Pendulum on camera");
        Intent next = AppFlow.nextStartedActivity(5_000);
        assertNotNull(next);
        assertEquals(MainPremium.class.getName(), next.getComponent().getClassName());
        // E3: the legacy paywall offers the purchase and the free trial, which opens its page
        Activity paywall = AppFlow.show(next);
        AppFlow.runFor(1_000);
        assertTrue(ScreenDump.texts(paywall).contains(paywall.getString(R.string.navbar_get_premium)));
        ScreenDump.click(paywall, paywall.getString(R.string.try_premium));
        assertTrue(ScreenDump.texts(paywall).contains(paywall.getString(R.string.start_trial)));
    }

    /**
     * C3's download and C6: a premium user downloads an experiment from its profile; with the phone offline, the
     * home's offline card opens the offline lab: its tool list, and its downloaded experiments, which open from the
     * phone.
     */
    @Test
    public void downloadedExperimentOpensOffline() throws Exception {
        Activity list = openMotionCategory(true);
        waitForText(list, "Free fall");
        tapExperiment(list, "Free fall");
        waitForText(list, "A phone and a cushion");
        list.findViewById(R.id.switch_download_exp).performClick();
        waitForText(list, list.getString(R.string.downloaded));

        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setDefaultNetworkActive(false);
        Lab4BCv2.getInstance().setNameCurrentScience("offline"); // what the home's offline card does
        Activity offline = AppFlow.show(new Intent(list, MainMenuActivity.class));
        offline.findViewById(R.id.btn_open_tools).performClick();
        waitForText(offline, "Sound meter"); // the tools of the labs, as the home last loaded them
        offline.onBackPressed();
        AppFlow.runFor(300);
        offline.findViewById(R.id.btn_open_exp).performClick();
        waitForText(offline, "Free fall");
        tapExperiment(offline, "Free fall");
        waitForText(offline, "A phone and a cushion");
    }

    static Activity openMotionCategory(boolean premium) throws Exception {
        return openMotionCategory(premium, "TEACHER");
    }

    static Activity openMotionCategory(boolean premium, String userType) throws Exception {
        Activity lab = openLabFromHome("LAB4PHYSICS", premium, userType);
        waitForText(lab, "Motion");
        click(lab.getWindow().getDecorView(), "Motion");
        Intent list = AppFlow.nextStartedActivity(5_000);
        assertNotNull(list);
        assertEquals(ExperimentListFragment.class.getCanonicalName(), list.getStringExtra("container"));
        return AppFlow.show(list);
    }

    /** Pauses and resumes the shown fragment of the type given without stopping it, as a system dialog over it does. */
    private static void pauseAndResume(Activity screen, Class<? extends Fragment> type) {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        for (Fragment shown : fragments.getFragments()) {
            if (type.isInstance(shown)) {
                fragments.beginTransaction().setMaxLifecycle(shown, Lifecycle.State.STARTED).commitNow();
                fragments.beginTransaction().setMaxLifecycle(shown, Lifecycle.State.RESUMED).commitNow();
            }
        }
    }

    /** Taps the picture of the experiment with the title given, as a user does in the list. */
    static void tapExperiment(Activity list, String title) {
        View item = (View) find(list.getWindow().getDecorView(), title).getParent();
        item.findViewById(R.id.image).performClick();
    }

    /** Clicks the clickable view that holds the shown text (a list item). */
    public static void click(View root, String text) {
        View shown = find(root, text);
        assertNotNull(text, shown);
        while (!shown.isClickable()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A signed-in user's home, then the lab's card in the labs row (LabsItems): the lab dashboard. */
    public static Activity openLabFromHome(String app, boolean premium) throws Exception {
        return openLabFromHome(app, premium, "TEACHER");
    }

    static Activity openLabFromHome(String app, boolean premium, String userType) throws Exception {
        TestBackend.start();
        String id = V3Clients.signInNew("lab.teacher." + System.nanoTime() + "@school.example", "secret-3", "Iris", userType).getId();
        if (premium) { // a school's premium code, through the app's legacy client
            HashMap<String, String> code = new HashMap<>();
            code.put("user_id", id);
            code.put("code", "PHYS7A-2025");
            Lab4USG.getInstance().getApiV1().userGroupAddWithCode(code);
        }
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        waitForText(home, "Iris");
        ScreenDump.click(home, app); // the lab's card in the home's labs row (its icon is named by the app)
        Intent lab = AppFlow.nextStartedActivity(5_000);
        assertNotNull(lab);
        assertEquals(MainMenuActivity.class.getName(), lab.getComponent().getClassName());
        return AppFlow.show(lab);
    }

    /** As waitForText, scrolling the screen's lists down as a user does: every text shown on the way. */
    static List<String> scrollForText(Activity screen, String text) throws Exception {
        List<String> seen = new ArrayList<>(ScreenDump.texts(screen));
        for (int wait = 0; wait < 50 && !seen.contains(text); wait++) {
            scrollDown(screen.getWindow().getDecorView());
            AppFlow.runFor(200);
            seen.addAll(ScreenDump.texts(screen));
        }
        assertTrue(seen.toString(), seen.contains(text));
        return seen;
    }

    private static void scrollDown(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static List<String> waitForText(Activity screen, String text) throws Exception {
        List<String> texts = ScreenDump.texts(screen);
        for (int wait = 0; wait < 50 && !texts.contains(text); wait++) {
            AppFlow.runFor(200);
            texts = ScreenDump.texts(screen);
        }
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }
}
