package unnamed;

import android.view.View;

/**
 * Callback that receives the window insets dispatched to a view.
 */
public interface WindowInsetsListener {
    /**
     * Called with the insets dispatched to {@code view}; returns the insets to use.
     *
     * @param view   The View these insets are being dispatched to
     * @param insets The current insets to apply
     * @return The resulting insets
     */
    InsetsSnapshot
            applyWindowInsets(View view, InsetsSnapshot insets);
}
