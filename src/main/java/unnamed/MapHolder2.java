/*
 * Holds one HashMap, created empty with each instance and never replaced.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder2 {
    public final HashMap map = new HashMap<>();
}
