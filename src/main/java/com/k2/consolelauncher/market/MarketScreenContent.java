/*
 * Draws the market screen body inside a BoxWithConstraints. It compares the box's width and height
 * to decide whether the layout is wide, then builds a full-size, inset-padded column that handles
 * key events. Inside that column it places the shared page content, either alone when wide or
 * beside a category rail when not. A gamepad hint bar closes the column. The content lambda is
 * built once per call and invoked in whichever branch runs, so both layouts get the same captured
 * state. The key handlers and the rail callback live in remembered slots, which the composer reads
 * by position, so the order of rememberedValue calls must stay fixed.
 */
package com.k2.consolelauncher.market;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.focus.ClKeyTargetKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.List;
import java.util.Map;

import unnamed.ActionChain;
import java.lang.Object;
import unnamed.ArrayUtils;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import unnamed.ColumnArrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.CoreUtils;
import androidx.compose.ui.unit.Dp;
import unnamed.DrawContextHelper;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.LayoutCallbacks;
import unnamed.LazyFactory;
import unnamed.ListBuilders;
import unnamed.MarketPageContent;
import androidx.compose.ui.Modifier;
import unnamed.ModifierHelper;
import unnamed.ModifierTag;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import unnamed.NodeUpdater;
import unnamed.Objects2;
import unnamed.RecentPlayerCallback;
import unnamed.RowColumnLayout;
import unnamed.SizeModifier;
import unnamed.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.VerticalArrangement;
import unnamed.WeightElement;

/**
 * Holds every value the screen body reads. Each field is set once in the constructor and never
 * reassigned.
 */
public final class MarketScreenContent implements Function3 {
    public final boolean $expanded;
    public final MutableState $filtersState;
    public final MutableState $hintsState;
    public final Map $itemCounts;
    public final FocusRequester $onFilterChange;
    public final boolean $searchFocused;
    public final float $horizontalPadding;
    public final MarketActions $actions;
    public final Function0 $onBack;
    public final FocusRequester $onQueryChange;
    public final MarketSearchState $searchState;
    public final MarketUiState $uiState;
    public final boolean $landscape;
    public final String $query;
    public final float $verticalPadding;
    public final ClMotion $motion;
    public final ClLayout $layout;
    /**
     * Only the preview-key handler receives this state; nothing else in the body reads it.
     */
    public final MutableState $defaultCategory$delegate;
    public final MarketHints $hints;

    public MarketScreenContent(MarketActions actions, Function0 onBack, ClLayout layout, boolean expanded, MarketUiState uiState, String query, float horizontalPadding, float verticalPadding, ClMotion motion, FocusRequester onQueryChange, MarketSearchState searchState, boolean searchFocused, MutableState filtersState, MutableState hintsState, Map itemCounts, FocusRequester onFilterChange, boolean landscape, MutableState defaultCategory, MarketHints hints) {
        this.$actions = actions;
        this.$onBack = onBack;
        this.$layout = layout;
        this.$expanded = expanded;
        this.$uiState = uiState;
        this.$query = query;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$motion = motion;
        this.$onQueryChange = onQueryChange;
        this.$searchState = searchState;
        this.$searchFocused = searchFocused;
        this.$filtersState = filtersState;
        this.$hintsState = hintsState;
        this.$itemCounts = itemCounts;
        this.$onFilterChange = onFilterChange;
        this.$landscape = landscape;
        this.$defaultCategory$delegate = defaultCategory;
        this.$hints = hints;
    }

