/*
 * Computes once, at class load, whether the manufacturer string matches and the model is one of
 * two listed model codes.
 */
package unnamed;

import android.os.Build;

public abstract class TvDeviceDetector {
    public static final boolean IS_AMAZON_FIRE_TV = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
}
