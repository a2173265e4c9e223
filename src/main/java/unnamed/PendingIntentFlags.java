/*
 * Flag constant chosen once at class load: 33554432 on SDK 31 and up, otherwise 0.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutabilityFlag;

    static {
        mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
