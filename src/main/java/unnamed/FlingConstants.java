/*
 * Caches the platform scroll friction and a deceleration exponent, ln 0.78 over ln 0.9 (about
 * 2.358), plus that value minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
    public static final double decelerationRate = Math.log(0.78) / Math.log(0.9);
    public static final double decelerationOffset = decelerationRate - 1.0;

}
