/*
 * Callback that hides a dialog and then opens settings through the AppNavigator; kind chooses
 * which arguments are passed.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;

public final class HomeNavigationAction implements NullaryCallback {
    public final int kind;
    public final AppNavigator navigator;
    public final StateValue dialogVisible;

    public HomeNavigationAction(AppNavigator appNavigator, StateValue stateValue, int i) {
        this.kind = i;
        this.navigator = appNavigator;
        this.dialogVisible = stateValue;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        StateValue dialogVisible = this.dialogVisible;
        AppNavigator appNavigator = this.navigator;
        switch (this.kind) {
            // Kind 0 passes "HomeScreen" with 2, and any other kind passes null with 3; both
            // branches return the unit value, so the caller gets no result.
            case 0:
                dialogVisible.setValue(Boolean.FALSE);
                AppNavigator.openSettings$default(appNavigator, "HomeScreen", 2);
                return unit;
            default:
                dialogVisible.setValue(Boolean.FALSE);
                AppNavigator.openSettings$default(appNavigator, null, 3);
                return unit;
        }
    }
}
