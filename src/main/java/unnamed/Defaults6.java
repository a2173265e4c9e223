/*
 * Exposes a zero constant; the static block reads Marker.INSTANCE, which forces Marker's class
 * initialization.
 */
package unnamed;

public abstract class Defaults6
{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Marker marker = Marker.INSTANCE;
    }
}
