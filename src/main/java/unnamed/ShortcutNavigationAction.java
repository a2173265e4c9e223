/*
 * A navigation callback that, for each mode value, null-checks the supplied navigator and then
 * passes the captured shortcut's id to onNavigate, returning Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

public final class ShortcutNavigationAction implements UnaryCallback {
    public final int mode;
    public final UnaryCallback onNavigate;
    public final ShortcutData shortcut;

    public ShortcutNavigationAction(UnaryCallback onNavigate, ShortcutData shortcut, int mode) {
        this.mode = mode;
        this.onNavigate = onNavigate;
        this.shortcut = shortcut;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShortcutData shortcutData = this.shortcut;
        UnaryCallback callback = this.onNavigate;
        // The argument must be an AppNavigator; any other type throws ClassCastException.
        AppNavigator appNavigator = (AppNavigator) arg;
        switch (mode) {
            case 0:
                // Throws on a null navigator before the callback runs, so onNavigate is never
                // reached in that case.
                appNavigator.getClass();
                // Requires a non-null shortcut, since its id is read here.
                callback.invoke(shortcutData.id);
                return unitValue;
            default:
                appNavigator.getClass();
                callback.invoke(shortcutData.id);
                return unitValue;
        }
    }
}
