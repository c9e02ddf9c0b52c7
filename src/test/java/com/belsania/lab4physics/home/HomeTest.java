package com.belsania.lab4physics.home;

import static com.belsania.lab4physics.account.AccountFlowTest.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.activity.ComponentActivity;

import java.util.List;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.MainBrandedLabs;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.MainQuizzes;
import com.belsania.lab4physics.mvvm.ui.controller.thematics.MainThematicsAlter;
import com.belsania.lab4physics.mvvm.ui.controller.youtubePlayer.MainYoutubePlayer;
import com.belsania.lab4physics.mvvm.ui.views.home.WebViewScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B1-B4, G1: the home's content as a signed-in user reaches it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Lab4BC.getAuthManager().logOut();
        TestBackend.start();
    }

    /** The home of the user signed in, past the pronoun question. */
    private static Activity home() throws Exception {
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        AppFlow.runFor(3_000);
        if (ScreenDump.texts(home).contains("User pronoun she")) {
            step(home, "User pronoun she");
            step(home, "OK");
        }
        return home;
    }

    /** B1: a FREEMIUM teacher's bar offers Premium; a student who joined a class by code (PREMIUM) gets the activation
     *  CTA instead, and the class's SportLab card (its experiments); the training card opens the training list. */
    @Test
    public void homeFollowsTheUser() throws Exception {
        V3Clients.signInNewTeacher("bar.teacher@school.example", "secret-21", "Ines");
        List<String> texts = ScreenDump.texts(home());
        assertTrue(texts.containsAll(List.of("Ines", "Thematics", "Quizzes", "Branded")));
        assertEquals(List.of("Home", "Quizzes", "Premium", "Support", "Sidebar"), bar(texts));
        assertFalse(texts.contains("SportLab"));

        V3Clients.signInNew("home.student@school.example", "secret-22", "Leo", "STUDENT", "PHYS7A-2025");
        Activity home = home();
        texts = ScreenDump.texts(home);
        assertEquals(List.of("Home", "Quizzes", "", "Support", "Sidebar"), bar(texts)); // the CTA: an icon, no label
        step(home, "SportLab"); // the class's branded lab: MainBrandedLabs at its experiments
        Activity lab = AppFlow.show(next(MainBrandedLabs.class));
        AppFlow.runFor(1_500);
        assertTrue(ScreenDump.texts(lab).contains("Rolling down a ramp"));
        step(home, "Quizzes"); // the training card: the quiz list, without the bar
        texts = ScreenDump.texts(home);
        assertTrue(texts.contains("Quizzes") && !texts.contains("Sidebar"));

        ConnectivityManager network = home.getSystemService(ConnectivityManager.class); // the phone goes offline
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), null);
        texts = ScreenDump.texts(home());
        assertTrue(texts.toString(), texts.contains("Downloads") && !texts.contains("Branded")); // the offline card
    }

    /** B3, G1: the Themes card -> the themes -> one theme -> its items open the web page, the experiment profile and
     *  the video player (with the video id). */
    @Test
    public void themesOpenTheirItems() throws Exception {
        V3Clients.signInNewTeacher("themes.teacher@school.example", "secret-23", "Rita");
        Activity home = home();
        step(home, "Thematics");
        step(home, "Gravity");
        step(home, "Why do things fall?");
        assertEquals("https://portal.sciencekit.example/gravity", next(WebViewScreen.class).getStringExtra("URL"));
        step(home, "Gravity in one minute");
        Intent video = next(MainYoutubePlayer.class);
        assertEquals("exampleVid1", video.getStringExtra("ID_VIDEO"));
        assertTrue(AppFlow.show(video).findViewById(R.id.youTubePlayerView).isShown());
        ((ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
        step(home, "Sound");
        step(home, "Map the noise");
        profile("exp-noise-map");
        AppFlow.show(new Intent(home, MainThematicsAlter.class)); // the system starts it as the manifest declares it
    }

    /** B4: the Branded card -> MainBrandedLabs' categories -> one category's experiments -> an experiment's profile. */
    @Test
    public void brandedLabsOpenAnExperiment() throws Exception {
        V3Clients.signInNewTeacher("branded.teacher@school.example", "secret-24", "Eva");
        step(home(), "Branded");
        Activity labs = AppFlow.show(next(MainBrandedLabs.class));
        AppFlow.runFor(1_500);
        assertTrue(ScreenDump.texts(labs).containsAll(List.of("SportLab", "KitchenLab")));
        step(labs, "SportLab");
        List<String> texts = ScreenDump.texts(labs); // SportLab's own experiments only
        assertTrue(texts.contains("Free fall") && !texts.contains("How strong is your tea?"));
        step(labs, "Rolling down a ramp");
        Activity screen = AppFlow.show(profile("exp-ramp"));
        AppFlow.runFor(3_000);
        assertTrue(ScreenDump.texts(screen).contains("A board, books, a marble"));
    }

    /** B2: a news card of each kind opens its target: the experiment profile, the quiz (its profile), the web page. */
    @Test
    public void newsOpenTheirTargets() throws Exception {
        V3Clients.signInNewTeacher("news.teacher@school.example", "secret-25", "Sara");
        Activity home = home();
        step(home, "New: free fall experiment");
        profile("exp-free-fall");
        step(home, "Test yourself: motion");
        Intent quiz = next(MainQuizzes.class);
        assertEquals("quiz-motion", quiz.getStringExtra("idQuiz"));
        HomeSteps.scrollTo(home, "Test yourself: motion", 2);
        step(home, "Science week ideas");
        assertEquals("https://portal.sciencekit.example/science-week", next(WebViewScreen.class).getStringExtra("URL"));
        Activity quizScreen = AppFlow.show(quiz);
        AppFlow.runFor(2_000);
        assertTrue(ScreenDump.texts(quizScreen).contains("Speed, velocity and acceleration")); // the quiz's profile
    }

    /** The screen the app starts next, of the class given. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = AppFlow.nextStartedActivity(2_000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The experiment profile started next, of the experiment given. */
    private static Intent profile(String experiment) throws InterruptedException {
        Intent next = next(GenericActivity.class);
        assertEquals(ProfileExperimentFragment.class.getName(), next.getStringExtra("container"));
        assertEquals(experiment, next.getBundleExtra("TAF").getString("TAG_I"));
        return next;
    }

    /** The bottom bar's labels: the texts from "Home" to "Sidebar". */
    private static List<String> bar(List<String> texts) {
        return texts.subList(texts.indexOf("Home"), texts.indexOf("Sidebar") + 1);
    }
}
