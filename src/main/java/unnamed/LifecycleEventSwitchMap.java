/*
 * Lookup table, built once at class load, that maps each hk4 constant's ordinal to a fixed case
 * number from 1 to 7. Each number is set in the code and does not depend on the order of the
 * constants.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$hk4;

    static {
        // The array is sized by the constant count at run time. Each entry is set in its own try,
        // so a constant missing at run time is skipped and its slot stays 0.
        int[] nArray = new int[hk4.values().length];
        try {
            nArray[hk4.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[hk4.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$hk4 = nArray;
    }
}
