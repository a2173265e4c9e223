/*
 * One composable-lambda class serves six call sites. kind, fixed by the constructor, selects the
 * branch of invoke, and the six Object slots plus enabled hold that branch's arguments, with types
 * that vary by kind. Kind 0 builds a find sheet inline: a box holds a scroll indicator and a
 * scrollable, clickable column. The column has a title row, search field, sort button, one or two
 * flow rows of options and a caller-supplied trailing section. The other kinds cast their slots
 * back and forward them to one composable each. Each constructor must fill the slots its branch
 * reads.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SortType;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketAppSheetKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorChipKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsTabKt;

import java.util.ArrayList;
import java.util.List;

public final class SheetContentLambda implements BinaryInvokable {

    public final int kind;
    /**
     * Slot meaning depends on kind. For example, content holds a FindSheetState for kind 0, a
     * UnaryCallback for kind 1 and a MarketAppItem for kind 4.
     */
    public final Object content;
    public final Object scope;
    public final Object actions;
    public final Object header;
    public final Object buttonType;
    /**
     * The only typed capture. It is the second argument of every branch's call except kind 1,
     * where it is first; in kind 0 it goes to FindResetButton.
     */
    public final boolean enabled;
    public final Object spec;

    /**
     * Kind 0 constructor: the sheet state, a focus listener, the sheet actions, the trailing
     * section, the reset button type, the reset flag and the state handed to the query callback.
     */
    public SheetContentLambda(FindSheetState findSheetState, FocusListener focusListener, FindSheetActions findSheetActions, ComposeLambda32 composeLambda32, ButtonType buttonType, boolean z, MutableState mutableState) {
        this.kind = 0;
        this.content = findSheetState;
        this.scope = focusListener;
        this.actions = findSheetActions;
        this.header = composeLambda32;
        this.buttonType = buttonType;
        this.enabled = z;
        this.spec = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = kind;
        UnitValue unitValue = UnitValue.value;
        Object spec = this.spec;
        Object buttonType = this.buttonType;
        Object header = this.header;
        Object actions = this.actions;
        Object scope = this.scope;
        Object content = this.content;
        switch (i) {
            case 0:
                FindSheetState findSheetState = (FindSheetState) content;
                FocusListener focusListener = (FocusListener) scope;
                FindSheetActions findSheetActions = (FindSheetActions) actions;
                ComposeLambda32 composeLambda32 = (ComposeLambda32) header;
                ButtonType buttonType2 = (ButtonType) buttonType;
                MutableState mutableState = (MutableState) spec;
                Composer composer = (Composer) o;
                int flags = (Integer) o2;
                float sheetPadding = FindSheetKt.sheetPadding;
                int firstFlag = flags & 1;
                // A value of 2 in the low two bits marks unchanged inputs, and shouldExecute
                // combines that with bit 0 to decide whether the whole sheet can be skipped.
                if (!composer.shouldExecute(firstFlag, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                // One scroll state instance drives both the indicator and the column's
                // verticalScroll, keeping them in step.
                ScrollableStateImpl scrollableStateImpl = Collections2.rememberScrollState(composer);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                HorizontalArrangement arrangement = HorizontalArrangement.TopStart;
                // Outer box node, built from TopStart, containing the indicator and the column.
                LayoutPolicy measurePolicy2 = StateFactory.boxMeasurePolicy(arrangement, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext = composer.currentContext();
                ActionChain modifier = DrawContextHelper.materialize(composer, modifierCompanion);
                ComposeNodeDefaults.Companion.getClass();
                ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                // The following pattern repeats for each node. While the composer is inserting, a
                // node is created from the factory; otherwise the node already at this slot is
                // reused. The setters then write the measure policy, the current composition
                // context, the compound key hash and the modifier onto it.
                composer.startReusableNode();
                boolean isInserting = composer.inserting;
                if (isInserting) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter composeNodeSlots = ComposeNodeSlots.setMeasurePolicy;
                ComposeUtils.set(composeNodeSlots, composer, measurePolicy2);
                ComposeNodeSetter composeNodeSlots2 = ComposeNodeSlots.setLocalMap;
                ComposeUtils.set(composeNodeSlots2, composer, compositionContext);
                Integer num = hashCode;
                ComposeNodeSetter composeNodeSlots3 = ComposeNodeSlots.setCompositeKeyHash;
                ComposeUtils.set(composeNodeSlots3, composer, num);
                NodeSetter nodeSetter = ComposeNodeSlots.applyNode;
                ComposeUtils.applyNode(nodeSetter, composer);
                ComposeNodeSetter composeNodeSlots4 = ComposeNodeSlots.setModifier;
                ComposeUtils.set(composeNodeSlots4, composer, modifier);

                // The scroll indicator is emitted as the box's first child, with fillWeight and a
                // weight of 1.0.
                ActionChain weight = ScopeHolder.INSTANCE.fillWeight(modifierCompanion);
                ActionChain modifier2 = DispatcherHolder2.weight(weight, 1.0f);
                FindSheetKt.FindScrollIndicator(scrollableStateImpl, modifier2, composer, 0);
                BorderStroke border = new BorderStroke(6.0F, true, new CoroutineErrors(12));
                Object value = composer.rememberedValue();
                Any a = DefaultHolder.DEFAULT;
                // The DEFAULT sentinel marks an empty remember slot, so the click handler is
                // created on first composition and then reused. It takes no inputs, so it never
                // needs rebuilding.
                if (value == a) {
                    value = new PointerHandler(15);
                    composer.updateRememberedValue(value);
                }
                ActionChain clickable = InteractionHelper.clickable(modifierCompanion, (UnaryCallback) value);
                ActionChain wrap = FlowUtils.wrap(clickable);
                // The column scrolls with the shared state and is padded through
                // LazyFactory.padding with 16, 16, 16 and 12.
                ActionChain padding = Collections2.verticalScroll(wrap, scrollableStateImpl, false, 14);
                float smallPadding = 16.0F;
                float bigPadding = 12.0F;
                ActionChain padding2 = LazyFactory.padding(padding, smallPadding, smallPadding, smallPadding, bigPadding);
                HorizontalArrangement horizontalArrangement = HorizontalArrangement.Start;
                ColumnMeasurePolicy measurePolicy3 = RowColumnLayout.columnMeasurePolicy(border, horizontalArrangement, composer, 6);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext2 = composer.currentContext();
                ActionChain modifier3 = DrawContextHelper.materialize(composer, padding2);
                composer.startReusableNode();
                boolean isInserting2 = composer.inserting;
                if (isInserting2) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composeNodeSlots, composer, measurePolicy3);
                ComposeUtils.set(composeNodeSlots2, composer, compositionContext2);
                // Strings.updateCompositeKey receives the key-hash setter and the applyNode
                // setter, which the outer node uses through two separate calls.
                Strings.updateCompositeKey(hashCode2, composer, composeNodeSlots3, composer, nodeSetter);
                ComposeUtils.set(composeNodeSlots4, composer, modifier3);
                VerticalAlignment verticalAlignment = HorizontalArrangement.CenterVertically;
                HorizontalArrangement start = CenterAlignment.start;
                float size = 1.0f;
                ActionChain modifier4 = SizeModifier.fillMaxWidth(modifierCompanion, size);
                float end = 4.0f;
                ActionChain padding3 = LazyFactory.paddingWithDefaults(modifier4, 0.0f, 0.0f, 0.0f, end, 7);
                // Title row: full width, 4.0 in the last padding position, items centred
                // vertically with start arrangement.
                RowMeasurePolicy measurePolicy4 = ModifierHelper.rowMeasurePolicy(start, verticalAlignment, composer, 54);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext3 = composer.currentContext();
                ActionChain modifier5 = DrawContextHelper.materialize(composer, padding3);
                composer.startReusableNode();
                boolean isInserting3 = composer.inserting;
                if (isInserting3) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composeNodeSlots, composer, measurePolicy4);
                ComposeUtils.set(composeNodeSlots2, composer, compositionContext3);
                Strings.updateCompositeKey(hashCode3, composer, composeNodeSlots3, composer, nodeSetter);
                ComposeUtils.set(composeNodeSlots4, composer, modifier5);
                // Title text from a string resource, styled with the title typography from
                // LocalTheme.
                String name = StringResources.stringResource(2131886837, composer);
                CompositionLocal compositionLocal = ThemeTokens.LocalTheme;
                TextComposables.Text(name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.consume(compositionLocal)).typography.title, composer, 0, 0, 131070);
                // The reset button gets the reset flag and the actions' onReset, and end(true)
                // then closes the row node.
                FindSheetKt.FindResetButton(buttonType2, enabled, findSheetActions.onReset, composer, 0);
                composer.end(true);
                String str = findSheetState.query;
                Object value2 = composer.rememberedValue();
                if (value2 == a) {
                    // Remembered without keys, so the callback keeps the mutableState captured on
                    // first composition.
                    value2 = new FindSheetKt$Query(mutableState, 1);
                    composer.updateRememberedValue(value2);
                }
                Function0 queryCallback = (Function0) value2;
                ActionChain modifier6 = FocusHelper.focusable(modifierCompanion, focusListener);
                FindSheetKt.FindSearchField(str, queryCallback, modifier6, composer, 48);
                SortType sortType = findSheetState.sort;
                // The sort action is rebuilt whenever findSheetActions or findSheetState changes,
                // so it always captures the current pair.
                boolean changed = composer.changed(findSheetActions) | composer.changedInstance(findSheetState);
                Object value3 = composer.rememberedValue();
                if (changed || value3 == a) {
                    value3 = new SortClickAction(3, findSheetActions, findSheetState);
                    composer.updateRememberedValue(value3);
                }
                FindSheetKt.FindSortButton(sortType, (Function0) value3, composer, 0);
                String name2 = StringResources.stringResource(2131886836, composer);
                TextStyle textStyle = ((ThemeTokens2) composer.consume(compositionLocal)).typography.label;
                long color2 = ((ThemeTokens2) composer.consume(compositionLocal)).colors.textSecondary;
                ActionChain modifier7 = LazyFactory.paddingWithDefaults(modifierCompanion, 4.0f, 6.0f, 0.0f, 0.0f, 12);
                TextComposables.Text(name2, modifier7, color2, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
                float padding2_ = FindSheetKt.sheetPadding;
                BorderStroke border2 = new BorderStroke(padding2_, true, new CoroutineErrors(12));
                BorderStroke border3 = new BorderStroke(padding2_, true, new CoroutineErrors(12));
                // First option row: FindSheetContent variant 0 in a flowRow, cached under its own
                // rememberCachedState key.
                ComposableLambda2 composableLambda2 = CoreUtils.rememberCachedState(34422344, new FindSheetContent(0, findSheetActions, findSheetState), composer);
                SettingsKeys.flowRow(null, border2, border3, null, 0, 0, composableLambda2, composer, 1573296, 57);
                // The type row appears only when findSheetState.types is non-empty. Both branches
                // open a replace group with distinct keys, so switching between them replaces that
                // group instead of shifting later slots.
                if (!findSheetState.types.isEmpty()) {
                    composer.startReplaceGroup(-221584009);
                    String name3 = StringResources.stringResource(2131886830, composer);
                    TextStyle textStyle2 = ((ThemeTokens2) composer.consume(compositionLocal)).typography.label;
                    long color3 = ((ThemeTokens2) composer.consume(compositionLocal)).colors.textSecondary;
                    ActionChain modifier8 = LazyFactory.paddingWithDefaults(modifierCompanion, 4.0f, 6.0f, 0.0f, 0.0f, 12);
                    TextComposables.Text(name3, modifier8, color3, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 131064);
                    BorderStroke border4 = new BorderStroke(padding2_, true, new CoroutineErrors(12));
                    BorderStroke border5 = new BorderStroke(padding2_, true, new CoroutineErrors(12));
                    ComposableLambda2 composableLambda2_2 = CoreUtils.rememberCachedState(140064099, new FindSheetContent(1, findSheetActions, findSheetState), composer);
                    SettingsKeys.flowRow(null, border4, border5, null, 0, 0, composableLambda2_2, composer, 1573296, 57);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-220746017);
                    composer.end(false);
                }
                Integer num1 = 6;
                // The caller's trailing section runs last inside the column, given
                // ColumnArrangement.Default as its scope.
                composeLambda32.invoke(ColumnArrangement.Default, composer, num1);
                // These two ends close the column and then the box, pairing with their
                // startReusableNode calls; the row was closed earlier.
                composer.end(true);
                composer.end(true);
                return unitValue;
            case 1:
                UnaryCallback unaryCallback = (UnaryCallback) content;
                ActionChain actionChain = (ActionChain) scope;
                UnaryCallback unaryCallback2 = (UnaryCallback) actions;
                MenuSpec menuSpec = (MenuSpec) header;
                UnaryCallback unaryCallback3 = (UnaryCallback) buttonType;
                UnaryCallback unaryCallback4 = (UnaryCallback) spec;
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                // The getClass call above throws on a null flag. Otherwise the incoming value is
                // not used, because the flag is derived from a constant here and in the remaining
                // branches.
                int i2 = ChangedFlags.updateChangedFlags(12583297);
                FabMenuKt.FabMenuContainer(enabled, unaryCallback, actionChain, unaryCallback2, menuSpec, unaryCallback3, unaryCallback4, composer2, i2);
                return unitValue;
            case 2:
                ActionChain actionChain2 = (ActionChain) content;
                UnaryCallback unaryCallback5 = (UnaryCallback) scope;
                ContentStyle contentStyle = (ContentStyle) actions;
                ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) header;
                Shape shape = (Shape) buttonType;
                ComposableLambda2 composableLambda22 = (ComposableLambda2) spec;
                Composer composer3 = (Composer) o;
                ((Integer) o2).getClass();
                int i3 = ChangedFlags.updateChangedFlags(1);
                // Kind 2 passes content as the modifier, followed by enabled, and sends spec as
                // the composable content last.
                MenuSurfaceKt.MenuSurface(actionChain2, enabled, unaryCallback5, contentStyle, columnLayoutScope, shape, composableLambda22, composer3, i3);
                return unitValue;
            case 3:
                HomeEditorSurface homeEditorSurface = (HomeEditorSurface) content;
                Function0 function0 = (Function0) actions;
                UnaryCallback unaryCallback6 = (UnaryCallback) header;
                FocusListener focusListener2 = (FocusListener) buttonType;
                FocusListener focusListener3 = (FocusListener) scope;
                ActionChain actionChain3 = (ActionChain) spec;
                Composer composer4 = (Composer) o;
                ((Integer) o2).getClass();
                int i4 = ChangedFlags.updateChangedFlags(221185);
                // HomeEditorChip gets the scope slot before the buttonType slot, matching how the
                // kind 3 constructor stores its two focus listeners, then the modifier from spec.
                HomeEditorChipKt.HomeEditorChip(homeEditorSurface, enabled, function0, unaryCallback6, focusListener3, focusListener2, actionChain3, composer4, i4);
                return unitValue;
            case 4:
                MarketAppItem marketAppItem = (MarketAppItem) content;
                Function0 function02 = (Function0) actions;
                UnaryCallback unaryCallback7 = (UnaryCallback) header;
                Function0 function03 = (Function0) buttonType;
                FocusListener focusListener4 = (FocusListener) scope;
                FocusListener focusListener5 = (FocusListener) spec;
                Composer composer5 = (Composer) o;
                ((Integer) o2).getClass();
                int i5 = ChangedFlags.updateChangedFlags(1769473);
                // MarketAppContent gets the item, enabled, the three callbacks from actions,
                // header and buttonType, then the scope and spec focus listeners in that order.
                MarketAppSheetKt.MarketAppContent(marketAppItem, enabled, function02, unaryCallback7, function03, focusListener4, focusListener5, composer5, i5);
                return unitValue;
            default:
                // Any kind outside 0 to 4 reaches this branch. It reads the slots as a list, a
                // string, an ArrayList, two callbacks and a Function0 for RetroSettingsPage.
                List list = (List) content;
                String str2 = (String) scope;
                ArrayList arrayList = (ArrayList) actions;
                UnaryCallback unaryCallback8 = (UnaryCallback) header;
                UnaryCallback unaryCallback9 = (UnaryCallback) buttonType;
                Function0 function04 = (Function0) spec;
                Composer composer6 = (Composer) o;
                ((Integer) o2).getClass();
                int i6 = ChangedFlags.updateChangedFlags(1);
                ShortcutRetroSettingsTabKt.RetroSettingsPage(list, enabled, str2, arrayList, unaryCallback8, unaryCallback9, function04, composer6, i6);
                return unitValue;
        }
    }


    /**
     * General constructor. Arguments do not land in the slots their parameter names suggest: the
     * first goes to content, the third to scope, the fourth to actions, the fifth to header, the
     * sixth to buttonType and the seventh to spec. The branch chosen by kind casts these slots, so
     * for example kind 2 expects an ActionChain first and a ComposableLambda2 last.
     */
    public SheetContentLambda(Object scope, boolean z, Object actions, Object content, Object buttonType, Object spec, FunctionType callback, int i, int kind) {
        this.kind = kind;
        this.content = scope;
        this.enabled = z;
        this.scope = actions;
        this.actions = content;
        this.header = buttonType;
        this.buttonType = spec;
        this.spec = callback;
    }

    /**
     * Kind 1: the arguments fill the slots in the same order FabMenuContainer takes them after
     * enabled.
     */
    public SheetContentLambda(boolean z, UnaryCallback unaryCallback, ActionChain actionChain, UnaryCallback unaryCallback2, MenuSpec menuSpec, UnaryCallback unaryCallback3, UnaryCallback unaryCallback4, int unused) {
        this.kind = 1;
        this.enabled = z;
        this.content = unaryCallback;
        this.scope = actionChain;
        this.actions = unaryCallback2;
        this.header = menuSpec;
        this.buttonType = unaryCallback3;
        this.spec = unaryCallback4;
    }

    /**
     * Kind 4: the download and cancel focus listeners go to scope and spec, which the kind 4
     * branch passes to MarketAppContent last, in that order.
     */
    public SheetContentLambda(MarketAppItem widgetItem, boolean isRedundant, Function0 onDownload, UnaryCallback onClickApp, Function0 onCancel, FocusListener downloadFocus, FocusListener cancelFocus, int unused) {
        this.kind = 4;
        this.content = widgetItem;
        this.enabled = isRedundant;
        this.actions = onDownload;
        this.header = onClickApp;
        this.buttonType = onCancel;
        this.scope = downloadFocus;
        this.spec = cancelFocus;
    }

    /**
     * Kind 3: focusRequester goes to scope and downFocusRequester to buttonType, and the modifier
     * goes to spec, matching the order the kind 3 branch reads them.
     */
    public SheetContentLambda(HomeEditorSurface surface, boolean enabled, Function0 onToggle, UnaryCallback onLongPressed, FocusListener focusRequester, FocusListener downFocusRequester, ActionChain modifier, int unused) {
        this.kind = 3;
        this.content = surface;
        this.enabled = enabled;
        this.actions = onToggle;
        this.header = onLongPressed;
        this.scope = focusRequester;
        this.buttonType = downFocusRequester;
        this.spec = modifier;
    }
}
