/*
 * Builds one shared TouchEntryKey at class load from a JsonElementFactory created with 1.
 */
package unnamed;

public abstract class DefaultsHolder5 {
    public static final TouchEntryKey defaults;

    static {
        JsonElementFactory factory = new JsonElementFactory(1);
        defaults = new TouchEntryKey(factory);
    }
}
