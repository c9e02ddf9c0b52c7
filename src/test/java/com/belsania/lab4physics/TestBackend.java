package com.belsania.lab4physics;

import com.belsania.lab4physics.backend.BackendServer;
import com.belsania.lab4physics.common.bussines.ConfigLoader;
import com.belsania.lab4physics.common.bussines.Lab4BC;

import java.lang.reflect.Field;

/**
 * The backend replacement (stubs/backend) on a free port of 127.0.0.1, and the app's config pointed at it: the
 * config strings name http://127.0.0.1:8089, which is rewritten to the port the server got.
 */
public final class TestBackend {
    private static final String CONFIGURED = "http://127.0.0.1:8089";
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; the server is built once per JVM and reused
            // by every later test.
            server = new BackendServer(0, "stubs/backend/data").start();
        }
        // This runs on every call, even when the server is reused.
        pointAppAtServer();
        return server;
    }

    /** Rewrites the URLs read from the config strings to the running server (after the app has started). */
    public static void pointAppAtServer() throws IllegalAccessException {
        ConfigLoader config = Lab4BC.getConfigLoader();
        String actual = "http://127.0.0.1:" + server.getPort();
        for (Field field : ConfigLoader.class.getDeclaredFields()) {
            // Only instance String fields are rewritten; static fields are left as they are.
            if (field.getType() == String.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                String value = (String) field.get(config);
                if (value != null && value.startsWith(CONFIGURED)) {
                    field.set(config, actual + value.substring(CONFIGURED.length()));
                }
            }
        }
    }
}
