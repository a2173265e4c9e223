/*
 * Stateless JsonElement2 used through its single shared INSTANCE.
 */
package unnamed;

public final class DefaultsHolder2 implements JsonElement2 {
    public static final DefaultsHolder2 INSTANCE = new DefaultsHolder2();
}
