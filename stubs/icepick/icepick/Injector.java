// Stand-in for Icepick (frankiesardo/icepick), written from Lab4Physics's calls; not the library's code.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/** Base types of the generated {@code <Class>$$Icepick} helpers. */
public class Injector {

    /** Helper for plain objects (fragments, view models): state goes straight into the given Bundle. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Helper for views: the view's own state is wrapped in a Bundle together with its parent state. */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    /** Reads and writes fields under keys prefixed by the helper's class name. */
    public static class Helper {
        private static final String PARENT = "$$PARENT";

        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return baseKey + name;
        }

        public Parcelable getParent(Bundle state) {
            return state.getParcelable(key(PARENT));
        }

        public Bundle putParent(Parcelable parent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(key(PARENT), parent);
            return bundle;
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public byte getByte(Bundle state, String name) {
            return state.getByte(key(name));
        }

        public void putByte(Bundle state, String name, byte value) {
            state.putByte(key(name), value);
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        public float getFloat(Bundle state, String name) {
            return state.getFloat(key(name));
        }

        public void putFloat(Bundle state, String name, float value) {
            state.putFloat(key(name), value);
        }

        public Serializable getSerializable(Bundle state, String name) {
            return state.getSerializable(key(name));
        }

        public void putSerializable(Bundle state, String name, Serializable value) {
            state.putSerializable(key(name), value);
        }
    }
}
