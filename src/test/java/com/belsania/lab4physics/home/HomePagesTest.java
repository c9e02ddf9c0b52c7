package com.belsania.lab4physics.home;

import static com.belsania.lab4physics.account.AccountFlowTest.home;
import static com.belsania.lab4physics.account.AccountFlowTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.integration.dao.cloud.Lab4USG;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;
import com.belsania.lab4physics.mvvm.ui.views.home.WebViewScreen;
import com.belsania.lab4physics.mvvm.ui.views.home.WebViewTutorIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** B5, B6, B8, B9, B10: the home's portal button, side-menu pages and help, from a signed-in user's home. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Before
    public void startServer() throws Exception {
        // No log-out here: home() signs a new user in for each test.
        TestBackend.start();
    }

    /** B5: a Spanish-speaking student's TutorIA opens the tutor with the user's id, e-mail and token. */
    @Test
    @Config(qualifiers = "es")
    public void studentOpensTutorIA() throws Exception {
        // Runs under the "es" qualifier, as on a Spanish-speaking user's device.
        Activity home = home("tutor.student@school.example", "STUDENT");
        step(home, "TutorIA");
        Intent tutor = AppFlow.nextStartedActivity(2_000);
        assertEquals(WebViewTutorIA.class.getName(), tutor.getComponent().getClassName());
        String url = tutor.getStringExtra("URL");
        // The URL is the failure message. The e-mail must follow user_id and come before
        // user_token.
        assertTrue(url, url.contains("/tutoria?user_id=") && url.contains("&user_email=tutor.student@school.example&user_token="));
    }

    /** B6: a Spanish-speaking teacher's portal opens in the web view, whose share action sends the page's link. */
    @Test
    @Config(qualifiers = "es")
    public void teacherOpensAndSharesThePortal() throws Exception {
        Activity home = home("portal.teacher@school.example");
        // The button's label starts with a space, as the screen gives it.
        step(home, " Portal");
        Intent portal = AppFlow.nextStartedActivity(2_000);
        assertEquals(WebViewScreen.class.getName(), portal.getComponent().getClassName());
        Activity page = AppFlow.show(portal);
        assertEquals("https://portal.sciencekit.example/", lastUrl(page));
        step(page, "Share Button");
        // The started intent is a chooser; the send intent it offers is its EXTRA_INTENT.
        Intent share = AppFlow.nextStartedActivity(2_000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    /** B9: the side menu's blog and privacy pages load their sites; "about us" shows the company text. */
    @Test
    public void sideMenuPagesOpen() throws Exception {
        Activity home = home("pages.teacher@school.example");
        step(home, "Blog");
        // The blog loads in a web view inside the home, so no new activity is read here.
        assertEquals("https://acme-labs.example/en/blog/", lastUrl(home));
        step(home, "Aboutus");
        assertTrue(ScreenDump.texts(home).contains(home.getString(R.string.about_about_us_text)));
        step(home, "Settings privacy");
        assertEquals("https://company-site.example/es/privacidad-y-terminos-app/", lastUrl(home));
    }

    /** B10: help's buttons open the help centre and the website in the browser. */
    @Test
    public void helpOpensHelpCentreAndWebsite() throws Exception {
        Activity home = home("help.teacher@school.example");
        step(home, "Support");
        step(home, home.getString(R.string.main_btn_helpcenter2));
        assertEquals("https://helpcenter.example/hc/es", AppFlow.nextStartedActivity(2_000).getDataString());
        step(home, home.getString(R.string.biology_support_website_text));
        assertEquals("https://website.example/en/home/", AppFlow.nextStartedActivity(2_000).getDataString());
    }

    /** B8: a premium teacher's bottom bar has the courses tab, whose page says it comes soon. */
    @Test
    public void premiumTeacherSeesCoursesSoon() throws Exception {
        // The class is joined through the API before the home opens, so the home already sees the
        // teacher as premium.
        HashMap<String, String> code = new HashMap<>();
        code.put("user_id", V3Clients.signInNewTeacher("courses.teacher@school.example", "secret-10", "Ines").getId());
        code.put("code", "PHYS7A-2025");
        Lab4USG.getInstance().getApiV1().userGroupAddWithCode(code);
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        AppFlow.runFor(3_000);
        step(home, "User pronoun she");
        step(home, "OK");
        step(home, home.getString(R.string.home_activacion_cta));
        assertTrue(ScreenDump.texts(home).contains(home.getString(R.string.soon)));
    }

    /** The page the last web view shown loaded. */
    private static String lastUrl(Activity activity) {
        // The texts are read only so that the page is laid out and its web views attached.
        ScreenDump.texts(activity); // lays the page out
        // A one-element array carries the result out of the recursion.
        WebView[] last = new WebView[1];
        find(activity.getWindow().getDecorView(), last);
        // This is the URL last handed to the web view, not a page actually fetched.
        return shadowOf(last[0]).getLastLoadedUrl();
    }

    private static void find(View view, WebView[] last) {
        // Only attached web views count; the walk is depth-first, so the last one in tree order
        // wins.
        if (view instanceof WebView && view.isAttachedToWindow()) {
            last[0] = (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }
}
