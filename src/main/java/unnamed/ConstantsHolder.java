/*
 * Holds the constant DEFAULT_VALUE of 0; loading the class constructs a SlotEntry(0).
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        new SlotEntry(0);
    }
}
