// Stand-in for Icepick (frankiesardo/icepick), written from Lab4Physics's calls; not the library's code.
package icepick;

import android.os.Bundle;

/** Custom (de)serialisation of one field type into a Bundle. */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
