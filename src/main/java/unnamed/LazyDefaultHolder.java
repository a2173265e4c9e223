/*
 * Reads wp4.a's value once, at class initialization, and keeps it cast to vp4.
 */
package unnamed;

public abstract class LazyDefaultHolder {
    public static final vp4 instance;
    static {
        Object value = wp4.a.getValue();
        instance = (vp4) value;
    }
}
