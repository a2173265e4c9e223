package unnamed;

import android.view.KeyEvent;

/**
 * Callback taking a platform KeyEvent and returning a boolean result.
 */
public interface KeyEventListener {

    /**
     * Handles the given {@code event}.
     */
    boolean onKeyEvent(KeyEvent event);
}
