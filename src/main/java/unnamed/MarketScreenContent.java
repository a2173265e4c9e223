/*
 * Renders the market screen in two stages, with the stage chosen by kind. A kind-0 instance is
 * built by the constructor that takes hints first. When composed, it provides those hints through
 * the marketTheme composition local. Inside that scope it composes a kind-1 copy of itself
 * carrying the same captured values. The kind-1 instance is built by the constructor that takes
 * actions first. It places a full-width content box and hands every captured value to
 * MarketScreenLayout. Both stages skip their body and jump to the group end when the composer
 * allows it.
 */
package unnamed;

import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketHints;
import com.k2.consolelauncher.market.MarketLayoutSupportKt;
import com.k2.consolelauncher.market.MarketScreenLayout;
import com.k2.consolelauncher.market.MarketSearchState;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Map;

public final class MarketScreenContent implements BinaryInvokable {
    /**
     * Selects the branch in invoke. Only 0 and 1 are ever set: 0 by the hints-first constructor
     * and 1 by the actions-first constructor, which the default branch handles.
     */
    public final int kind;
    public final MarketActions actions;
    public final Function0 onClose;
    public final ClLayout layout;
    public final boolean isExpanded;
    public final MarketUiState uiState;
    public final String searchText;
    public final float contentWidth;
    public final float contentHeight;
    public final ClMotion motion;
    public final FocusListener onSelect;
    public final MarketSearchState searchState;
    public final boolean isLoading;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Map extras;
    public final FocusListener onOpen;
    public final boolean showHints;
    public final MutableState overlayState;
    /**
     * In the kind-0 stage this is the value bound to marketTheme. In the kind-1 stage it is passed
     * as the last argument to MarketScreenLayout.
     */
    public final MarketHints hints;

    /**
     * Builds the inner, kind-1 stage. Every argument is stored as given, and hints comes last
     * here.
     */
    public MarketScreenContent(MarketActions actions, Function0 onClose, ClLayout layout, boolean isExpanded, MarketUiState uiState, String searchText, float contentWidth, float contentHeight, ClMotion motion, FocusListener onSelect, MarketSearchState searchState, boolean isLoading, MutableState primaryState, MutableState secondaryState, Map extras, FocusListener onOpen, boolean showHints, MutableState overlayState, MarketHints hints) {
        this.kind = 1;
        this.actions = actions;
        this.onClose = onClose;
        this.layout = layout;
        this.isExpanded = isExpanded;
        this.uiState = uiState;
        this.searchText = searchText;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.motion = motion;
        this.onSelect = onSelect;
        this.searchState = searchState;
        this.isLoading = isLoading;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extras = extras;
        this.onOpen = onOpen;
        this.showHints = showHints;
        this.overlayState = overlayState;
        this.hints = hints;
    }

    /**
     * Takes a Composer and a boxed int of change flags. It always returns the shared unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean fallback = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first argument to shouldExecute is false only when the low two bits of
                // changed equal 2. For example, changed = 2 gives false and changed = 0 gives
                // true. The second argument is the lowest bit. When this returns false, the else
                // branch skips the group.
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    CompositionLocal compositionLocal = MarketLayoutSupportKt.marketTheme;
                    MarketHints marketHints = this.hints;
                    // Uses the actions-first constructor, so the remembered lambda is a kind-1
                    // instance. That instance runs only inside the scope where marketTheme
                    // provides this instance's hints.
                    ContextOps.provideLocal(compositionLocal.provides(marketHints), CoreUtils.rememberCachedState(797620527, new MarketScreenContent(actions, onClose, layout, isExpanded, uiState, searchText, contentWidth, contentHeight, motion, onSelect, searchState, isLoading, primaryState, secondaryState, extras, onOpen, showHints, overlayState, hints), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2 ? true : fallback, changed2 & 1)) {
                    // fillWidth with a fraction of 1.0f makes the box span the full available
                    // width. MarketScreenLayout receives the captured values in the same order the
                    // kind-1 constructor stored them.
                    Collections2.contentBox(SizeModifier.fillWidth(ModifierCompanion.DEFAULT, 1.0f), null, CoreUtils.rememberCachedState(235438617, new MarketScreenLayout(actions, onClose, layout, isExpanded, uiState, searchText, contentWidth, contentHeight, motion, onSelect, searchState, isLoading, primaryState, secondaryState, extras, onOpen, showHints, overlayState, this.hints), composer2), composer2, 3078, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Builds the outer, kind-0 stage. hints comes first so that it can be provided before the
     * layout is composed.
     */
    public MarketScreenContent(MarketHints hints, MarketActions actions, Function0 onClose, ClLayout layout, boolean isExpanded, MarketUiState uiState, String searchText, float contentWidth, float contentHeight, ClMotion motion, FocusListener onSelect, MarketSearchState searchState, boolean isLoading, MutableState primaryState, MutableState secondaryState, Map extras, FocusListener onOpen, boolean showHints, MutableState overlayState) {
        this.kind = 0;
        this.hints = hints;
        this.actions = actions;
        this.onClose = onClose;
        this.layout = layout;
        this.isExpanded = isExpanded;
        this.uiState = uiState;
        this.searchText = searchText;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.motion = motion;
        this.onSelect = onSelect;
        this.searchState = searchState;
        this.isLoading = isLoading;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extras = extras;
        this.onOpen = onOpen;
        this.showHints = showHints;
        this.overlayState = overlayState;
    }
}
