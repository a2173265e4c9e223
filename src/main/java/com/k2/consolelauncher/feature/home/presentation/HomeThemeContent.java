/*
 * Renders the home surface for one chosen theme inside a box scope, then lays at most one corner
 * badge over it. A switch on the theme picks one of five menu composables, and each one gets the
 * shared view model. Badge placement depends on whether the theme is Canvas. After the menu is
 * drawn, a set arrival cue wins over the pause-service cue. The pause cue's two callbacks are
 * remembered, so they are rebuilt only when the view model instance changes.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadgesKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeViewKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.SpotlightMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import java.lang.Object;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;

/** The inner themed surface. */
public final class HomeThemeContent implements Function3 {
    public final HomeThemes theme;
    public final MainScreenViewModel viewModel;
    public final boolean loungeEnabled;
    /**
     * Holds an ArrivalCue or null; while it is non-null, its card is shown instead of the pause
     * cue.
     */
    public final State arrivalCue;
    /**
     * Boolean state, read only when no arrival cue is set.
     */
    public final State pauseCueActive;

    public HomeThemeContent(HomeThemes theme, MainScreenViewModel mainScreenViewModel, boolean loungeEnabled, State arrivalCue, State pauseCueActive) {
        this.theme = theme;
        this.viewModel = mainScreenViewModel;
        this.loungeEnabled = loungeEnabled;
        this.arrivalCue = arrivalCue;
        this.pauseCueActive = pauseCueActive;
    }

    /**
     * Called by Compose with the BoxScope, the Composer and the change flags, and returns Unit on
     * both paths. If the scope bits (6) are unset, the scope is compared here, adding 4 when it
     * changed and 2 when it did not. For example, flags 0 with an unchanged scope become 2, and 2
     * & 19 is 2, not 18, so shouldExecute is asked to run the body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final BoxScope innerScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerScope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            final HomeThemes currentTheme = this.theme;
            switch (currentTheme) {
                case Spotlight:
                    // Each theme branch opens its own keyed replace group, so switching themes
                    // swaps the whole menu subtree instead of reusing the previous theme's slots.
                    composer.startReplaceGroup(1421371961);
                    SpotlightMenuKt.SpotlightMenu(this.viewModel, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case Backdrop:
                    composer.startReplaceGroup(1421374392);
                    BackdropMenuKt.BackdropView(this.viewModel, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case Canvas:
                    composer.startReplaceGroup(1421376726);
                    CanvasMenuKt.CanvasMenu(this.viewModel, null, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case Stream:
                    composer.startReplaceGroup(1421378998);
                    StreamMenuKt.StreamMenu(this.viewModel, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case Lounge:
                    composer.startReplaceGroup(1421381343);
                    // The lounge flag is true only when LocalStackedStream reads false and
                    // loungeEnabled is true; with a stacked stream it is false whatever
                    // loungeEnabled holds.
                    LoungeViewKt.LoungeView(this.viewModel, !((Boolean) composer.consume(StackedStreamHomeKt.LocalStackedStream)).booleanValue() && this.loungeEnabled, null, composer, 0, 4);
                    composer.endReplaceGroup();
                    break;
                default:
                    // Any theme outside the five is treated as an invalid branch and throws.
                    composer.startReplaceGroup(1421370507);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // every theme except Canvas leaves room for the layout's header
            final int hasChrome = currentTheme == HomeThemes.Canvas ? 0 : 1;
            // The badge sits in the top-end corner, below the stable top inset (and the header),
            // with 16 of end padding; see MainScreenKt.homeBadgeModifier.
            final Modifier badgeModifier = MainScreenKt.homeBadgeModifier(innerScope, hasChrome != 0, composer, 0);
            // Read after the menu, so the badge is composed later in the box. Because the arrival
            // card takes precedence, the pause cue can appear only while no arrival cue is set.
            ArrivalCue cue = (ArrivalCue) this.arrivalCue.getValue();
            if (cue != null) {
                composer.startReplaceGroup(1113898410);
                HomeNotificationBadgesKt.ArrivalCard(cue.appLabel, cue.title, cue.text, badgeModifier, composer, 0);
                composer.endReplaceGroup();
            } else if ((Boolean) this.pauseCueActive.getValue()) {
                composer.startReplaceGroup(1114047985);
                final MainScreenViewModel model = this.viewModel;
                // Both callbacks sit in consecutive remembered slots and are rebuilt only when the
                // view model instance changes or the slot is still empty. Slots are matched by
                // position, so these two steps must keep this order.
                boolean modelChanged = composer.changedInstance(model);
                Object onOpenPause = composer.rememberedValue();
                final Object empty = Composer.Companion.getEmpty();
                if (modelChanged || onOpenPause == empty) {
                    onOpenPause = (Function0) () -> {
                        model.fixPauseService();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onOpenPause);
                }
                // Checked again because each changedInstance call reads its own slot.
                modelChanged = composer.changedInstance(model);
                Object onLongPauseCue = composer.rememberedValue();
                if (modelChanged || onLongPauseCue == empty) {
                    onLongPauseCue = (Function0) () -> {
                        model.dismissPauseServiceCue();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onLongPauseCue);
                }
                PauseServiceCueKt.PauseServiceCue((Function0) onOpenPause, (Function0) onLongPauseCue, badgeModifier, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The no-badge case still opens and closes an empty group, so the three cue
                // branches stay distinct in the group structure.
                composer.startReplaceGroup(1114167149);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing relevant changed, so the previously composed content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
