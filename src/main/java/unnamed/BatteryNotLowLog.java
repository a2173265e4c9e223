/*
 * Holds one log tag, built once when the class first loads.
 */
package unnamed;

public abstract class BatteryNotLowLog {
    public static final String TAG;

    static {
        TAG = WorkManagerLogger.createTag("BatteryNotLowTracker");
    }
}
