/*
 * Action for the over-launcher pause menu that, by variant, opens the manual subpage, steps back,
 * or opens the System page. The navigation state is read from the UI at invocation time and turned
 * into a new state that is passed to the actions' navigate callback. The two constructors store
 * the same fields and differ only in argument order.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseNavigationKt;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseUi;

public final class PauseMenuAction implements Function0 {
    public final OverLauncherPauseUi ui;
    public final OverLauncherPauseActions actions;
    public final int variant;

    public PauseMenuAction(OverLauncherPauseActions overLauncherPauseActions, OverLauncherPauseUi overLauncherPauseUi, int variant) {
        this.variant = variant;
        this.actions = overLauncherPauseActions;
        this.ui = overLauncherPauseUi;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        int variant = this.variant;
        OverLauncherPauseActions overLauncherPauseActions = this.actions;
        OverLauncherPauseUi overLauncherPauseUi = this.ui;
        switch (variant) {
            case 0:
                UnaryCallback unaryCallback = overLauncherPauseActions.navigate;
                PauseNavState pauseNavState = overLauncherPauseUi.nav;
                // A subpage named "manual" is opened under the key "manual", and the resulting
                // state goes to navigate.
                unaryCallback.invoke(pauseNavState.openSubPage(new PauseSubPage("manual", null, false, null, 14, null), "manual"));
                return unitValue;
            case 1:
                // Variants 1 and 2 behave the same: handleBack receives the current state together
                // with both the navigate and exit callbacks.
                PauseNavigationKt.handleBack(overLauncherPauseUi.nav, overLauncherPauseActions.navigate, overLauncherPauseActions.exit);
                return unitValue;
            case 2:
                PauseNavigationKt.handleBack(overLauncherPauseUi.nav, overLauncherPauseActions.navigate, overLauncherPauseActions.exit);
                return unitValue;
            default:
                overLauncherPauseActions.navigate.invoke(overLauncherPauseUi.nav.openPage(PausePage.System));
                return unitValue;
        }
    }

    /**
     * Same fields as the other constructor, with the UI first and the actions second.
     */
    public PauseMenuAction(OverLauncherPauseUi overLauncherPauseUi, OverLauncherPauseActions overLauncherPauseActions, int variant) {
        this.variant = variant;
        this.ui = overLauncherPauseUi;
        this.actions = overLauncherPauseActions;
    }
}
