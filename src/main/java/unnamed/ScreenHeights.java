/*
 * Computes the usable height of a window: display height minus the top of the visible frame and
 * any part of its bottom that extends past the display.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class ScreenHeights {
    public static final ScreenHeights INSTANCE = new ScreenHeights();

    public final int getVisibleHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int i2 = rect.top;
        int i3 = rect.bottom;
        // Example: display 2000, frame top 50 and bottom 2000 gives 2000 - 50 = 1950.
        i3 = i3 > i ? i3 - i : 0;
        return i - (i2 + i3);
    }
}
