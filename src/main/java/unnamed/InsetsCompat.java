/*
 * Helper that lets a view decide how much of a set of system window insets it takes for itself.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsCompat {
    /**
     * insetsRect is both input and output: it is overwritten with the insets left over for views
     * underneath. localInsetsRect receives the part this view consumes, as filled by
     * View.computeSystemWindowInsets.
     */
    public static void computeInsets(View view, Rect insetsRect, Rect localInsetsRect) {
        WindowInsets windowInsets =
                view.computeSystemWindowInsets(
                        new WindowInsets.Builder()
                                .setSystemWindowInsets(Insets.of(insetsRect))
                                .build(),
                        localInsetsRect);
        Insets systemWindowInsets = windowInsets.getSystemWindowInsets();
        insetsRect.set(
                systemWindowInsets.left,
                systemWindowInsets.top,
                systemWindowInsets.right,
                systemWindowInsets.bottom);
    }
}
