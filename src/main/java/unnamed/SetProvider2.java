/*
 * Declares a single source of a set of keys for implementers to supply.
 */
package unnamed;

import java.util.Set;

public interface SetProvider2 {
    Set keys();
}
