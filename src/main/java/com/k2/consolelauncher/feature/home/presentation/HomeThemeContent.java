package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadgesKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeViewKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.SpotlightMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import androidx.compose.runtime.State;
import unnamed.HorizontalArrangement;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Dp;
import unnamed.ComposeErrors;
import java.lang.Object;
import androidx.compose.ui.Modifier;
import unnamed.ModuleCollector;
import unnamed.InsetsOffset;
import unnamed.Insets;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import unnamed.PaddingModifier;
import kotlin.Unit;
import unnamed.LayoutScope;

/** The inner themed surface. */
public final class HomeThemeContent implements Function3 {
    public final HomeThemes theme;
    public final MainScreenViewModel viewModel;
    public final boolean loungeEnabled;
    public final State arrivalCue;
    public final State pauseCueActive;

    public HomeThemeContent(HomeThemes theme, MainScreenViewModel mainScreenViewModel, boolean loungeEnabled, State arrivalCue, State pauseCueActive) {
        this.theme = theme;
        this.viewModel = mainScreenViewModel;
        this.loungeEnabled = loungeEnabled;
        this.arrivalCue = arrivalCue;
        this.pauseCueActive = pauseCueActive;
    }

    /**
     * Draws the selected theme's home menu, then at most one badge pinned to the top-end corner of
     * the inner scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final LayoutScope innerScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When the caller has not said whether innerScope changed (both bits of mask 6 clear), ask
        // the composer: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerScope) ? 4 : 2;
        }
        // The body is skipped only when innerScope is reported unchanged and bit 1 does not force
        // a run; otherwise it recomposes.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            final HomeThemes currentTheme = this.theme;
            // Each theme gets its own replace group with a distinct key, so switching themes swaps
            // the whole subtree instead of carrying remembered state from one menu into another.
            switch (currentTheme.ordinal()) {
                case 0:
                    composer.startReplaceGroup(1421371961);
                    SpotlightMenuKt.SpotlightMenu(this.viewModel, composer, 0);
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceGroup(1421374392);
                    BackdropMenuKt.BackdropMenu(this.viewModel, composer, 0);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(1421376726);
                    CanvasMenuKt.CanvasMenu(this.viewModel, null, composer, 0);
                    composer.endGroup(false);
                    break;
                case 3:
                    composer.startReplaceGroup(1421378998);
                    StreamMenuKt.StreamMenu(this.viewModel, composer, 0);
                    composer.endGroup(false);
                    break;
                case 4:
                    composer.startReplaceGroup(1421381343);
                    // The lounge flag is true only when no stacked stream is provided through
                    // LocalStackedStream and the lounge is enabled.
                    LoungeViewKt.LoungeView(this.viewModel, !((Boolean) composer.consume(StackedStreamHomeKt.LocalStackedStream)).booleanValue() && this.loungeEnabled, null, composer, 0);
                    composer.endGroup(false);
                    break;
                default:
                    // Any ordinal outside 0..4 is treated as an invalid branch and throws.
                    throw ComposeErrors.invalidWhenBranch(1421370507, composer, false);
            }
            ClLayout layout = (ClLayout) composer.consume(ClLayoutKt.LocalClLayout);
            final Insets insets = StableInsetsKt.stableInsets(composer);
            float inset = ModuleCollector.asPaddingValues(new InsetsOffset(insets, 16), composer).topPadding();
            // every theme except Canvas leaves room for the layout's header
            final int hasChrome = currentTheme == HomeThemes.Canvas ? 0 : 1;
            final float chrome = layout.headerHeight + layout.headerGap;
            // Worked example with a top inset of 24, header 48 and gap 8: 24 + 56 + 12 = 92, above
            // the floor of 84, so 92 is used. Canvas with the same inset gives 24 + 12 = 36, above
            // its floor of 16. With no top inset a header theme still gets at least 84.
            Dp dpValue = (Dp) ComposeErrors.coerceAtLeast(hasChrome != 0 ? inset + chrome + 12.0f : inset + 12.0f, new Dp(hasChrome != 0 ? 84.0f : 16.0f));
            // The vertical offset computed above becomes the badge's top padding, with 16 of end
            // padding from the corner.
            final Modifier badgeModifier = PaddingModifier.padding(innerScope.align(Modifier.Companion, HorizontalArrangement.TOP_END), 0.0f, dpValue.value, 16.0f, 0.0f, 9);
            ArrivalCue cue = (ArrivalCue) this.arrivalCue.getValue();
            // An arrival cue takes priority over the pause cue. The empty else-group keeps the
            // group structure the same shape in every state.
            if (cue != null) {
                composer.startReplaceGroup(1113898410);
                HomeNotificationBadgesKt.HomeNotificationBadge(cue.source, cue.title, cue.body, badgeModifier, composer, 0);
                composer.endGroup(false);
            } else if ((Boolean) this.pauseCueActive.getValue()) {
                composer.startReplaceGroup(1114047985);
                final MainScreenViewModel model = this.viewModel;
                // Both callbacks are remembered and rebuilt only when the model instance changes,
                // so their identity stays stable across recompositions.
                boolean modelChanged = composer.changedInstance(model);
                Object onOpenPause = composer.rememberedValue();
                final Object empty = Composer.Companion.getEmpty();
                if (modelChanged || onOpenPause == empty) {
                    onOpenPause = new MainScreenKt$HomeThemeContent$2$1$1$1(model);
                    composer.updateRememberedValue(onOpenPause);
                }
                modelChanged = composer.changedInstance(model);
                Object onLongPauseCue = composer.rememberedValue();
                if (modelChanged || onLongPauseCue == empty) {
                    onLongPauseCue = new MainScreenKt$HomeThemeContent$2$1$2$1(model);
                    composer.updateRememberedValue(onLongPauseCue);
                }
                PauseServiceCueKt.PauseServiceCue((Function0) onOpenPause, (Function0) onLongPauseCue, badgeModifier, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1114167149);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
