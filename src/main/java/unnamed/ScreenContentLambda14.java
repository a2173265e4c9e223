/*
 * A three-argument composable callback whose constructor fixes one of four bodies through slot: 0
 * draws the find sheet surface, 1 the onboarding controls, 2 the market app sheet, and any other
 * value a scrolling settings panel built from grouped rail pages. The six Object fields are shared
 * by every slot and hold different types in each, so invoke casts them back according to slot, and
 * the field names only fit slot 2. compact and manageSelected are the two typed flags every slot
 * reads. Inside each body, every startReplaceGroup or startReusableNode must be matched by an end
 * call in the same order so the composer's group structure stays the same across recompositions.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.VerticalScrollWithClearanceKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMetrics;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketAppSheetKt;
import com.k2.consolelauncher.settings.presentation.SettingsRailAction;
import com.k2.consolelauncher.settings.presentation.SettingsRailPage;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScreenContentLambda14 implements ComposableFunction3 {
    /**
     * Set by the constructors to 0, 1, 2 or 3; 3 reaches the default branch of invoke.
     */
    public final int slot;
    /**
     * Holds the MarketAppItem in slot 2, BrowseMetrics in slot 0, the item List in slot 1 and the
     * ArrayList of SettingsRailPage in slot 3.
     */
    public final Object marketAppItem;
    public final boolean compact;
    public final Object installMarketApp;
    public final Object openDetails;
    public final Object uninstallMarketApp;
    public final Object expandedPrimaryFocus;
    public final Object emailFocusNode;
    /**
     * In slot 2 it picks which focus listener gets the focus target; in slot 3 it chooses dense
     * spacing and hides group headers in the wide layout; slots 0 and 1 pass it on to their child
     * lambdas.
     */
    public final boolean manageSelected;

    /**
     * Builds the slot 2 callback for the market app sheet.
     */
    public ScreenContentLambda14(MarketAppItem item, boolean compact, Function0 installMarketApp, Action1 openDetails, Function0 uninstallMarketApp, FocusListener expandedPrimaryFocus, FocusListener emailFocusNode, boolean manageSelected) {
        this.slot = 2;
        this.marketAppItem = item;
        this.compact = compact;
        this.installMarketApp = installMarketApp;
        this.openDetails = openDetails;
        this.uninstallMarketApp = uninstallMarketApp;
        this.expandedPrimaryFocus = expandedPrimaryFocus;
        this.emailFocusNode = emailFocusNode;
        this.manageSelected = manageSelected;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object changedObject) {
        final UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.slot) {
            case 0:
                {
                    BrowseMetrics metrics = (BrowseMetrics) this.marketAppItem;
                    FindSheetState state = (FindSheetState) this.installMarketApp;
                    FindSheetActions actions = (FindSheetActions) this.openDetails;
                    ComposableFunction3 content = (ComposableFunction3) this.uninstallMarketApp;
                    ButtonType buttonType = (ButtonType) this.expandedPrimaryFocus;
                    FindSheetOptions options = (FindSheetOptions) this.emailFocusNode;
                    VisibilityScope visibilityScope = (VisibilityScope) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    float sheetInset = FindSheetKt.sheetInset;
                    visibilityScope.getClass();
                    // Reuses the focus listener remembered at this position, and creates one
                    // through FocusListeners.remember only when the slot still holds the EMPTY
                    // sentinel.
                    Object remembered = composer.rememberedValue();
                    FocusListener focusListener = (FocusListener) (remembered == CompositionSentinel.EMPTY
                            ? FocusListeners.remember(composer) : remembered);
                    ClKeysKt.focusTarget(focusListener, composer, 6);
                    // The sheet is styled from the theme's U0 surface, and its shape is also used
                    // for the outer MaterialSurface.
                    ClSurface surface = ClTheme.current(composer).surfaces.get(SurfaceKind.U0);
                    SurfaceShape shape = surface.shape;
                    // Fall back to the theme's sheet shape when the surface has none.
                    if (shape == null) {
                        // Each branch opens a group under its own key, and the shared end(false)
                        // below closes whichever one was opened, so switching between them is
                        // tracked as a replaced group.
                        composer.startReplaceGroup(-1209318955);
                        shape = ((ThemeScheme) composer.consume(ThemeLocals.LOCAL_THEME)).shapes.sheetShape;
                    } else {
                        composer.startReplaceGroup(-1209320257);
                    }
                    composer.end(false);
                    long containerColor = ColorValues.TRANSPARENT;
                    long contentColor = ((ThemeScheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.contentColor;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The modifier chain is 8 dp padding on all sides, then full width when
                    // compact or the fixed findSheetWidth from the metrics otherwise, then the
                    // surface container and the "findSheet" test tag; the container color is
                    // transparent, and the body is a FindSheetContentLambda remembered under key
                    // 127401447.
                    MaterialSurface.render(TestTags.tag(ClSurfaceContainerKt.clSurfaceContainer(Paddings.all(modifier, 8.0F).then(this.compact ? Sizing.fillWidth(modifier, 1.0F) : Sizing.width(modifier, metrics.findSheetWidth)),
                            surface, shape, 0L, 0L, null, composer, 0, 60), "findSheet"), shape, containerColor, contentColor, 0.0F, 0.0F, null,
                            ComposableLambdas.remember(127401447, new FindSheetContentLambda(state, focusListener, actions, content, buttonType, this.manageSelected, options), composer), composer, 12583296, 112);
                    return unitValue;
                }
            case 1:
                {
                    List items = (List) this.marketAppItem;
                    Function0 firstAction = (Function0) this.installMarketApp;
                    Function0 secondAction = (Function0) this.openDetails;
                    Map selections = (Map) this.uninstallMarketApp;
                    Action1 firstHandler = (Action1) this.expandedPrimaryFocus;
                    Action1 secondHandler = (Action1) this.emailFocusNode;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    columnScope.getClass();
                    // The body runs unless the composer allows a skip: (changed & 0x11) equals 16
                    // only when bit 0x10 is set and bit 0x01 is clear, so changed 16 passes false
                    // and changed 17 passes true.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The spacing between controls comes from the LocalOnboardingMetrics
                        // composition local and is handed to the remembered content lambda along
                        // with the callbacks and the selection map.
                        float controlSpacing = ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.LocalOnboardingMetrics)).controlSpacing;
                        OnboardingControlsKt.onboardingControls(null, ComposableLambdas.remember(-205546428, new OnboardingContentLambda(this.compact, controlSpacing, items, this.manageSelected, firstAction, secondAction, selections, firstHandler, secondHandler), composer),
                                composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 2:
                {
                    MarketAppItem item = (MarketAppItem) this.marketAppItem;
                    Function0 install = (Function0) this.installMarketApp;
                    Action1 details = (Action1) this.openDetails;
                    Function0 uninstall = (Function0) this.uninstallMarketApp;
                    FocusListener primaryFocus = (FocusListener) this.expandedPrimaryFocus;
                    FocusListener secondaryFocus = (FocusListener) this.emailFocusNode;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    columnScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Both focus listeners are given to the sheet first, so that the focus
                        // target call below can point at one of them.
                        MarketAppSheetKt.marketAppSheet(item, this.compact, install, details, uninstall, primaryFocus, secondaryFocus, composer, 1769472);
                        // manageSelected true attaches the focus target to the primary listener;
                        // false attaches it to the secondary one.
                        ClKeysKt.focusTarget(this.manageSelected ? primaryFocus : secondaryFocus, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            default:
                {
                    // Slot 3: the settings panel, where the rail pages are grouped and drawn as
                    // one column.
                    ArrayList pages = (ArrayList) this.marketAppItem;
                    SettingsRailAction railAction = (SettingsRailAction) this.installMarketApp;
                    String selectedKey = (String) this.openDetails;
                    FocusListener focusListener = (FocusListener) this.uninstallMarketApp;
                    Action1 onSelect = (Action1) this.expandedPrimaryFocus;
                    ComposableFunction2 pageAction = (ComposableFunction2) this.emailFocusNode;
                    BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    HorizontalAlignment startAlignment = Alignments.START;
                    float groupSpacing = SettingsShellKt.compactGroupSpacing;
                    float compactEdge = SettingsShellKt.compactEdgePadding;
                    float inset = SettingsShellKt.panelInset;
                    float edge = SettingsShellKt.edgePadding;
                    constraintsScope.getClass();
                    Integer six = 6;
                    // When the caller has not recorded the state of the constraints scope in bits
                    // 1 to 2, the composer is asked: 4 means it changed, 2 means it did not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(constraintsScope) ? 4 : 2;
                    }
                    // A skip is only possible when (changed & 0x13) equals 18, meaning the scope
                    // is unchanged, bit 0x10 is set and bit 0x01 is clear; for example, changed 16
                    // with an unchanged scope becomes 18 and passes false.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        ScrollState scrollState = SharedFunctions.rememberScrollState(composer);
                        // The padding around the focus ring depends on the maximum width of the
                        // box constraints, and it pads each compact group card further down.
                        float ringPadding = ClFocusTokens.ringPadding(constraintsScope.getMaxWidth());
                        boolean compactLayout = this.compact;
                        CornerShape panelShape;
                        // In the compact layout all four corners of the theme panel shape are set
                        // to zero.
                        if (compactLayout) {
                            composer.startReplaceGroup(251996217);
                            CornerShape baseShape = ((ThemeScheme) composer.consume(ThemeLocals.LOCAL_THEME)).shapes.panelShape;
                            DpCorner zero = new DpCorner(0.0F);
                            panelShape = baseShape.withCorners(zero, zero, zero, zero);
                            composer.end(false);
                        } else {
                            // In the wide layout three corners are passed as zero and one as null,
                            // and withCornersDefault is called with mask 2 to build the result
                            // from the theme shape.
                            composer.startReplaceGroup(252131470);
                            CornerShape baseShape = ((ThemeScheme) composer.consume(ThemeLocals.LOCAL_THEME)).shapes.panelShape;
                            DpCorner zero = new DpCorner(0.0F);
                            DpCorner zeroBottom = new DpCorner(0.0F);
                            panelShape = CornerShape.withCornersDefault(baseShape, zero, null, new DpCorner(0.0F), zeroBottom, 2);
                            composer.end(false);
                        }
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        UiModifier fullHeight = Sizing.fillHeight(modifier, 1.0F);
                        UiModifier panelModifier;
                        // The compact panel only fills the width and has no surface; the wide
                        // panel is wrapped in the Row surface with panelShape. Both branches still
                        // open and close a group so the structure is tracked.
                        if (compactLayout) {
                            composer.startReplaceGroup(-1238785501);
                            composer.end(false);
                            panelModifier = Sizing.fillWidth(modifier, 1.0F);
                        } else {
                            composer.startReplaceGroup(-1238784521);
                            panelModifier = ClSurfaceContainerKt.clSurfaceContainer(modifier, ClTheme.current(composer).surfaces.get(SurfaceKind.Row), panelShape, 0L, 0L, null, composer, 6,
                                    60);
                            composer.end(false);
                        }
                        // The column fills the height and scrolls vertically, with the scroll
                        // clearance defined in SettingsShellKt.
                        UiModifier scrolling = VerticalScrollWithClearanceKt.verticalScrollWithClearance(fullHeight.then(panelModifier), scrollState, SettingsShellKt.scrollClearance);
                        // Compact: compactEdge on both sides and edge on top and bottom. Wide:
                        // edge on both sides and edge minus inset on top and bottom.
                        // bottomClearance is then added to the bottom, and the result is combined
                        // with the system insets.
                        float start = compactLayout ? compactEdge : edge;
                        float end = !compactLayout ? edge : compactEdge;
                        float top = compactLayout ? edge : edge - inset;
                        float bottom = !compactLayout ? edge - inset : edge;
                        float bottomClearance = SettingsShellKt.bottomClearance;
                        UiModifier padded = Paddings.values(scrolling, WindowInsetsModifiersKt.withSystemInsets(new PaddingSpec(start, top, end, bottom + bottomClearance), composer));
                        float baseRingRoom = ClRingRoom.BASE;
                        boolean denseLayout = this.manageSelected;
                        // Spacing between groups is groupSpacing when compact, otherwise
                        // denseSpacing or regularSpacing, widened by ClRingRoom.expand; the wide
                        // layout then subtracts twice the inset. For example, an expanded 20 with
                        // an inset of 4 gives 12.
                        float spacing = ClRingRoom.expand(compactLayout ? groupSpacing : denseLayout ? SettingsShellKt.denseSpacing : SettingsShellKt.regularSpacing);
                        float spacingReduction = compactLayout ? 0.0F : inset * 2.0F;
                        ColumnPolicy policy = ColumnLayouts.measurePolicy(new SpacedArrangement(spacing - spacingReduction, true, new ArrangementAlign(12)), startAlignment, composer, 0);
                        // Emits the layout node for the column: a new node is created when
                        // inserting and the existing one is reused otherwise. The measure policy,
                        // locals, key hash, init step and modifier are then applied in that order,
                        // and the node stays open until end(true) at the bottom.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                        UiNodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.run(UiNodeSetters.INIT_NODE, composer);
                        NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                        // Group the pages by settings group; the Look group stays even when empty if a rail action exists.
                        ArrayList groups = new ArrayList<>();
                        Iterator iterator = SettingsGroup.ENTRIES.iterator();
                        SettingsGroup lookGroup;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            lookGroup = SettingsGroup.Look;
                            if (!hasNext) {
                                break;
                            }
                            SettingsGroup group = (SettingsGroup) iterator.next();
                            ArrayList groupPages = new ArrayList<>();
                            for (Object page : pages) {
                                if (((SettingsRailPage) page).group == group) {
                                    groupPages.add(page);
                                }
                            }
                            ValuePair entry = new ValuePair(group, groupPages);
                            // An empty group is dropped unless it is Look and a rail action
                            // exists. For example, with no Look pages and a non-null railAction,
                            // Look is kept with an empty list; with a null railAction it is
                            // removed.
                            if (groupPages.isEmpty() && (group != lookGroup || railAction == null)) {
                                entry = null;
                            }
                            if (entry != null) {
                                groups.add(entry);
                            }
                        }
                        // firstKey is the key of the first page of the first kept group. It is
                        // null when no groups are kept or when the first group is an empty Look
                        // kept only for the rail action.
                        ValuePair firstGroup = (ValuePair) CollectionUtils.firstOrNull(groups);
                        List firstPages;
                        SettingsRailPage firstPage;
                        String firstKey;
                        if (firstGroup != null && (firstPages = (List) firstGroup.second) != null
                                && (firstPage = (SettingsRailPage) CollectionUtils.firstOrNull(firstPages)) != null) {
                            firstKey = firstPage.key;
                        } else {
                            firstKey = null;
                        }
                        // Wraps all group emissions in one replace group, which is closed after
                        // the loop.
                        composer.startReplaceGroup(-1120471124);
                        int index = 0;
                        for (Object item : groups) {
                            int nextIndex = index + 1;
                            // Guards against the int index wrapping negative; throwIndexOverflow
                            // is expected to throw, and the throw null statement is never reached.
                            if (index < 0) {
                                SharedFunctions.throwIndexOverflow();
                                throw null;
                            }
                            ValuePair entry = (ValuePair) item;
                            SettingsGroup group = (SettingsGroup) entry.first;
                            List groupPages = (List) entry.second;
                            // The wide layout draws a divider between groups, never before the
                            // first one; the compact layout separates groups with cards instead.
                            if (!compactLayout && index > 0) {
                                composer.startReplaceGroup(-946162418);
                                long dividerColor = ((ThemeScheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.dividerColor;
                                Dividers.horizontal(Paddings.symmetric(modifier, 12.0F, 6.0F), 0.0F, dividerColor, composer, 6, 2);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-945948518);
                                composer.end(false);
                            }
                            // The wide dense layout hides group headers. Otherwise the header uses
                            // the compact or regular start padding, and gets top padding only in
                            // compact mode for groups after the first.
                            if (!compactLayout && denseLayout) {
                                composer.startReplaceGroup(-945337446);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-945772779);
                                String title = AppResources.string(group.titleRes, composer);
                                SettingsShellKt.groupHeader(0, composer,
                                        Paddings.sides(modifier, compactLayout ? SettingsShellKt.compactHeaderStart : SettingsShellKt.headerStart,
                                        compactLayout && index > 0 ? SettingsShellKt.compactHeaderTop : 0.0F, 0.0F, SettingsShellKt.headerBottom, 4), title);
                                composer.end(false);
                            }
                            SettingsRailAction groupAction;
                            // Only the Look group carries the rail action.
                            if (group == lookGroup) {
                                groupAction = railAction;
                            } else {
                                groupAction = null;
                            }
                            int size = groupPages.size();
                            // The row count passed to the rows lambda includes the action. For
                            // example, Look with 3 pages and an action gives 4 rows, and any other
                            // group with 3 pages gives 3.
                            int actionCount = groupAction != null ? 1 : 0;
                            RememberedLambda rows = ComposableLambdas.remember(-1901595184, new SettingsGroupRowsLambda(groupAction, compactLayout, denseLayout, size + actionCount, groupPages, selectedKey, focusListener, firstKey, onSelect, pageAction), composer);
                            // Compact: each group becomes its own full-width Row-surface card
                            // padded by ringPadding, with a nested column spaced by the expanded
                            // groupSpacing. invokeAndEnd draws the rows and closes that nested
                            // node.
                            if (compactLayout) {
                                composer.startReplaceGroup(-943878462);
                                UiModifier card = Paddings.all(ClSurfaceContainerKt.clSurfaceContainer(Sizing.fillWidth(modifier, 1.0F),
                                        ClTheme.current(composer).surfaces.get(SurfaceKind.Row), SettingsShellKt.groupShape(0, 1), 0L, 0L, null, composer,
                                        6, 60), ringPadding);
                                float cardSpacing = ClRingRoom.expand(groupSpacing);
                                ColumnPolicy cardPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(cardSpacing, true, new ArrangementAlign(12)), startAlignment, composer, 0);
                                int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalMap cardLocals = composer.currentLocals();
                                UiModifier cardMaterialized = ModifierMaterializer.materialize(composer, card);
                                UiNodeFactory.COMPANION.getClass();
                                NodeConstructor cardConstructor = UiNodeSetters.CONSTRUCTOR;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(cardConstructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, cardPolicy);
                                NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, cardLocals);
                                Integer cardKeyHashValue = cardKeyHash;
                                NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, cardKeyHashValue);
                                NodeUpdater.run(UiNodeSetters.INIT_NODE, composer);
                                NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, cardMaterialized);
                                NodeContent.invokeAndEnd(rows, composer, six, true, false);
                            } else {
                                // Wide: the rows are drawn straight into the outer column.
                                composer.startReplaceGroup(-943294453);
                                rows.invoke(composer, six);
                                composer.end(false);
                            }
                            index = nextIndex;
                        }
                        // Closes the loop group first, then the outer column node opened by
                        // startReusableNode.
                        composer.end(false);
                        composer.end(true);
                        return unitValue;
                    }
                    // Reached only when the composer allowed a skip, so the previous output of
                    // this group is kept.
                    composer.skipToGroupEnd();
                    return unitValue;
                }
        }
    }

    /**
     * Builds the slot 0 callback for the find sheet; this order of parameters is the one that
     * matches slot 0.
     */
    public ScreenContentLambda14(boolean compact, BrowseMetrics metrics, FindSheetState state, FindSheetActions actions, ComposableFunction3 content, ButtonType buttonType,
            boolean manageSelected, FindSheetOptions options) {
        this.slot = 0;
        this.compact = compact;
        this.marketAppItem = metrics;
        this.installMarketApp = state;
        this.openDetails = actions;
        this.uninstallMarketApp = content;
        this.expandedPrimaryFocus = buttonType;
        this.manageSelected = manageSelected;
        this.emailFocusNode = options;
    }

    /**
     * Builds the slot 1 callback for the onboarding controls; selections goes into the third
     * Object field.
     */
    public ScreenContentLambda14(boolean compact, List items, boolean manageSelected, Function0 firstAction, Function0 secondAction, Map selections, Action1 firstHandler, Action1 secondHandler) {
        this.slot = 1;
        this.compact = compact;
        this.marketAppItem = items;
        this.manageSelected = manageSelected;
        this.installMarketApp = firstAction;
        this.openDetails = secondAction;
        this.uninstallMarketApp = selections;
        this.expandedPrimaryFocus = firstHandler;
        this.emailFocusNode = secondHandler;
    }

    /**
     * Builds the slot 3 callback for the settings panel; selectedKey is stored as a String in
     * openDetails.
     */
    public ScreenContentLambda14(boolean compact, boolean manageSelected, ArrayList pages, SettingsRailAction railAction, String selectedKey, FocusListener focusListener, Action1 onSelect, ComposableFunction2 pageAction) {
        this.slot = 3;
        this.compact = compact;
        this.manageSelected = manageSelected;
        this.marketAppItem = pages;
        this.installMarketApp = railAction;
        this.openDetails = selectedKey;
        this.uninstallMarketApp = focusListener;
        this.expandedPrimaryFocus = onSelect;
        this.emailFocusNode = pageAction;
    }
}
