package com.belsania.lab4physics;

import org.robolectric.RuntimeEnvironment;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belsania.lab4physics.app.BelsaNiaAppIntro;
import com.belsania.lab4physics.dashboard.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not part of the test suite): starts the backend replacement on 127.0.0.1, launches
 * the launcher activity under Robolectric, follows the app from screen to screen as a new user who taps through
 * the intro, prints what each screen shows and saves a screenshot of the last one as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started and the config rewritten before the launcher runs, so the app's
        // first requests already go to the local port.
        TestBackend.start();
        Activity screen = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        print(screen);
        // At most five further screens are followed; the loop ends sooner when no activity is
        // started within ten seconds.
        for (int step = 0; step < 5; step++) {
            // Only the intro waits for a tap; on any other screen the loop just waits for whatever
            // activity it starts next.
            if (screen instanceof BelsaNiaAppIntro) {
                View done = screen.findViewById(com.github.paolorotolo.appintro.R.id.done);
                System.out.println("   (tapping Done)");
                done.performClick();
            }
            Intent next = AppFlow.nextStartedActivity(10_000);
            if (next == null) {
                break;
            }
            screen = AppFlow.show(next);
            print(screen);
        }
        // The path is relative to the working directory the test runs in.
        File shot = new File("target/start-screen.png");
        ScreenDump.screenshot(screen, shot);
        System.out.println("screenshot of the last screen: " + shot.getAbsolutePath());
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : ScreenDump.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
