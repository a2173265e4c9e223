/*
 * Passes the window's layout attributes to WindowParamsUtil.update; a null window throws
 * NullPointerException first.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesApplier extends EdgeToEdgeBaseImpl {
    @Override
    public void applyTo(Window window) {
        window.getClass();
        WindowParamsUtil.update(window.getAttributes());
    }
}
