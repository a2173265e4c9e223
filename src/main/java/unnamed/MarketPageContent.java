/*
 * Composable body for a market page, run against a layout scope that supports weights. It emits a
 * node tagged market_header that holds the header. As siblings it then emits an optional category
 * tab row, an optional status banner, and animated content that fills the remaining weight and is
 * keyed on the UI state. Every input is a field captured at construction. The composer's
 * remembered slots cache the tab callback, the transition spec and the content key. The group and
 * slot calls must run in the same order on every recomposition, which is why each skipped branch
 * still opens and closes an empty replace group.
 */
package unnamed;

import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketNavKt;
import com.k2.consolelauncher.market.MarketPhase;
import com.k2.consolelauncher.market.MarketSearchState;
import com.k2.consolelauncher.market.MarketStatus;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.List;
import java.util.Map;

public final class MarketPageContent implements ComposeLambda32 {
    public final boolean showHeader;
    public final boolean isWide;
    public final MarketUiState uiState;
    public final String query;
    public final MarketActions actions;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final ClMotion motion;
    public final FocusListener onSearch;
    public final MarketSearchState searchState;
    public final boolean isRefreshing;
    public final Function0 onRetry;
    public final MutableState onOpenItem;
    public final MutableState onOpenDetail;
    public final Map extras;
    public final FocusListener onBack;
    public final boolean isCompact;

