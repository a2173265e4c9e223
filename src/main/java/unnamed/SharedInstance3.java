/*
 * Single shared CreationExtras instance exposed through INSTANCE, adding no members of its own.
 */
package unnamed;

public final class SharedInstance3 extends CreationExtras {
    public static final SharedInstance3 INSTANCE = new SharedInstance3();
}
