/*
 * Holds one shared log tag, created once through WorkManagerLogger.createTag.
 */
package unnamed;

public abstract class BatteryChargeTrackerTags {
    public static final String TAG = WorkManagerLogger.createTag("BatteryChrgTracker");
}
