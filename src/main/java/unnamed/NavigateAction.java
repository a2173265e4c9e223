/*
 * Function0 that runs a supplied action and then navigates. Kind 0 opens settings, and any other
 * kind moves to the Online shared screen; both return Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final AppNavigator navigator;

    public NavigateAction(Function0 function0, AppNavigator appNavigator, int i) {
        this.kind = i;
        this.action = function0;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        AppNavigator appNavigator = this.navigator;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                {
                    // The action runs first, so its effects land before navigation, and if it
                    // throws no navigation happens.
                    function0.invoke();
                    AppNavigator.openSettings$default(appNavigator, null, 3);
                    return unitValue;
                }
            default:
                {
                    function0.invoke();
                    appNavigator.navigate(new SharedScreen.Online(null, null, 3, null));
                    return unitValue;
                }
        }
    }
}
