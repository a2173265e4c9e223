/*
 * Holds one eagerly created instance, shared through INSTANCE.
 */
package unnamed;

public final class SharedInstance2 {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
