/*
 * Wraps a captured call to one of nine composable UI bodies as a two-argument callback, and each
 * constructor fixes a kind number that picks the body. Constructors scatter their arguments over
 * shared generic slots (first to fifth, modifier, showPinned, changed). The slot a value lands in
 * differs per kind, so a constructor and its invoke branch must be changed together. invoke
 * receives the composer and a boxed int, casts the slots back and calls the target, returning the
 * unit value. Kind 2 does not delegate; it builds a column of display rows plus an optional
 * pinned-toggle row inline.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.DisplayInfo;
import com.k2.consolelauncher.core.domain.ScreenRole;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClListRowKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.DisplaySelectionDialogKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseUpFromTabs;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMenuKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeContentLambda3 implements TwoArgFunction {
    /**
     * Int slot with several meanings. For most kinds it holds change flags. For kind 5 it holds
     * the selected tab index, and for kind 6 the defaults mask. For kind 2 it holds the index of
     * the display row that receives the focus requester.
     */
    public final int changed;
    public final Object first;
    public final Object fourth;
    /**
     * Chooses the invoke branch; the constructors set 0 to 8, and 8 or any value outside 0 to 7
     * falls to the default branch.
     */
    public final int kind;
    public final Object second;
    /**
     * Forwarded as the target's boolean argument; only for kind 2 does it decide whether the
     * divider and pinned row are drawn.
     */
    public final boolean showPinned;
    public final Object third;
    public final Object fifth;
    /**
     * Despite its name, this slot holds a two-argument callback for kind 2 and a lounge card for
     * kind 4.
     */
    public final Object modifier;


    /**
     * Kind 8, search results: the back callback goes in third and the click and focus callbacks in
     * fourth and fifth.
     */
    public ComposeContentLambda3(String query, List results, OneArgFunction onResultClick, OneArgFunction onResultFocus, UiModifier modifier, OneArgFunction onBack, boolean invert, int changed) {
        this.kind = 8;
        this.first = query;
        this.second = results;
        this.fourth = onResultClick;
        this.fifth = onResultFocus;
        this.modifier = modifier;
        this.third = onBack;
        this.showPinned = invert;
        this.changed = changed;
    }

    /**
     * Kind 0, browse menu: slots fill in parameter order, with changed later passed to the target
     * as an ordinary argument.
     */
    public ComposeContentLambda3(boolean showPinned, FindSheetState state, List items, FindSheetActions actions, OneArgFunction onPageSelected, OneArgFunction onSetHomeAppMenu, UiModifier modifier, int changed, int changed1) {
        this.kind = 0;
        this.showPinned = showPinned;
        this.first = state;
        this.second = items;
        this.third = actions;
        this.fourth = onPageSelected;
        this.fifth = onSetHomeAppMenu;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Kind 1, themed surface: contrast goes in fifth and the invert flag in showPinned.
     */
    public ComposeContentLambda3(HomeBackground homeBackground, NoArgFunction onInvert, FontSpec bodyFont, FontSpec displayFont, UiModifier modifier, boolean invert, ContrastLevel contrast, int changed) {
        this.kind = 1;
        this.first = homeBackground;
        this.second = onInvert;
        this.third = bodyFont;
        this.fourth = displayFont;
        this.modifier = modifier;
        this.showPinned = invert;
        this.fifth = contrast;
        this.changed = changed;
    }

    /**
     * Kind 2, display list: changed is the index of the focusable row, and the options callback
     * sits in the modifier slot.
     */
    public ComposeContentLambda3(FocusTarget focusRequester, List displays, boolean invert, SoundEffects fx, MutableValue pinned, String layoutMode, int changed, TwoArgFunction onDefaultScreenOptionsRequested) {
        this.kind = 2;
        this.first = focusRequester;
        this.second = displays;
        this.showPinned = invert;
        this.third = fx;
        this.fourth = pinned;
        this.fifth = layoutMode;
        this.changed = changed;
        this.modifier = onDefaultScreenOptionsRequested;
    }

    /**
     * Kind 3, shaped box: shape, color, brush and content fill second to fifth.
     */
    public ComposeContentLambda3(NoArgFunction onClick, UiModifier modifier, boolean invert, ShapeSpec shape, SurfaceColor color, BrushSpec brush, ComposableContent content, int changed) {
        this.kind = 3;
        this.first = onClick;
        this.modifier = modifier;
        this.showPinned = invert;
        this.second = shape;
        this.third = color;
        this.fourth = brush;
        this.fifth = content;
        this.changed = changed;
    }

    /**
     * Kind 4, content shelf: the list lands in second and the items string in third, the reverse
     * of parameter order, and invoke reads them back the same way.
     */
    public ComposeContentLambda3(String label, String items, List actions, ShelfCallback onLoad, LoungeMetrics metrics, boolean invert, LoungeCard appList, int changed) {
        this.kind = 4;
        this.first = label;
        this.third = items;
        this.second = actions;
        this.fourth = onLoad;
        this.fifth = metrics;
        this.showPinned = invert;
        this.modifier = appList;
        this.changed = changed;
    }

    /**
     * Kind 5, pause tab bar: selectedIndex is kept in changed and later passed as the target's
     * fourth argument.
     */
    public ComposeContentLambda3(ArrayList tabs, PausePage currentPage, OneArgFunction onPageSelected, int selectedIndex, UiModifier modifier, FocusTarget focusRequester, boolean invert, PauseUpFromTabs onSettingsClick, int changed) {
        this.kind = 5;
        this.first = tabs;
        this.second = currentPage;
        this.fourth = onPageSelected;
        this.changed = selectedIndex;
        this.modifier = modifier;
        this.third = focusRequester;
        this.showPinned = invert;
        this.fifth = onSettingsClick;
    }

    /**
     * Kind 6, pause row: the defaults mask is what goes into changed, and the nullable Boolean
     * sits in fifth.
     */
    public ComposeContentLambda3(String title, String description, IconImage icon, NoArgFunction onClick, UiModifier modifier, Boolean isChecked, boolean onToggle, int changed, int defaults) {
        this.kind = 6;
        this.first = title;
        this.second = description;
        this.third = icon;
        this.fourth = onClick;
        this.modifier = modifier;
        this.fifth = isChecked;
        this.showPinned = onToggle;
        this.changed = defaults;
    }

    /**
     * Kind 7, pause setting card: the value string goes in fifth.
     */
    public ComposeContentLambda3(String title, String description, IconImage icon, NoArgFunction onClick, UiModifier modifier, String value, boolean invert, int changed) {
        this.kind = 7;
        this.first = title;
        this.second = description;
        this.third = icon;
        this.fourth = onClick;
        this.modifier = modifier;
        this.fifth = value;
        this.showPinned = invert;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changed = this.changed;

        UnitValue unitValue;
        switch (this.kind) {
            case 0: {
                FindSheetState state = (FindSheetState) this.first;
                List items = (List) this.second;
                FindSheetActions actions = (FindSheetActions) this.third;
                OneArgFunction onPageSelected = (OneArgFunction) this.fourth;
                OneArgFunction onSetHomeAppMenu = (OneArgFunction) this.fifth;
                UiModifier modifier = (UiModifier) this.modifier;
                UiComposer composer = (UiComposer) p0;
                // Null check only; p1's value is not used in this branch.
                p1.getClass();
                // Flags come from the constant 1 here, while the stored changed value goes to the
                // target as a plain argument.
                int flags = ChangedFlags.update(1);
                BrowseMenuKt.BrowseMenu(this.showPinned, state, items, actions, onPageSelected, onSetHomeAppMenu, modifier, changed, composer, flags);
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 1: {
                HomeBackground homeBackground = (HomeBackground) this.first;
                NoArgFunction onInvert = (NoArgFunction) this.second;
                FontSpec bodyFont = (FontSpec) this.third;
                FontSpec displayFont = (FontSpec) this.fourth;
                UiModifier modifier = (UiModifier) this.modifier;
                ContrastLevel contrast = (ContrastLevel) this.fifth;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                // Flags derive from the stored changed value with bit 0 forced on; kinds 3, 4, 7
                // and 8 do the same.
                int flags = ChangedFlags.update(changed | 1);
                LayoutSurfaces.ThemedSurface(homeBackground, onInvert, bodyFont, displayFont, modifier, this.showPinned, contrast, composer, flags);
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 2: {
                FocusTarget requester = (FocusTarget) this.first;
                List displays = (List) this.second;
                SoundEffects fx = (SoundEffects) this.third;
                MutableValue pinned = (MutableValue) this.fourth;
                String layoutMode = (String) this.fifth;
                TwoArgFunction onDefaultScreenOptionsRequested = (TwoArgFunction) this.modifier;
                UiComposer composer = (UiComposer) p0;
                int p1Int = (Integer) p1;
                // The low two bits of p1 feed the composer's skip decision. For example, p1 = 2
                // passes 0 and false. When it declines, the else branch skips the whole group and
                // the previous output stands.
                if (composer.shouldCompose(p1Int & 1, (p1Int & 3) != 2)) {
                    float spacing = ClRingRoom.ringRoomSmall;
                    // Rows are stacked vertically with the small ring spacing between them.
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new CoroutineErrors(12));
                    ModifierCompanion baseModifier = ModifierCompanion.COMPANION;
                    UiModifier fillMaxWidthModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0f);
                    LayoutPolicy columnMeasurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.Start, composer, 0);
                    // The composer's long key hash folded to an int for the node's key-hash slot.
                    int localCompositionHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localCompositionProvider = composer.currentLocalMap();
                    UiModifier columnScopeModifier = ComposeUtils.materializeModifier(composer, fillMaxWidthModifier);
                    UiNodeDefaults.DEFAULTS.getClass();
                    NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    composer.startReusableNode();
                    // A new layout node is created on first insertion and reused on recomposition.
                    // Its measure policy, locals and key hash are then set in that order before
                    // init.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
                    NodeUpdater.set(UiNodeOps.SET_LOCALS, composer, localCompositionProvider);
                    Integer keyHash = localCompositionHash;
                    NodeUpdater.set(UiNodeOps.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.init(UiNodeOps.INIT_NODE, composer);
                    // Applies the full-width modifier and yields the displays in list order.
                    Iterator displayIterator = ColumnItems.start(composer, columnScopeModifier, UiNodeOps.SET_MODIFIER, 16688239, displays);
                    int index = 0;
                    EmptyMarker empty = RememberSentinel.EMPTY;
                    while (displayIterator.hasNext()) {
                        Object next = displayIterator.next();
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow, which is reported instead
                        // of using a wrapped position.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        DisplayInfo info = (DisplayInfo) next;
                        // The default display shows the home icon, any other the monitor icon.
                        IconImage icon = ClIcons.toImageVector(info.isDefault ? ClIcon.HomeAlt : ClIcon.Monitor);
                        int state = DisplayInfo.ZERO;
                        ScreenRole role = info.role;
                        boolean active = info.isActive;
                        int roleIndex;
                        // A null role becomes -1. Switch-map values 1 and 2 each choose a role
                        // string, and any other value throws.
                        if (role == null) {
                            roleIndex = -1;
                        } else {
                            roleIndex = DisplaySelectionDialogKt.WhenMappings.$SwitchMap$com$k2$consolelauncher$core$domain$ScreenRole[role.ordinal()];
                        }
                        // Without a role the display's own name is the title
                        String title;
                        if (roleIndex != -1) {
                            if (roleIndex != 1) {
                                if (roleIndex != 2) {
                                    throw ComposeErrors.noBranchMatched(1615925596, composer, false);
                                }
                                // Each branch opens a replace group with its own key so the
                                // composer can tell which title path ran; the active flag picks
                                // between two strings.
                                composer.startReplaceGroup(1615931980);
                                title = StringResources.getString(active ? 2131886586 : 2131886584, composer);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(1615927628);
                                title = StringResources.getString(active ? 2131886585 : 2131886583, composer);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(1615926624);
                            composer.endGroup(false);
                            title = info.name;
                        }
                        // Joins the layout mode (default display only) and the summary with " · ",
                        // dropping nulls. For example, mode "Grid" and summary "4K" give "Grid ·
                        // 4K", while a non-default display with no summary gives an empty string.
                        String subtitle = CollectionsJoin.joinToString(ArrayHelpers.filterNotNull(new String[]{info.isDefault ? layoutMode : null, info.summary}), " · ", null, null, null, 62);
                        // An empty subtitle becomes null, so the row shows none.
                        String subtitleOrNull = subtitle.length() == 0 ? null : subtitle;
                        // Every row is tagged with its display id, but only the row whose index
                        // equals changed gets the focus requester; with changed = 0 that is the
                        // first display.
                        UiModifier rowModifier = TagModifiers.tagged(baseModifier, "screenCard:" + info.displayId).then(index == changed ? FocusGuard.focusable(baseModifier, requester) : baseModifier);
                        // Non-short-circuit | so every check runs and records its input on each
                        // pass.
                        boolean invalid = composer.changedInstance(fx) | composer.changed(onDefaultScreenOptionsRequested) | composer.changedInstance(info) | composer.changed(pinned);
                        Object onClick = composer.rememberedValue();
                        // The remembered click action is rebuilt when any captured input changed
                        // or nothing was remembered yet, signalled by the EMPTY sentinel.
                        // Otherwise the same instance is reused.
                        if (invalid || onClick == empty) {
                            onClick = new DisplayRowAction(4, pinned, fx, onDefaultScreenOptionsRequested, info);
                            composer.updateRememberedValue(onClick);
                        }
                        // Row of fixed height 72 whose extra content is a lambda built from this
                        // display and cached under a fixed key.
                        ClListRowKt.ClListRow(icon, title, rowModifier, subtitleOrNull, null, false, false, false, (NoArgFunction) onClick, null, ComposableLambdas.rememberCachedState(1079187815, new DisplaySelectionLambda(info), composer), 72.0f, composer, 0, 54, 752);
                        // Advancing after the row keeps the focus comparison on the zero-based
                        // position.
                        index = nextIndex;
                    }
                    // Ends the row-list group; the node itself is closed later with
                    // endGroup(true).
                    composer.endGroup(false);
                    // Both branches open and close a group with distinct keys, keeping the group
                    // structure stable when showPinned flips.
                    if (this.showPinned) {
                        composer.startReplaceGroup(518157252);
                        Divider.draw(LayoutSurfaces.padding(baseModifier, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
                        IconImage pinnedIcon = ClIcons.toImageVector(ClIcon.Pin);
                        String pinnedTitle = StringResources.getString(2131886581, composer);
                        // The switch shows pinned's current value, unboxed from Boolean.
                        boolean pinnedChecked = (Boolean) pinned.getValue();
                        boolean pinnedInvalid = composer.changedInstance(fx) | composer.changed(pinned);
                        Object onToggle = composer.rememberedValue();
                        // Same remember rule as the display rows, keyed on fx and pinned.
                        if (pinnedInvalid || onToggle == empty) {
                            onToggle = new PinToggleAction(fx, pinned, 0);
                            composer.updateRememberedValue(onToggle);
                        }
                        ClListRowKt.ClListRow(pinnedIcon, pinnedTitle, null, null, null, false, pinnedChecked, false, (NoArgFunction) onToggle, ComposableLambdas.rememberCachedState(-2040149325, new ComposeLambdaSwitch(pinned, 4), composer), null, 0.0f, composer, 805306368, 0, 3260);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(518696373);
                        composer.endGroup(false);
                    }
                    // Closes the reusable node begun before the rows.
                    composer.endGroup(true);
                    // Runs after the column is emitted, with the same requester that the matching
                    // row was given.
                    ClKeysKt.ClFocusOnOpen(requester, composer, 6);
                    return UnitValue.UNIT;
                } else {
                    composer.skipCurrentGroup();
                    return UnitValue.UNIT;
                }
            }
            case 3: {
                NoArgFunction onClick = (NoArgFunction) this.first;
                UiModifier modifier = (UiModifier) this.modifier;
                ShapeSpec shape = (ShapeSpec) this.second;
                SurfaceColor color = (SurfaceColor) this.third;
                BrushSpec brush = (BrushSpec) this.fourth;
                ComposableContent content = (ComposableContent) this.fifth;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                int flags = ChangedFlags.update(changed | 1);
                ComposeUtils.shapedBox(onClick, modifier, this.showPinned, shape, color, brush, content, composer, flags);
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 4: {
                String title = (String) this.first;
                // Slots follow the kind 4 constructor: third holds the description string and
                // second the app list.
                String description = (String) this.third;
                List appList = (List) this.second;
                ShelfCallback onLoad = (ShelfCallback) this.fourth;
                LoungeMetrics loungeMetrics = (LoungeMetrics) this.fifth;
                // The modifier slot carries the lounge card for this kind.
                LoungeCard loungeCard = (LoungeCard) this.modifier;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                int flags = ChangedFlags.update(changed | 1);
                LoungeContentKt.ContentShelf(
                        title,
                        description,
                        appList,
                        onLoad,
                        loungeMetrics,
                        this.showPinned,
                        loungeCard,
                        composer,
                        flags
                );
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 5: {
                ArrayList pages = (ArrayList) this.first;
                PausePage currentPage = (PausePage) this.second;
                OneArgFunction onPageSelected = (OneArgFunction) this.fourth;
                UiModifier modifier = (UiModifier) this.modifier;
                FocusTarget focusRequester = (FocusTarget) this.third;
                PauseUpFromTabs pauseUpFromTabs = (PauseUpFromTabs) this.fifth;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                // Flags come from a fixed constant; the stored changed value is the selected index
                // passed fourth.
                int flags = ChangedFlags.update(196609);
                PauseChromeKt.PauseTabBar(
                        pages,
                        currentPage,
                        onPageSelected,
                        changed,
                        modifier,
                        focusRequester,
                        this.showPinned,
                        pauseUpFromTabs,
                        composer,
                        flags
                );
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 6: {
                String title = (String) this.first;
                String description = (String) this.second;
                IconImage icon = (IconImage) this.third;
                NoArgFunction onClick = (NoArgFunction) this.fourth;
                UiModifier modifier = (UiModifier) this.modifier;
                Boolean isChecked = (Boolean) this.fifth;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                // Flags come from the constant 7, and the stored defaults mask follows them as the
                // last argument.
                int flags = ChangedFlags.update(7);
                PauseDetailCardsKt.PauseRowItem(
                        title,
                        description,
                        icon,
                        onClick,
                        modifier,
                        isChecked,
                        this.showPinned,
                        composer,
                        flags,
                        changed
                );
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            case 7: {
                String title = (String) this.first;
                String description = (String) this.second;
                IconImage icon = (IconImage) this.third;
                NoArgFunction onClick = (NoArgFunction) this.fourth;
                UiModifier modifier = (UiModifier) this.modifier;
                String value = (String) this.fifth;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                int flags = ChangedFlags.update(changed | 1);
                PauseSystemPageKt.PauseSettingCard(
                        title,
                        description,
                        icon,
                        onClick,
                        modifier,
                        value,
                        this.showPinned,
                        composer,
                        flags
                );
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            // Kind 8, and any kind outside 0 to 7, lands here.
            default: {
                String query = (String) this.first;
                List results = (List) this.second;
                OneArgFunction onResultClick = (OneArgFunction) this.fourth;
                OneArgFunction onResultFocus = (OneArgFunction) this.fifth;
                UiModifier modifier = (UiModifier) this.modifier;
                OneArgFunction onBack = (OneArgFunction) this.third;
                UiComposer composer = (UiComposer) p0;
                p1.getClass();
                int flags = ChangedFlags.update(changed | 1);
                SettingsSearchKt.SearchResults(query, results, onResultClick, onResultFocus, modifier, onBack, this.showPinned, composer, flags);
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
        }
    }
}