    public MarketPageContent(boolean showHeader, boolean isWide, MarketUiState uiState, String query, MarketActions actions, float horizontalPadding, float verticalPadding, ClMotion motion, FocusListener onSearch, MarketSearchState searchState, boolean isRefreshing, Function0 onRetry, MutableState onOpenItem, MutableState onOpenDetail, Map extras, FocusListener onBack, boolean isCompact) {
        this.showHeader = showHeader;
        this.isWide = isWide;
        this.uiState = uiState;
        this.query = query;
        this.actions = actions;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.motion = motion;
        this.onSearch = onSearch;
        this.searchState = searchState;
        this.isRefreshing = isRefreshing;
        this.onRetry = onRetry;
        this.onOpenItem = onOpenItem;
        this.onOpenDetail = onOpenDetail;
        this.extras = extras;
        this.onBack = onBack;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        LayoutScope scope = (LayoutScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        scope.getClass();
        // When the caller has not recorded whether scope changed, the composer is asked and the
        // matching bit is set: 4 if changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // If the composer reports nothing to do, the whole group is skipped and the method returns
        // without emitting anything.
        if (!composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            composer.skipToGroupEnd();
            return UnitValue.UNIT;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        ActionChain tagged = ModifierTag.withTag(companion, "market_header");
        RowColumnMeasurePolicy measurePolicy = RowColumnLayout.columnPolicy(ComposeUtilsKt.verticalTop, HorizontalArrangement.start, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionContext locals = composer.currentLocals();
        ActionChain modifier = DrawContextHelper.materialize(composer, tagged);
        ComposeNodeDefaults.INSTANCE.getClass();
        ComposeNodeFactory factory = ComposeNodeSlots.nodeFactory;
        // Creates the node on first insertion or reuses the existing one, then pushes the measure
        // policy, locals, key hash and modifier into it before any children are emitted.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
        ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
        ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(keyHash));
        ComposeUtils.reconcile(ComposeNodeSlots.onReuse, composer);
        ComposeUtils.set(ComposeNodeSlots.setModifier, composer, modifier);
        MarketUiState marketUiState = this.uiState;
        // The header receives true for its second argument exactly when the phase is Loading.
        boolean z = marketUiState.phase == MarketPhase.Loading;
        MarketActions marketActions = this.actions;
        FocusListener focusListener = this.onSearch;
        MarketHeadKt.MarketHeader(marketUiState.version, z, marketUiState.query, marketActions, focusListener, this.searchState, this.isRefreshing, this.isWide, this.showHeader, this.onRetry, null, composer, 221184);
        // Closes the header node opened by startReusableNode; everything after this is a sibling,
        // not a child of the header.
        composer.end(true);
        float f = this.horizontalPadding;
        float f2 = this.verticalPadding;
        DefaultHolder2 defaultHolder2 = DefaultHolder.DEFAULT;
        // Tabs appear only when the header is shown and the layout is not wide. Each branch uses
        // its own replace-group key so slot positions stay stable when the condition flips.
        if (this.showHeader && !this.isWide) {
            composer.startReplaceGroup(-1151077643);
            List list = marketUiState.categories;
            float extent = ClRingRoom.ringRoomExtent(48.0f);
            // Inside this branch isWide is false, so inset is always EdgePadding.
            float inset = this.isWide ? 0.0f : MarketHeadKt.EdgePadding;
            // Top padding is the ring extent minus the inset, clamped at zero. Extent 56 and inset
            // 16 give 40, while extent 10 and inset 16 give 0.
            DpValue top = new DpValue(extent - inset);
            DpValue zero = new DpValue(0.0f);
            ActionChain padded = LazyFactory.padding(companion, f, (top.compareTo(zero) < 0 ? zero : top).value, f2, 0.0f, 8);
            // The StateCallback wrapping onOpenItem is created once and then reused. It is not
            // rebuilt if onOpenItem later refers to a different state.
            Object remembered = composer.rememberedValue();
            if (remembered == defaultHolder2) {
                remembered = new StateCallback(this.onOpenItem, 2);
                composer.updateRememberedValue(remembered);
            }
            MarketNavKt.renderTabs(list, this.query, marketActions.onCategory, LayoutCallbacks.attach(padded, (UnaryCallback) remembered), composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1150603870);
            composer.end(false);
        }
        // The banner shows only when the phase is Ready and the status is anything but Ok. In
        // every other case an empty group keeps the slot structure aligned.
        if (marketUiState.phase == MarketPhase.Ready && marketUiState.status != MarketStatus.Ok) {
            composer.startReplaceGroup(-1150499679);
            MarketHeadKt.MarketBanner(marketUiState.status, marketActions.onRetry, marketActions.onUpdate, LazyFactory.padding(companion, f, 8.0f, f2, 0.0f, 8), composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1150160446);
            composer.end(false);
        }
        // Content takes weight 1 of the remaining space in the scope, then fills it at fraction 1.
        ActionChain content = SizeModifier.fill(scope.weight(companion, 1.0f, true), 1.0f);
        ClMotion clMotion = this.motion;
        // The transition spec is rebuilt whenever uiState or motion changes. The non-short-circuit
        // | makes both changed() calls run on every pass, so the composer sees the same slot
        // sequence each time.
        boolean f3 = composer.changed(marketUiState) | composer.changed(clMotion);
        Object rememberedSpec = composer.rememberedValue();
        if (f3 || rememberedSpec == defaultHolder2) {
            rememberedSpec = new HomeStateUpdater(23, marketUiState, clMotion);
            composer.updateRememberedValue(rememberedSpec);
        }
        UnaryCallback unaryCallback = (UnaryCallback) rememberedSpec;
        Object rememberedKey = composer.rememberedValue();
        if (rememberedKey == defaultHolder2) {
            // The content key mapper is created once and kept for as long as this composition
            // stays alive.
            rememberedKey = new MultiCaseMapper(12);
            composer.updateRememberedValue(rememberedKey);
        }
        // animatedContent switches on the whole uiState with the label MarketPage. The body for
        // each state is a cached lambda built from the detail, action, extras, back and layout
        // fields.
        Objects2.animatedContent(marketUiState, content, unaryCallback, null, "MarketPage", (UnaryCallback) rememberedKey, CoreUtils.rememberCachedState(23666396, new MarketScreenLambda(this.onOpenDetail, marketActions, this.extras, this.onBack, this.showHeader, this.isCompact), composer), composer, 1794048, 8);
        return UnitValue.UNIT;
    }
}
