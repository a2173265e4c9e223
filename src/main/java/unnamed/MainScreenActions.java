/*
 * A no-argument callback bound to a main-screen view model and a selector code. Invoking it runs
 * one top-bar action and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.TopViewStateKt;

public final class MainScreenActions implements NullaryCallback {
    public final MainScreenViewModel $model;
    public final int $this_run;

    public MainScreenActions(final MainScreenViewModel model, final int $this_run) {
        this.$model = model;
        this.$this_run = $this_run;
    }

    @Override
    public final Object invoke() {
        UnitValue f = UnitValue.INSTANCE;
        // Code 0 runs the primary action and 1 the secondary. Any other value, including
        // negatives, runs the tertiary.
        switch ($this_run) {
            case 0: {
                // reading the static makes sure TopViewStateKt is initialized
                StatusLocal local = TopViewStateKt.quickStatusLocal;
                $model.topBar.primaryAction();
                return f;
            }
            case 1: {
                StatusLocal local = TopViewStateKt.quickStatusLocal;
                $model.topBar.secondaryAction();
                return f;
            }
            default: {
                StatusLocal local = TopViewStateKt.quickStatusLocal;
                $model.topBar.tertiaryAction();
                return f;
            }
        }
    }
}
