/*
 * Reports a width, a height and a map; b() returns null unless an implementation overrides it.
 */
package unnamed;

import java.util.Map;

public interface MeasureResult {

    default UnaryCallback b() {
        return null;
    }

    Map a();

    void c();

    int getHeight();

    int getWidth();
}
