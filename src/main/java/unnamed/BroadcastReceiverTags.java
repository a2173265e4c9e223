/*
 * Exposes one constant tag, built by WorkManagerLogger.createTag from a fixed name.
 */
package unnamed;

public abstract class BroadcastReceiverTags {
    public static final String TAG = WorkManagerLogger.createTag("BrdcstRcvrCnstrntTrckr");
}