    @Override
    public final Object invoke(Object object, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) object;
        Composer composer = (Composer) composerObject;
        int dirty = (Integer) changedObject;
        // Passed unchanged as the change bits to the content lambda in both branches.
        Integer contentChanged = 54;
        // When the caller left bits 2 and 4 (mask 6) unset, the composer is asked whether the
        // scope changed, which records 4 for changed and 2 for unchanged.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }
        // The body runs unless bits 1, 2 and 16 read exactly 18; in the skip case skipToGroupEnd
        // keeps the previous output. For example, dirty 4 (scope changed) masks to 4, not 18, so
        // the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean wide;
            // The comparison is strict: a 900×600 box is wide, while a 600×600 box is not.
            if (Dp.compare($this$BoxWithConstraints.maxWidth(), $this$BoxWithConstraints.maxHeight()) > 0) {
                wide = true;
            } else {
                wide = false;
            }
            MarketUiState uiState;
            boolean landscape;
            MarketSearchState searchState;
            Function0 onBack;
            MutableState filtersState;
            MarketActions actions;
            String query;
            // The assignments inside this argument list also fill the locals declared just above,
            // and later steps read them. This call must therefore stay ahead of every use of
            // uiState, query, actions, searchState, onBack, filtersState and landscape.
            ComposableLambda content = CoreUtils.rememberComposableLambda(542905408,
                    new MarketPageContent(wide, $expanded, uiState = this.$uiState, query = this.$query, actions = this.$actions,
                    $horizontalPadding, $verticalPadding, $motion, $onQueryChange, searchState = this.$searchState, $searchFocused,
                    onBack = this.$onBack, filtersState = this.$filtersState, this.$hintsState, $itemCounts, $onFilterChange,
                    landscape = this.$landscape), composer);
            Modifier modifier = Modifier.Companion;
            // Fills the whole box first, then pads by the window insets, so content stays clear of
            // system bars.
            ActionChain insetsModifier = WindowInsetsModifiersKt.windowInsetsPadding(SizeModifier.fillMaxSize(modifier, 1.0F));
            boolean actionsChanged = composer.changed(actions);
            Object previewHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The preview handler is rebuilt when actions changes or on the first composition,
            // when the slot holds the empty marker. It also captures searchState and the
            // default-category state, but changes to those do not trigger a rebuild.
            if (actionsChanged || previewHandler == empty) {
                previewHandler = new MarketContentKt$MarketScreenContent$4$1$1$1$1(searchState, actions, $defaultCategory$delegate);
                composer.updateRememberedValue(previewHandler);
            }
            ActionChain previewModifier = ArrayUtils.onPreviewKeyEvent(insetsModifier, (Function1) previewHandler);
            // The non-short-circuit | calls changed for both values every time. That keeps the
            // composer's change-tracking slots consumed in the same order on every composition,
            // which || would break whenever actions had changed.
            boolean handlerChanged = composer.changed(actions) | composer.changed(onBack);
            Object keyHandler = composer.rememberedValue();
            if (handlerChanged || keyHandler == empty) {
                keyHandler = new MarketContentKt$MarketScreenContent$4$1$1$2$1(actions, onBack);
                composer.updateRememberedValue(keyHandler);
            }
            // The preview handler sees each key event before the focused child does, while
            // onKeyEvent sees only what the child passes on.
            ActionChain focusModifier = Objects2.focusGroup(ClKeyTargetKt.keyTarget(composer,
                    ArrayUtils.onKeyEvent(previewModifier, (Function1) keyHandler)));
            ClLayout layout = $layout;
            ActionChain columnModifier = LazyFactory.padding(focusModifier, 0.0F, 0.0F, 0.0F, layout.edgeBottom, 7);
            VerticalArrangement top = ComposeUtilsKt.top;
            HorizontalAlignment start = HorizontalArrangement.start;
            MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            // The key hash, locals and materialized modifier are captured before the node starts,
            // and the setters below write them into the node.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalMap();
            ActionChain materialized = DrawContextHelper.materializeModifier(composer, columnModifier);
            Function0 factory = ComposeNodeSlots.constructor;
            // Emits the outer column node: it is created when inserting and reused otherwise, then
            // gets its policy, locals, key hash and modifier. The matching end is the
            // composer.end(true) after the hint bar.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeNodeSlots.setCompositionLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
            ComposeNodeSetter reconcile = ComposeNodeSlots.reconcile;
            NodeUpdater.update(reconcile, composer);
            Function2 setModifier = ComposeNodeSlots.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // Extra top space when the wide layout is shown in portrait
            float topPadding = 6.0F + (!landscape && wide ? 12.0F : 0.0F);
            ColumnArrangement column = ColumnArrangement.INSTANCE;
            // In the wide layout the content sits in a single inner column with no rail. The two
            // branches use different group keys, so switching between layouts replaces this
            // subtree instead of reusing it.
            if (wide) {
                composer.startReplaceGroup(-1603004719);
                // Weight 1 with fill true lets the content take all the height left over above the
                // hint bar.
                ActionChain contentModifier = LazyFactory.padding(column.weight(modifier, 1.0F, true), 0.0F, topPadding, 0.0F, 0.0F, 13);
                MeasurePolicy contentPolicy = RowColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                int contentKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals contentLocals = composer.currentCompositionLocalMap();
                ActionChain contentMaterialized = DrawContextHelper.materializeModifier(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
                NodeUpdater.set(setLocals, composer, contentLocals);
                ComposeNodeHelpers.updateCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, reconcile);
                NodeUpdater.set(setModifier, composer, contentMaterialized);
                content.invoke(column, composer, contentChanged);
                // Closes the content node first, then the replace group.
                composer.end(true);
                composer.end(false);
            } else {
                // In the non-wide layout a row holds the category rail on the start side and the
                // content beside it.
                composer.startReplaceGroup(-1602876348);
                ActionChain rowModifier = column.weight(modifier, 1.0F, true);
                MeasurePolicy rowPolicy = ModifierHelper.rowMeasurePolicy(ComposeUtilsKt.start, HorizontalArrangement.top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                ActionChain rowMaterialized = DrawContextHelper.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, rowLocals);
                ComposeNodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, reconcile);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                List categories = uiState.categories;
                Function1 onCategory = actions.onCategory;
                // The callback is created only when the slot is empty and has no key. Later
                // compositions keep the first instance even if filtersState were a different
                // object.
                Object railCallback = composer.rememberedValue();
                if (railCallback == empty) {
                    railCallback = new RecentPlayerCallback(filtersState, 1);
                    composer.updateRememberedValue(railCallback);
                }
                // The rail receives the category list, the current query and the category callback
                // from actions.
                MarketNavKt.renderRail(categories, query, onCategory, LayoutCallbacks.onLayout(modifier, (Function1) railCallback), composer, 0);
                // The content takes the row's remaining width and uses the same top padding as the
                // wide branch.
                ActionChain contentModifier = LazyFactory.padding(new WeightElement(1.0F, true), 0.0F, topPadding, 0.0F, 0.0F, 13);
                MeasurePolicy contentPolicy = RowColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                int contentKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals contentLocals = composer.currentCompositionLocalMap();
                ActionChain contentMaterialized = DrawContextHelper.materializeModifier(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
                NodeUpdater.set(setLocals, composer, contentLocals);
                ComposeNodeHelpers.updateCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, reconcile);
                NodeUpdater.set(setModifier, composer, contentMaterialized);
                content.invoke(column, composer, contentChanged);
                // A single call closes the content node, the row node and the replace group.
                ComposeNodeHelpers.endGroups(composer, true, true, false);
            }
            // The A label is read from $hints.current, so a change to that state recomposes the
            // bar. B, X, Y and the L1+R1 pair use fixed string resources. Top padding is 4 in
            // landscape and 8 otherwise, and the side padding comes from the layout.
            ClHintBarKt.hintBar(ListBuilders.listOf(new ClHint[]{new ClHint(ListBuilders.singleItemList(ButtonType.BUTTON_A),
                    (String) ((MarketHint) $hints.current.getValue()).label.invoke(composer, Integer.valueOf(0)), null, 0, null, 28, null),
                    new ClHint(ListBuilders.singleItemList(ButtonType.BUTTON_B), StringResources.stringResource(2131886185, composer), null, 0, null, 28, null),
                    new ClHint(ListBuilders.singleItemList(ButtonType.BUTTON_X), StringResources.stringResource(2131887116, composer), null, 40, null, 20, null),
                    new ClHint(ListBuilders.singleItemList(ButtonType.BUTTON_Y), StringResources.stringResource(2131887123, composer), null, 0, null, 28, null),
                    new ClHint(ListBuilders.listOf(new ButtonType[]{ButtonType.L1, ButtonType.R1}), StringResources.stringResource(2131887122, composer), null, 30,
                    null, 20, null)}),
                    LazyFactory.padding(SizeModifier.fillMaxWidth(ModifierTag.testTag(modifier, "market_hints"), 1.0F), layout.hintBarStart,
                    landscape ? 4.0F : 8.0F, layout.hintBarEnd, 0.0F, 8), null,
                    composer, 0, 4);
            // Closes the outer column node opened before the branch.
            composer.end(true);
        } else {
            // Skipping reuses everything this group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
