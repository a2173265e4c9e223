/*
 * Composable body whose layout is fixed by the constructor that built it. Mode 0 draws a vertical
 * shortcut card: artwork when there is enough width, then a title, an optional platform pill and
 * optional extra content. Mode 1 draws the same pieces as a row, with the title and pill in a
 * weighted inner column. Mode 2 hosts one pause-menu page, gives focus only to the visible page,
 * and routes to party, achievement-browser or sub-page content. Constructors store values in
 * shared Object fields and invoke casts them back for its mode, so each field's type depends on
 * mode.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.focus.FocusBlockedKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt;

import java.util.Set;

public final class ShortcutCardLambda implements ComposableFunction4 {
    public final int mode;
    /**
     * Field names follow the card modes. In mode 2, scope holds the PausePage, modifierScope the
     * PauseNavState, title the target PauseSubPage, subtitle the FocusListener, extraContent the
     * PartyPauseSlot, achievementSource the browser host and overlayContent the sub-page slot.
     */
    public final Object scope;
    public final Object modifierScope;
    public final Object extraContent;
    public final Object title;
    public final Object subtitle;
    public final Object achievementSource;
    public final ComposeSlot content;
    public final Object overlayContent;

    /**
     * Mode 0 constructor; its parameter order, two Strings before the ComposableFunction3, is what
     * separates it from the mode 1 constructor, which takes the same types.
     */
    public ShortcutCardLambda(ColumnLayoutScope columnlayoutscope, ComposeSlot composeslot, ClipShape shape, String s, String s1, ComposableFunction3 composablefunction3, AchievementSource achievementsource, UiModifier modifier) {
        mode = 0;
        scope = columnlayoutscope;
        content = composeslot;
        modifierScope = shape;
        title = s;
        subtitle = s1;
        extraContent = composablefunction3;
        achievementSource = achievementsource;
        overlayContent = modifier;
    }

    /**
     * Mode 1 constructor: the same values as mode 0, with the ComposableFunction3 placed before
     * the Strings.
     */
    public ShortcutCardLambda(ColumnLayoutScope columnlayoutscope, ComposeSlot composeslot, ClipShape shape, ComposableFunction3 composablefunction3, String s, String s1, AchievementSource achievementsource, UiModifier modifier) {
        mode = 1;
        scope = columnlayoutscope;
        content = composeslot;
        modifierScope = shape;
        extraContent = composablefunction3;
        title = s;
        subtitle = s1;
        achievementSource = achievementsource;
        overlayContent = modifier;
    }

    /**
     * Mode 2 constructor: the first ComposeSlot draws the page when no sub page is selected, and
     * the second draws sub pages.
     */
    public ShortcutCardLambda(PausePage pausepage, PauseNavState pausenavstate, PauseSubPage pausesubpage, FocusListener focuslistener, PartyPauseSlot partypauseslot, PartyPauseScope partypausescope, ComposeSlot composeslot, AchievementsBrowserHost achievementsbrowserhost, ComposeSlot composeslot1) {
        mode = 2;
        scope = pausepage;
        modifierScope = pausenavstate;
        title = pausesubpage;
        subtitle = focuslistener;
        extraContent = partypauseslot;
        content = composeslot;
        achievementSource = achievementsbrowserhost;
        overlayContent = composeslot1;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        BoxAligner aligner = BoxAligner.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        UiModifier modifierBase = MaxSizeModifier.INSTANCE;
        switch (mode) {
            case 0:
                {
                    ColumnLayoutScope paddingScope = (ColumnLayoutScope) scope;
                    ClipShape shape = (ClipShape) modifierScope;
                    String s = (String) title;
                    String s1 = (String) subtitle;
                    ComposableFunction3 composablefunction3 = (ComposableFunction3) extraContent;
                    AchievementSource achievementsource = (AchievementSource) achievementSource;
                    UiModifier modifier = (UiModifier) overlayContent;
                    ConstraintsBoxScope boxScope = (ConstraintsBoxScope) obj;
                    PackedDpSize constraints = (PackedDpSize) obj1;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    Integer zero = 0;
                    int dirty;
                    // Mark which inputs changed since the last composition
                    if ((changed & 6) == 0) {
                        // Bits 0b110 of changed are clear when the caller gave no verdict on
                        // boxScope, so the composer compares it itself: 4 means changed, 2 means
                        // unchanged.
                        dirty = changed | (composer.changed(boxScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // The constraints are handled the same way in bits 0x30, compared by their
                    // packed long: 32 means changed, 16 means unchanged.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changedLong(constraints.packed) ? 32 : 16;
                    }
                    // The first argument is false only when dirty & 0x93 equals 0x92, meaning bit
                    // 0 is clear, values 2 and 16 report both inputs unchanged, and value 128 is
                    // set. For example, changed 0x80 with nothing new gives 0x92, so false; if
                    // boxScope changed, (0x80|4|16) & 0x93 = 0x90, so true.
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        // The card modifier is the max-size base aligned with cardAlign, padded
                        // with cardPadding, two zeros and the scope's bottom padding, then given
                        // paddingAll of 24.
                        UiModifier cardModifier = PaddingModifiers.paddingAll(PaddingModifiers.padding(aligner.align(modifierBase, HorizontalArrangement.cardAlign), ShortcutGameCardKt.cardPadding(paddingScope, composer), 0.0F, 0.0F, paddingScope.bottomPadding()), 24.0F);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(CenterAlignment.top, HorizontalArrangement.columnAlign, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        TransientArea locals = composer.currentLocals();
                        UiModifier materialized = ComposedModifier.materialize(composer, cardModifier);
                        NodeFactory nodeFactory = ComposeNodeSlots.constructor;
                        // Node emission: while inserting, a new node is built from the shared
                        // constructor; otherwise the existing node is reused. The setters that
                        // follow then apply measure policy, locals, key hash, attach effect and
                        // modifier to it. Every node in this class repeats this sequence.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.finishParent(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
                        ComposeUtils.finishParent(ComposeNodeSlots.setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ComposeUtils.finishParent(ComposeNodeSlots.setCompositeKeyHash, composer, boxedKeyHash);
                        ComposeUtils.effect(ComposeNodeSlots.onAttach, composer);
                        ComposeUtils.finishParent(ComposeNodeSlots.setModifier, composer, materialized);
                        // The artwork is only shown when there is enough width
                        if (DpValue.compare(PackedDpSize.widthOf(constraints.packed), 400.0F) >= 0) {
                            composer.startReplaceGroup(-1980378915);
                            content.invoke(ClipModifiers.clip(SizeModifiers.size(modifierBase, 88.0F), shape), composer, zero);
                            Spacers.spacer(composer, SizeModifiers.height(modifierBase, 16.0F));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1980244375);
                            composer.endGroup(false);
                        }
                        // Title text; mode 1 passes false for this flag.
                        ShortcutGameCardKt.ShortcutTitleText(48, composer, s, true);
                        // Either branch opens a group under its own key, and the single endGroup
                        // after the if closes it; a null subtitle leaves the group empty, with no
                        // pill.
                        if (s1 == null) {
                            composer.startReplaceGroup(-1980176920);
                        } else {
                            composer.startReplaceGroup(-1980176919);
                            ShortcutGameCardKt.PlatformPill(s1, achievementsource, composer, 0);
                        }
                        composer.endGroup(false);
                        // Extra content, when present, follows a 20-high gap and receives
                        // overlayContent stretched to full width; a null function still leaves an
                        // empty group.
                        if (composablefunction3 == null) {
                            composer.startReplaceGroup(-1980117400);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1980117399);
                            Spacers.spacer(composer, SizeModifiers.height(modifierBase, 20.0F));
                            composablefunction3.invoke(SizeModifiers.fillMaxWidth(modifier, 1.0F), composer, zero);
                            composer.endGroup(false);
                        }
                        // Closes the column node begun by startReusableNode.
                        composer.endGroup(true);
                    } else {
                        // Skipping keeps what this group emitted last time; nothing in the branch
                        // above runs.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnLayoutScope paddingScope = (ColumnLayoutScope) scope;
                    ClipShape shape = (ClipShape) modifierScope;
                    ComposableFunction3 composablefunction3 = (ComposableFunction3) extraContent;
                    String s = (String) title;
                    String s1 = (String) subtitle;
                    AchievementSource achievementsource = (AchievementSource) achievementSource;
                    UiModifier modifier = (UiModifier) overlayContent;
                    ConstraintsBoxScope boxScope = (ConstraintsBoxScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    Integer zero = 0;
                    // Only boxScope's bits are filled in; mode 1 never reads the constraints, so
                    // bits 0x30 keep whatever the caller passed.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed;
                    // The first argument is false only when dirty & 0x83 equals 0x82: bit 0 clear,
                    // value 2 (boxScope unchanged) and value 128 set. For example, changed 0x80
                    // with boxScope unchanged gives 0x82, so false.
                    if (composer.shouldExecute((dirty & 0x83) != 130, dirty & 1)) {
                        // Unlike mode 0, the padding uses endPadding, which needs the layout
                        // direction read from composition locals, and is followed by paddingAll of
                        // 16.
                        UiModifier cardModifier = PaddingModifiers.paddingAll(PaddingModifiers.padding(aligner.align(modifierBase, HorizontalArrangement.cardAlign), ShortcutGameCardKt.cardPadding(paddingScope, composer), 0.0F,
                                paddingScope.endPadding((LayoutDir) composer.consume(UiLocals.layoutDirection)), 0.0F), 16.0F);
                        VerticalAlign rowAlign = HorizontalArrangement.rowAlign;
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(CenterAlignment.start, rowAlign, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        TransientArea locals = composer.currentLocals();
                        UiModifier materialized = ComposedModifier.materialize(composer, cardModifier);
                        NodeFactory nodeFactory = ComposeNodeSlots.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeUtils.finishParent(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setLocals;
                        ComposeUtils.finishParent(setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setCompositeKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        ComposeUtils.finishParent(setCompositeKeyHash, composer, boxedKeyHash);
                        NodeAction onAttach = ComposeNodeSlots.onAttach;
                        ComposeUtils.effect(onAttach, composer);
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeUtils.finishParent(setModifier, composer, materialized);
                        // Here the artwork is always drawn, sized 72 and clipped to shape,
                        // followed by a 14-wide gap.
                        content.invoke(ClipModifiers.clip(SizeModifiers.size(modifierBase, 72.0F), shape), composer, zero);
                        Spacers.spacer(composer, SizeModifiers.width(modifierBase, 14.0F));
                        // Weight 1 with fill true gives the text column all the width left in the
                        // row, so the extra content sits after it at the row's end.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(CenterAlignment.top, HorizontalArrangement.columnAlign, composer, 0);
                        int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                        TransientArea textLocals = composer.currentLocals();
                        UiModifier textModifier = ComposedModifier.materialize(composer, weight);
                        // Inner column node nested in the row, reusing the factory and setters
                        // fetched for the outer node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.finishParent(setMeasurePolicy, composer, columnPolicy);
                        ComposeUtils.finishParent(setLocals, composer, textLocals);
                        // Takes the same key-hash setter and attach action that the outer node
                        // applied through separate finishParent and effect calls.
                        NodeKeyHelper.updateKeyHash(textKeyHash, composer, setCompositeKeyHash, composer, onAttach);
                        ComposeUtils.finishParent(setModifier, composer, textModifier);
                        ShortcutGameCardKt.ShortcutTitleText(48, composer, s, false);
                        if (s1 == null) {
                            composer.startReplaceGroup(535587948);
                        } else {
                            composer.startReplaceGroup(535587949);
                            ShortcutGameCardKt.PlatformPill(s1, achievementsource, composer, 0);
                        }
                        composer.endGroup(false);
                        // Closes the inner column before the extra content, so that content
                        // becomes a child of the row, not of the text column.
                        composer.endGroup(true);
                        if (composablefunction3 == null) {
                            composer.startReplaceGroup(-1433842542);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1433842541);
                            Spacers.spacer(composer, SizeModifiers.width(modifierBase, 12.0F));
                            // overlayContent is passed unchanged here, whereas mode 0 stretches it
                            // to full width.
                            composablefunction3.invoke(modifier, composer, zero);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    PausePage pausePage = (PausePage) scope;
                    PauseNavState navState = (PauseNavState) modifierScope;
                    PauseSubPage targetSubPage = (PauseSubPage) title;
                    FocusListener focusListener = (FocusListener) subtitle;
                    PartyPauseSlot partySlot = (PartyPauseSlot) extraContent;
                    AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) achievementSource;
                    ComposeSlot subPageContent = (ComposeSlot) overlayContent;
                    PauseSubPage pauseSubPage = (PauseSubPage) obj1;
                    UiComposer composer2 = (UiComposer) obj2;
                    int intValue = (Integer) obj3;
                    Set compactLevels = PauseDashboardKt.compactLevels;
                    // Only the visible page takes focus
                    boolean z;
                    // A page counts as visible when it is navState.currentPage and the shown sub
                    // page equals targetSubPage according to areEqual.
                    if (pausePage == navState.currentPage && EqualityUtils.areEqual(pauseSubPage, targetSubPage)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // Hidden pages fill the size with focusBlocked on and keep the plain base
                    // modifier. The visible page has focusBlocked off and gets a focus requester
                    // bound to focusListener, chained after the clIgnoreStrayKeyUps wrapper.
                    UiModifier d = ClKeysKt.clIgnoreStrayKeyUps(composer2, FocusBlockedKt.focusBlocked(SizeModifiers.fillMaxSize(modifierBase, 1.0F), !z)).then(z ? FocusModifiers.focusRequester(modifierBase, focusListener) : modifierBase);
                    BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(HorizontalArrangement.contentAlign, false);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    TransientArea locals = composer2.currentLocals();
                    UiModifier materialized = ComposedModifier.materialize(composer2, d);
                    NodeFactory nodeFactory2 = ComposeNodeSlots.constructor;
                    // Unlike modes 0 and 1 there is no skip check, so the box node and the routing
                    // below run on every invocation.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.finishParent(ComposeNodeSlots.setMeasurePolicy, composer2, boxPolicy);
                    ComposeUtils.finishParent(ComposeNodeSlots.setLocals, composer2, locals);
                    Integer boxedKeyHash = keyHash;
                    ComposeUtils.finishParent(ComposeNodeSlots.setCompositeKeyHash, composer2, boxedKeyHash);
                    ComposeUtils.effect(ComposeNodeSlots.onAttach, composer2);
                    ComposeUtils.finishParent(ComposeNodeSlots.setModifier, composer2, materialized);
                    PausePage partyPage = PausePage.Party;
                    // Routing takes the first match. With no sub page, the Party page with a slot
                    // closes the slot and any other page draws content. A sub page whose key
                    // starts with party: on Party with a slot opens the slot. Keys starting with
                    // achievements: go to the browser when a host exists. Everything else goes to
                    // subPageContent.
                    if (pauseSubPage == null && pausePage == partyPage && partySlot != null) {
                        composer2.startReplaceGroup(484781561);
                        partySlot.close();
                        composer2.endGroup(false);
                    } else if (pauseSubPage == null) {
                        composer2.startReplaceGroup(484784276);
                        content.invoke(pausePage, composer2, Integer.valueOf(0));
                        composer2.endGroup(false);
                    } else {
                        String str = pauseSubPage.key;
                        if (pausePage == partyPage && partySlot != null && TextMatching.startsWith(str, "party:", false)) {
                            composer2.startReplaceGroup(484794468);
                            partySlot.open();
                            composer2.endGroup(false);
                        } else {
                            if (achievementsBrowserHost != null) {
                                if (TextMatching.startsWith(str, "achievements:", false)) {
                                    composer2.startReplaceGroup(484802446);
                                    // Keeps only bits 0x70 of the caller's flags, so 0x35 becomes
                                    // 0x30.
                                    AchievementsBrowserPagesKt.browserPage(achievementsBrowserHost, pauseSubPage, composer2, intValue & 0x70);
                                    composer2.endGroup(false);
                                    // This branch returns early, so it closes its own group and
                                    // the box node here; the shared endGroup(true) at the end is
                                    // not reached.
                                    composer2.endGroup(true);
                                    return unit;
                                }
                            }
                            // Pages other than Suspended, System and Party wrap the sub page in
                            // PausePagePanel through a remembered lambda built from subPageContent
                            // and the sub page, while those three draw it directly. For example,
                            // Party with key achievements:x and no host lands in the direct
                            // branch.
                            if (pausePage != PausePage.Suspended && pausePage != PausePage.System && pausePage != partyPage) {
                                composer2.startReplaceGroup(484813860);
                                PauseDashboardKt.PausePagePanel(ComposableLambdas.rememberCachedState(1781314300, new ComposeLambdaBody(13, subPageContent, pauseSubPage), composer2), composer2, 6);
                                composer2.endGroup(false);
                            } else {
                                composer2.startReplaceGroup(484816658);
                                // Shifting right by 3 and masking with 0xe moves flag bits 0x70
                                // down into 0xe, matching the sub page's place as the first
                                // argument: 0x30 >> 3 = 6.
                                subPageContent.invoke(pauseSubPage, composer2, Integer.valueOf(intValue >> 3 & 0xe));
                                composer2.endGroup(false);
                            }
                        }
                    }
                    composer2.endGroup(true);
                    return unit;
                }
        }
    }
}
