/*
 * Static setters for the display-cutout layout mode on window layout params.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowCutoutHelper {
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is the platform's short-edges mode, and 3 its always mode.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
