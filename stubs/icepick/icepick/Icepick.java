// Stand-in for Icepick (frankiesardo/icepick), written from Lab4Physics's calls; not the library's code.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves and restores {@link State} fields through the generated {@code <Class>$$Icepick} helper of the
 * target's class, or of its nearest superclass that has one.
 */
public final class Icepick {

    private static final Injector NONE = new Injector();
    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    private static Injector injectorFor(Class<?> cls) {
        synchronized (INJECTORS) {
            Injector injector = INJECTORS.get(cls);
            if (injector != null) {
                return injector;
            }
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                injector = NONE;
            } else {
                try {
                    Class<?> helper = Class.forName(name + "$$Icepick", true, cls.getClassLoader());
                    injector = (Injector) helper.getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    Class<?> superclass = cls.getSuperclass();
                    injector = superclass == null ? NONE : injectorFor(superclass);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create state helper for " + name, e);
                }
            }
            INJECTORS.put(cls, injector);
            return injector;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).save(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) {
            return ((Injector.View<T>) injector).save(target, state);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.View) {
            return ((Injector.View<T>) injector).restore(target, state);
        }
        return state;
    }
}
