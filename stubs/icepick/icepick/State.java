// Stand-in for Icepick (frankiesardo/icepick), written from Lab4Physics's calls; not the library's code.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that a generated {@code <Class>$$Icepick} helper saves and restores. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
