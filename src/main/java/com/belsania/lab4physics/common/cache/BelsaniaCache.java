/*
 * Keeps arbitrary objects under string keys in a HashMap owned by each instance. Instances come
 * only from build(), which gives a fresh, empty map every time. get casts the stored value to the
 * caller's type.
 */
package com.belsania.lab4physics.common.cache;

import java.util.HashMap;

public class BelsaniaCache {

    private HashMap<String, Object> mHashMap = null;

    private BelsaniaCache() {
        this.mHashMap = new HashMap<>();
    }

    public static BelsaniaCache build() {
        return new BelsaniaCache();
    }

    public void put(String id, Object dataSet) {
        this.mHashMap.put(id, dataSet);
    }

    /**
     * Returns null for an unknown key. The cast is unchecked because of erasure, so a value of the
     * wrong type fails only where the caller uses the result.
     */
    public <T> T get(String id, Class<T> classOfT) throws ClassCastException {
        return (T) this.mHashMap.get(id);
    }

}
