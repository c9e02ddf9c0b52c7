/*
 * Gson models implement this to supply a string key through id().
 */
package com.belsania.lab4physics.integration.model.gsonV2;

public interface IL4PGsonV2 {
    String id();
}
