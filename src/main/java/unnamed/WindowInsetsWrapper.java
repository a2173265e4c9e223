package unnamed;

import android.view.WindowInsets;

/**
 * Insets wrapper built either from platform WindowInsets or from another wrapper, in both cases
 * with the given root insets.
 */
public class WindowInsetsWrapper extends BaseInsetsImpl {
    public WindowInsetsWrapper(InsetsCompat2 rootInsets, WindowInsets platformInsets) {
        super(rootInsets, platformInsets);
    }

    public WindowInsetsWrapper(InsetsCompat2 rootInsets, WindowInsetsWrapper src) {
        super(rootInsets, src);
    }
}
