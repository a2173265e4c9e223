/*
 * Renders one market page inside a column. It emits a full-width layout node, then fills it
 * according to the page state's load phase. A page whose query category differs from the currently
 * selected one gets focus blocked and no focus target. Scroll positions live in a map kept across
 * invocations and keyed by category, so each category reuses its own ScrollPosition object when it
 * is rendered again. The composer calls follow a fixed order: start the node, set its slots, emit
 * one child group, then close the node.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focus.FocusBlockedKt;
import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketContentKt;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketPhase;
import com.k2.consolelauncher.market.MarketQuery;
import com.k2.consolelauncher.market.MarketShelvesKt;
import com.k2.consolelauncher.market.MarketUiState;

import java.util.Map;

public final class MarketScreenLambda implements ActionCallback {
    public final MutableState queryState;
    public final MarketActions actions;
    /**
     * Maps each category to its ScrollPosition; this class only adds entries, creating one at 0,0
     * the first time content is rendered for a category.
     */
    public final Map cache;
    public final FocusListener scrollState;
    public final boolean showHeader;
    public final boolean showFooter;

    public MarketScreenLambda(MutableState mutableState, MarketActions marketActions, Map map, FocusListener scrollState, boolean z, boolean z2) {
        this.queryState = mutableState;
        this.actions = marketActions;
        this.cache = map;
        this.scrollState = scrollState;
        this.showHeader = z;
        this.showFooter = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ColumnScope scope = (ColumnScope) obj;
        MarketUiState state = (MarketUiState) obj2;
        Composer Calculator = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        scope.getClass();
        state.getClass();
        MarketQuery query = state.query;
        // Compares the page's category with the selected one held in queryState; the result gates
        // both the focus blocking and the focus target below.
        boolean sameCategory = Objects2.areEqual(query.category, this.queryState.getValue());
        Modifier modifier = FocusBlockedKt.focusBlocked(SizeModifier.fillWidth(ModifierCompanion.empty, 1.0f), !sameCategory);
        MeasurePolicy measurePolicy = StateFactory.measurePolicy(HorizontalArrangement.start, false);
        int keyHash = Long.hashCode(Calculator.compoundKeyHash);
        CompositionContext locals = Calculator.currentLocals();
        Modifier materialized = DrawContextHelper.materialize(Calculator, modifier);
        ComposeNodeDefaults.companion.getClass();
        NodeFactory factory = ComposeNodeSlots.factory;
        // A fresh composition creates the node through the factory, and a recomposition reuses the
        // node already in place.
        Calculator.startNode();
        if (Calculator.inserting) {
            Calculator.createNode(factory);
        } else {
            Calculator.useNode();
        }
        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, Calculator, measurePolicy);
        ComposeUtils.set(ComposeNodeSlots.setLocals, Calculator, locals);
        ComposeUtils.set(ComposeNodeSlots.setKeyHash, Calculator, Integer.valueOf(keyHash));
        ComposeUtils.apply(ComposeNodeSlots.applyKeyHash, Calculator);
        ComposeUtils.set(ComposeNodeSlots.setModifier, Calculator, materialized);
        MarketPhase marketPhase = state.phase;
        FocusListener focusTarget = null;
        // Phases are checked in order: Loading wins over Unavailable, and the empty-shelf case is
        // reached only when neither applies, so a loading page with no shelves still shows the
        // skeleton.
        if (marketPhase == MarketPhase.Loading) {
            Calculator.startGroup(1169550221);
            MarketShelvesKt.MarketSkeleton(null, Calculator, 0);
            Calculator.endGroup(false);
        } else {
            MarketActions marketActions = this.actions;
            if (marketPhase == MarketPhase.Unavailable) {
                Calculator.startGroup(1169553392);
                MarketHeadKt.EmptyState(6, marketActions.onRetry, Calculator, null, true);
                Calculator.endGroup(false);
            } else if (state.shelves.isEmpty()) {
                Calculator.startGroup(1169557169);
                MarketHeadKt.EmptyState(6, marketActions.onRetry, Calculator, null, false);
                Calculator.endGroup(false);
            } else {
                Calculator.startGroup(1169560461);
                String category = query.category;
                Map map = this.cache;
                Object cached = map.get(category);
                if (cached == null) {
                    cached = new ScrollPosition(0, 0);
                    map.put(category, cached);
                }
                ScrollPosition position = (ScrollPosition) cached;
                if (sameCategory) {
                    focusTarget = this.scrollState;
                }
                // Moves bits 4 to 6 of the incoming flags into bits 1 to 3 and keeps only those;
                // for example, 112 becomes 14.
                int i = (intValue >> 3) & 14;
                MarketContentKt.MarketContent(state, marketActions, position, focusTarget, this.showHeader, this.showFooter, Calculator, i);
                Calculator.endGroup(false);
            }
        }
        // Closes the node opened by startNode; each branch above has already ended its own group.
        Calculator.endGroup(true);
        return UnitValue.INSTANCE;
    }
}
