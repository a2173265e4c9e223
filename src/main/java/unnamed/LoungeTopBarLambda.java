/*
 * Captures the arguments of a LoungeTopBarKt.LoungeTab call so it can be replayed later with only
 * a composer. On invoke it ignores the integer argument, normalizes a change mask built from the
 * constant 1, and forwards all eleven captured fields in constructor order. It then returns the
 * shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeTopBarKt;

public final class LoungeTopBarLambda implements BinaryInvokable {
    public final LoungeTab tab;
    public final boolean showTitle;
    public final TopViewState topViewState;
    public final boolean editing;
    public final LoungeMetrics metrics;
    public final UnaryCallback topBar;
    public final NoArgCallback onBack;
    public final NoArgCallback onSettings;
    public final NoArgCallback onSearch;
    public final ActionChain modifier;
    public final FocusListener sheetHost;

    public LoungeTopBarLambda(LoungeTab tab, boolean showTitle, TopViewState topViewState, boolean editing, LoungeMetrics metrics, UnaryCallback topBar, NoArgCallback onBack, NoArgCallback onSettings, NoArgCallback onSearch, ActionChain modifier, FocusListener sheetHost, int changedFlags) {
        this.tab = tab;
        this.showTitle = showTitle;
        this.topViewState = topViewState;
        this.editing = editing;
        this.metrics = metrics;
        this.topBar = topBar;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.sheetHost = sheetHost;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        UiComposer composer = (UiComposer) p1;
        // The mask is the same on every call, whatever was captured, so its lowest bit is always
        // set before normalization.
        int flags = ChangedFlags.normalize(1);
        LoungeTopBarKt.LoungeTab(tab, showTitle, topViewState, editing, metrics, topBar, onBack, onSettings, onSearch, modifier, sheetHost, composer, flags);
        return UnitValue.INSTANCE;
    }
}
