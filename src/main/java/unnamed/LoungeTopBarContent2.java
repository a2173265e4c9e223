/*
 * Composable body that draws the lounge top bar for the current tab. It works out whether the bar
 * is inactive and supplies remembered callbacks for tab actions, back and search. Each callback is
 * cached in the composer and rebuilt only when an object it captures changes instance, so
 * recompositions reuse the same callback objects. The settings callback is passed straight from
 * the top view state without caching.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeTopBarKt;

public final class LoungeTopBarContent2 implements ComposeLambda2 {
    public final boolean showBack;
    public final boolean compact;
    public final ScreenState screenState;
    public final TopViewState viewState;
    public final LoungeViewModel viewModel;
    public final AppNavigator navigator;
    public final LoungeMetrics metrics;
    public final StateHolder tabState;

    public LoungeTopBarContent2(
            boolean compact,
            TopViewState topViewState,
            boolean showBack,
            LoungeMetrics metrics,
            AppNavigator navigator,
            LoungeViewModel viewModel,
            ScreenState screenState,
            StateHolder tabState) {
        this.compact = compact;
        this.viewState = topViewState;
        this.showBack = showBack;
        this.metrics = metrics;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.tabState = tabState;
    }

    @Override
    public Object invoke(Object obj,
                         Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = (Integer) obj2;

        // Execution is requested unless flags & 3 equals 2, the mark for unchanged input. When
        // execution is not requested, the whole group is skipped below.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            LoungeTab currentTab = (LoungeTab) this.tabState.getValue();
            boolean inactive;

            // A non-compact bar is inactive when the topOverlayEnter value read from the composer
            // is false, and a compact bar is never inactive. Each branch opens its own replace
            // group with a distinct key and closes it, so the composer keeps the two branches
            // apart.
            if (!this.compact) {
                composer.startReplaceGroup(-826902934);
                Object resolvedEnter = composer.consume(StackedStreamHomeKt.topOverlayEnter);
                inactive = !(Boolean) resolvedEnter;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(135814059);
                inactive = false;
                composer.endGroup(false);
            }

            TopViewState state = this.viewState;
            NoArgCallback onSettingsClick = state.onSettingsPressed;
            AppNavigator navigator = this.navigator;
            // Remembered values sit in slots that are read in call order. These three
            // rememberedValue calls must keep their order and run on every pass, or each callback
            // would be paired with another's slot.
            boolean stateChanged = composer.changedInstance(navigator);

            LoungeViewModel viewModel = this.viewModel;

            stateChanged |= composer.changedInstance(viewModel);

            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;

            // A slot still holding EMPTY means first composition. A changed navigator or view
            // model means the stored updater holds the previous instances, so a new one is stored.
            if (stateChanged || rememberedValue == empty) {
                rememberedValue = new HomeStateUpdater(21, navigator, viewModel);
                composer.updateRememberedValue(rememberedValue);
            }

            UnaryCallback onTabAction = (UnaryCallback) rememberedValue;
            // Back depends only on the navigator, so only a new navigator instance rebuilds it.
            boolean dirty = composer.changedInstance(navigator);
            Object backAction = composer.rememberedValue();

            if (dirty || backAction == empty) {
                backAction = new NavigateAction2(navigator, 6);
                composer.updateRememberedValue(backAction);
            }

            NoArgCallback onBack = (NoArgCallback) backAction;

            ScreenState screenState = this.screenState;
            boolean screenChanged = composer.changedInstance(screenState);
            Object screenAction = composer.rememberedValue();

            // The search action is keyed on screenState alone.
            if (screenChanged || screenAction == empty) {
                screenAction = new ScreenStateAction(screenState, 0);
                composer.updateRememberedValue(screenAction);
            }

            NoArgCallback onOpenSearch = (NoArgCallback) screenAction;

            // The two nulls and the trailing 0 fill the remaining parameters. The 0 passes no
            // change flags to the bar.
            LoungeTopBarKt.LoungeTopBar(
                    currentTab,
                    this.showBack,
                    state,
                    inactive,
                    this.metrics,
                    onTabAction,
                    onBack,
                    onOpenSearch,
                    onSettingsClick,
                    null,
                    null,
                    composer,
                    0
            );
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
