/*
 * Composable body for three screens, selected by kind and driven through the two-argument
 * invoke(composer, changed flags). Each constructor fixes kind and packs its arguments into the
 * same eleven generic fields, which invoke reads back and casts to the types for that kind. Kind 0
 * emits the global search layout by hand: nested column, box and column nodes holding a search
 * text field and its results, then a hint bar. Kind 1 forwards everything to HomeEditorContent,
 * and any other kind animates between pause sub-pages. Every path returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseBarKt;
import com.k2.consolelauncher.feature.home.presentation.search.ComposableSingletons$GlobalSearchContentKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchState;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorContentKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Set;

public final class HomeScreenContent2 implements BinaryInvokable {
    /**
     * The field names do not describe the stored values, which change with kind: host holds the
     * GlobalSearchState for kind 0, the HomePreviewSlot for kind 1 and the AchievementsBrowserHost
     * for kind 2, and the other fields are reused the same way.
     */
    public final Object host;
    public final Object inputModifier;
    public final Object contentModifier;
    public final Object transitionSpec;
    public final Object parentOk;
    public final Object layoutInfo;
    /**
     * Typed as BaseFunction, so each constructor casts its argument; an argument that is not a
     * BaseFunction fails with ClassCastException during construction.
     */
    public final BaseFunction dialogModifier;
    public final Object scope;
    /**
     * Picks the branch in invoke: 0 builds global search, 1 builds the home editor, and any other
     * value builds the pause sub-page host; the constructors only ever assign 0, 1 or 2.
     */
    public final int kind;
    public final Object navState;
    public final Object initialPage;
    public final Object motionTokens;

    /**
     * Kind 0 constructor. onBack becomes the B-button hint action, layout supplies the panel
     * insets, modifier and animationSpec key the remembered search-text callback,
     * navStateTransitions is the query text, paletteColors receives edits, parentModifier listens
     * to the field's focus, and parentApplier, transitionSpec, dialogModifier and parentOk go to
     * SearchResults.
     */
    public HomeScreenContent2(Thunk onBack, ClLayout layout, MotionSpec modifier, PageState animationSpec, FocusListener parentModifier, String navStateTransitions, UnaryCallback paletteColors, GlobalSearchState parentApplier, FocusListener transitionSpec, UnaryCallback dialogModifier, BackAction parentOk) {
        this.kind = 0;
        this.inputModifier = onBack;
        this.layoutInfo = layout;
        this.motionTokens = modifier;
        this.initialPage = animationSpec;
        this.navState = parentModifier;
        this.parentOk = navStateTransitions;
        this.scope = paletteColors;
        this.host = parentApplier;
        this.transitionSpec = transitionSpec;
        this.dialogModifier = (BaseFunction) dialogModifier;
        this.contentModifier = parentOk;
    }

    /**
     * Kind 1 constructor; invoke forwards its values to HomeEditorContent in the same order as
     * this parameter list, and navStateTransitions is not stored.
     */
    public HomeScreenContent2(HomeEditorUiState layoutInfo, UnaryCallback animationSpec, UnaryCallback onBack, Thunk layout, Thunk modifier, Thunk animationSpec2, BinaryInvokable parentModifier, ActionChain settings, UnaryCallback editor, HomePreviewSlot transitionSpec, ComposableLambda2 dialogModifier, int navStateTransitions) {
        this.kind = 1;
        this.layoutInfo = layoutInfo;
        this.scope = animationSpec;
        this.dialogModifier = (BaseFunction) onBack;
        this.inputModifier = layout;
        this.motionTokens = modifier;
        this.initialPage = animationSpec2;
        this.navState = parentModifier;
        this.transitionSpec = settings;
        this.parentOk = editor;
        this.host = transitionSpec;
        this.contentModifier = dialogModifier;
    }

    /**
     * Kind 2 constructor; pauseSubPage is the animated target, pauseTransition and clMotion key
     * the remembered transition, and the remaining values are captured by the content lambda.
     */
    public HomeScreenContent2(PauseSubPage pauseSubPage, PauseTransition pauseTransition, ClMotion clMotion, PausePage pausePage, PauseNavState pauseNavState, FocusListener focusListener, PartyPauseSlot partyPauseSlot, PartyPauseScope partyPauseScope, ComposableLambda2 composableLambda2, AchievementsBrowserHost achievementsBrowserHost, ComposableLambda2 composableLambda22) {
        this.kind = 2;
        this.inputModifier = pauseSubPage;
        this.layoutInfo = pauseTransition;
        this.motionTokens = clMotion;
        this.initialPage = pausePage;
        this.transitionSpec = pauseNavState;
        this.navState = focusListener;
        this.parentOk = partyPauseSlot;
        this.scope = partyPauseScope;
        this.dialogModifier = (BaseFunction) composableLambda2;
        this.host = achievementsBrowserHost;
        this.contentModifier = composableLambda22;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.motionTokens;
        BaseFunction baseFunction = this.dialogModifier;
        Object obj4 = this.contentModifier;
        Object obj5 = this.host;
        Object obj7 = this.navState;
        Object obj8 = this.layoutInfo;
        Object obj9 = this.transitionSpec;
        Object obj10 = this.scope;
        Object obj11 = this.parentOk;
        Object obj12 = this.inputModifier;
        Object obj13 = this.initialPage;
        // invoke expects obj to be the UiComposer and obj2 a boxed Integer of changed flags; any
        // other types throw ClassCastException.
        UiComposer composer = (UiComposer) obj;
        switch (i) {
            case 0:
                Thunk function0 = (Thunk) obj12;
                ClLayout clLayout = (ClLayout) obj8;
                MotionSpec motionSpec = (MotionSpec) obj3;
                PageState pageState = (PageState) obj13;
                FocusListener focusListener = (FocusListener) obj7;
                String str = (String) obj11;
                UnaryCallback unaryCallback = (UnaryCallback) obj10;
                GlobalSearchState globalSearchState = (GlobalSearchState) obj5;
                FocusListener focusListener2 = (FocusListener) obj9;
                UnaryCallback unaryCallback2 = (UnaryCallback) baseFunction;
                BackAction backAction = (BackAction) obj4;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two flag bits equal 2, which lets
                // shouldExecute skip the group and reuse earlier output through skipToGroupEnd.
                // For example, flags 6 give 6 & 3 = 2 and allow a skip, while flags 7 give 3 and
                // force the body to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    ActionChain fillMaxWidth = SizeModifier.fillMaxWidth(companion, 1.0f);
                    PrefixSumArranger prefixSumArranger = ComposeUtilsKt.noOpHandler;
                    VerticalArrangement verticalArrangement = HorizontalArrangement.start;
                    // Outer column filling the full width. Each node below follows the same steps:
                    // read the compound key hash and local map, materialize the modifier, create
                    // or reuse the node, then set the measure policy, local map, key hash and
                    // modifier before emitting children.
                    ColumnPolicy columnPolicy = RowColumnLayout.columnPolicy(prefixSumArranger, verticalArrangement, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ActionChain materialized = DrawContextHelper.materialize(composer, fillMaxWidth);
                    ComposeNodeDefaults composeNodeDefaults = ComposeNodeDefaults.DEFAULT;
                    composeNodeDefaults.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    // On first composition (inserting) a new layout node is created from the
                    // factory; on recomposition the existing node is reused and its slots are
                    // updated in place.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.set(composeNodeSetter, composer, Integer.valueOf(keyHash));
                    NodeInitializer nodeInitializer = ComposeNodeSlots.nodeInitializer;
                    ComposeUtils.initNode(nodeInitializer, composer);
                    // The box takes weight 1 in the outer column with fill enabled and fills its
                    // height, so it gets the space left over by the hint bar emitted later in that
                    // column.
                    ActionChain fillMaxHeight = SizeModifier.fillMaxHeight(ColumnNodes.setModifierWeighted(composer, materialized, ComposeNodeSlots.setModifier, 1.0f, true), 1.0f);
                    LayoutPolicy boxPolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.topStart, false);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap2 = composer.currentLocalMap();
                    ActionChain materialized2 = DrawContextHelper.materialize(composer, fillMaxHeight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap2);
                    Strings.updateNode(keyHash2, composer, composeNodeSetter, composer, nodeInitializer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized2);
                    // The inner column fills the width within sizeIn bounds of 0 and 720, pads for
                    // navigation bar and IME insets, and is padded by the layout's dialogInset and
                    // edgeTop.
                    ActionChain padded = LazyFactory.padding(WindowInsetsModifiersKt.imeInsetsPadded(WindowInsetsModifiersKt.navigationBarsPadded(SizeModifier.fillMaxWidth(SizeModifier.sizeIn(companion, 0.0f, 720.0f, 1), 1.0f))), clLayout.dialogInset, clLayout.edgeTop);
                    // Children of this column are spaced 12 apart.
                    ColumnPolicy columnPolicy2 = RowColumnLayout.columnPolicy(new SpacedArranger(12.0f, true, new CoroutineErrors(12)), verticalArrangement, composer, 6);
                    int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap3 = composer.currentLocalMap();
                    ActionChain materialized3 = DrawContextHelper.materialize(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy2);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap3);
                    Strings.updateNode(keyHash3, composer, composeNodeSetter, composer, nodeInitializer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized3);
                    ShapeToken shapeToken = ((ThemeTokens2) composer.consume(LocalThemeTokens.LOCAL)).shapes.large;
                    TextStyleSpec textStyleSpec = new TextStyleSpec(0, 3, 119);
                    // The search-text callback is rebuilt only when motionSpec or pageState
                    // changes, or when the slot is still empty on first composition; otherwise the
                    // remembered instance is reused, so the text field gets a stable callback.
                    boolean changed = composer.changed(motionSpec) | composer.changedInstance(pageState);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == SlotDefaults.EMPTY) {
                        remembered = new DispatchLambda(20, motionSpec, pageState);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryCallback unaryCallback3 = (UnaryCallback) remembered;
                    SearchTextOptions searchTextOptions = new SearchTextOptions(null, null, unaryCallback3, null, 47);
                    ActionChain fillMaxHeight2 = SizeModifier.fillMaxHeight(companion, 1.0f);
                    ActionChain onFocusEvent = FocusModifiers.onFocusEvent(fillMaxHeight2, focusListener);
                    // Allocated here but filled only after the panel nodes are closed, once the
                    // hint strings are resolved.
                    ClHint[] clHintArr = new ClHint[2];
                    // The field shows str, reports edits to unaryCallback, carries the test tag
                    // globalSearchField and reports focus events to focusListener.
                    ComposeUtils.basicTextField(str, unaryCallback, ModifierTag.testTag(onFocusEvent, "globalSearchField"), false, false, null, null, ComposableSingletons$GlobalSearchContentKt.placeholderContent, ComposableSingletons$GlobalSearchContentKt.leadingIconContent, null, null, false, null, textStyleSpec, searchTextOptions, true, 0, 0, shapeToken, null, composer, 113246208, 12779520, 0, 6061688);
                    GlobalSearchContentKt.SearchResults(globalSearchState, focusListener2, unaryCallback2, backAction, composer, 48);
                    // These two end calls close the inner column and then the box, in reverse
                    // order of opening; the hint bar is therefore emitted into the outer column,
                    // which the last end closes.
                    composer.end(true);
                    composer.end(true);
                    String stringResource = StringResources.getString(2131886201, composer);
                    String stringResource2 = StringResources.getString(2131886198, composer);
                    ButtonType buttonType = ButtonType.BUTTON_A;
                    // The A hint has no action attached, while the B hint runs the back thunk and
                    // shows the back icon.
                    clHintArr[0] = new ClHint(Collections2.buttonGlyph(buttonType), stringResource, null, 100, null, 20, null);
                    clHintArr[1] = new ClHint(Collections2.buttonGlyph(ButtonType.BUTTON_B), stringResource2, function0, 90, ClIcons.toImageVector(ClIcon.Back));
                    // The browse bar receives both hints and a cached composable built from the
                    // search state.
                    BrowseBarKt.showBrowseBar(Collections2.asList(clHintArr), null, false, false, null, CoreUtils.rememberCachedState(805055584, new ScreenContentLambda6(globalSearchState, 16), composer), composer, 196608, 30);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                // Kind 1 calls HomeEditorContent on every invocation and passes changedFlags(1) as
                // its flags; obj2 is only unboxed.
                HomeEditorUiState homeEditorUiState = (HomeEditorUiState) obj8;
                UnaryCallback unaryCallback4 = (UnaryCallback) obj10;
                UnaryCallback unaryCallback5 = (UnaryCallback) baseFunction;
                Thunk function02 = (Thunk) obj12;
                Thunk function03 = (Thunk) obj3;
                Thunk function04 = (Thunk) obj13;
                BinaryInvokable binaryInvokable = (BinaryInvokable) obj7;
                ActionChain actionChain = (ActionChain) obj9;
                UnaryCallback unaryCallback6 = (UnaryCallback) obj11;
                HomePreviewSlot homePreviewSlot = (HomePreviewSlot) obj5;
                ComposableLambda2 composableLambda23 = (ComposableLambda2) obj4;
                ((Integer) obj2).intValue();
                HomeEditorContentKt.HomeEditorContent(homeEditorUiState, unaryCallback4, unaryCallback5, function02, function03, function04, binaryInvokable, actionChain, unaryCallback6, homePreviewSlot, composableLambda23, composer, ChangedFlags.changedFlags(1));
                return UnitValue.INSTANCE;
            default:
                PauseSubPage pauseSubPage = (PauseSubPage) obj12;
                PauseTransition pauseTransition = (PauseTransition) obj8;
                ClMotion clMotion = (ClMotion) obj3;
                PausePage pausePage = (PausePage) obj13;
                PauseNavState pauseNavState = (PauseNavState) obj9;
                FocusListener focusListener4 = (FocusListener) obj7;
                PartyPauseSlot partyPauseSlot = (PartyPauseSlot) obj11;
                PartyPauseScope partyPauseScope = (PartyPauseScope) obj10;
                ComposableLambda2 composableLambda24 = (ComposableLambda2) baseFunction;
                AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) obj5;
                ComposableLambda2 composableLambda25 = (ComposableLambda2) obj4;
                int intValue2 = ((Integer) obj2).intValue();
                Set compactLevels = PauseDashboardKt.compactLevels;
                // Same skip rule as kind 0: the body is skipped only when the low two flag bits
                // equal 2 and shouldExecute allows it.
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The transition lambda is remembered and rebuilt only when the
                    // pauseTransition instance or clMotion changes.
                    boolean changed2 = composer.changedInstance(pauseTransition) | composer.changed(clMotion);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == SlotDefaults.EMPTY) {
                        remembered2 = new SwitchLambda2(16, pauseTransition, clMotion);
                        composer.updateRememberedValue(remembered2);
                    }
                    // AnimatedContent animates whenever pauseSubPage changes, under the label
                    // pauseSubPage; the cached content lambda captures the page, nav state,
                    // sub-page, focus listener, party slot and scope, and the achievements host.
                    Objects2.AnimatedContent(pauseSubPage, null, (UnaryCallback) remembered2, null, "pauseSubPage", null, CoreUtils.rememberCachedState(-210437265, new ShortcutCardLambda(pausePage, pauseNavState, pauseSubPage, focusListener4, partyPauseSlot, partyPauseScope, composableLambda24, achievementsBrowserHost, composableLambda25), composer), composer, 1597440, 42);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
