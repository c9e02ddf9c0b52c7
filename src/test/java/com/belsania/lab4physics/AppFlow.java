package com.belsania.lab4physics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.coroutines.ContinuationInterceptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Follows the app from screen to screen as Android would: each activity it starts is created and shown. */
public final class AppFlow {

    private AppFlow() {
    }

    /** Waits (running the main looper) until the app starts an activity; null if none within the time. */
    public static Intent nextStartedActivity(long millis) throws InterruptedException {
        // The deadline uses wall-clock time because idle() does not advance the looper clock,
        // while background threads need real time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is taken off Robolectric's queue, so a second call waits for the
            // next one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the app's clock and threads run (delayed main-looper work, background loading) for the time given. */
    public static void runFor(long millis) throws InterruptedException {
        // Each step moves the looper clock 100 ms and sleeps as long, so background work keeps
        // pace. Time rounds up to whole steps: runFor(250) runs 300 ms, and runFor(0) runs
        // nothing.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Creates, starts and resumes the activity the intent names. Animations are off, as a device can set them: an
     *  endless one (a loading spinner) would otherwise keep the main looper from ever being idle. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) throws ClassNotFoundException {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // The intent must name its component; an implicit intent fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // This must come before the activity is built, so the new composition's first dispatch is
        // not left waiting.
        releaseComposeDispatcher();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Compose's main dispatcher is one per JVM (Robolectric keeps it from test to test): a dispatch it had posted as
     *  the last test ended was dropped with that test's looper, and it would wait for it for ever, recomposing
     *  nothing. Runs what it holds, which also lets it post again. */
    private static void releaseComposeDispatcher() {
        try {
            Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
            Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
            callback.setAccessible(true);
            ((Choreographer.FrameCallback) callback.get(dispatcher)).doFrame(SystemClock.uptimeMillis() * 1_000_000);
        } catch (ReflectiveOperationException e) {
            // If the dispatcher's field is renamed or missing, every screen test fails here rather
            // than hanging.
            throw new IllegalStateException(e);
        }
    }
}
