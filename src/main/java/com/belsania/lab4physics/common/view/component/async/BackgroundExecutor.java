package com.belsania.lab4physics.common.view.component.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads shared by the loaders of this package, and the way back to the main thread.
 */
final class BackgroundExecutor {

    private static final AtomicInteger COUNT = new AtomicInteger();

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "belsania-async-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private BackgroundExecutor() {
    }

    /** Runs the action on the main thread (posted to the main Looper). */
    static void postToMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
