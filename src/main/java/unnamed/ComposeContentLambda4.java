/*
 * Holds thirty composable bodies behind one Callback2. Each call to invoke picks one body from
 * caseIndex and passes it a composer and a changed-flags Integer. Constructors store up to four
 * captured values in the X, Y, Z and D0 fields. Each case casts those fields back to the types its
 * body needs, so the slot a constructor writes must match the slot the chosen case reads. Most
 * cases forward to one screen-level composable with a constant-derived flags value; the rest emit
 * layout nodes, remember callbacks across passes, or choose among child pages. Every case that
 * completes returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext;
import com.k2.consolelauncher.core.presentation.chat.ChatCardsKt;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ComposableSingletons$ClSplitButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.LargeDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.MessageDialogKt;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.notifications.AccessStep;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadgesKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPromptKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationListKt;
import com.k2.consolelauncher.core.presentation.notifications.ShownEntry;
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot;
import com.k2.consolelauncher.feature.home.ControllerClaimsShellKt;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.HomeOverAppPauseHost;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3FocusedTitleKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchState;
import com.k2.consolelauncher.frontend.presentation.FolderRemovalPrompt;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketStatus;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPageKt;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPane;
import com.k2.consolelauncher.settings.presentation.pages.FoldersPageKt;
import com.k2.consolelauncher.settings.presentation.pages.GameFoldersKt;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.settings.presentation.pages.TilesPane;
import com.k2.consolelauncher.settings.presentation.pages.TopScreenPageKt;
import com.k2.consolelauncher.shortcuts.domain.GameStartState;
import com.k2.consolelauncher.shortcuts.domain.ResumeFrame;
import com.k2.consolelauncher.shortcuts.presentation.GameStartArt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.themes.data.IconPack;
import com.k2.consolelauncher.themes.data.MetaThemePackGroup;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements Callback2 so the composer can call it with (composer, changed). All five fields are
 * final and set once in a constructor, so one instance always renders the same case over the same
 * captured values.
 */
public final class ComposeContentLambda4 implements Callback2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value, such
     * as 29 or a negative number, runs the default notifications page.
     */
    public final int caseIndex;
    /**
     * The captured values are typed Object and cast inside each case. A value placed in the wrong
     * slot is not caught when the object is built; it fails with ClassCastException only when
     * invoke reaches that case.
     */
    public final Object capturedX;
    public final Object capturedZ;
    public final Object capturedY;
    /**
     * Fourth captured slot. Depending on the case it holds a handler, a String, a list, a state,
     * or a host such as the one case 0 renders after its content.
     */
    public final Object capturedD0;

    /**
     * Fixes the index at 20. Case 20 reads content from Z, the title from Y, the items from D0 and
     * the modifier from X, and calls content with them in title, items, modifier order.
     */
    public ComposeContentLambda4(ContentLambda content, String title, List items, UiModifier modifierArg) {
        this.caseIndex = 20;
        this.capturedZ = content;
        this.capturedY = title;
        this.capturedD0 = items;
        this.capturedX = modifierArg;
    }

    /**
     * Takes the index from the caller and places the state in Y. Y is where cases such as 0, 2, 3,
     * 4 and 6 read their ObservableState, while first, second and third fill X, Z and D0.
     */
    public ComposeContentLambda4(int index, ObservableState state, Object first, Object second, Object third) {
        this.caseIndex = index;
        this.capturedX = first;
        this.capturedZ = second;
        this.capturedY = state;
        this.capturedD0 = third;
    }

    /**
     * Fixes the index at 4, the check-list column. The focus target, item list, label function and
     * checked-positions state go to the slots case 4 reads them from.
     */
    public ComposeContentLambda4(FocusTarget focusTarget, List items, Callback1 labelOf, ObservableState checked) {
        this.caseIndex = 4;
        this.capturedX = focusTarget;
        this.capturedZ = items;
        this.capturedD0 = labelOf;
        this.capturedY = checked;
    }

    /**
     * Fixes the index at 19, the filter bar. The clear action goes in Y, the modifier in X, the
     * options in Z and the selection in D0, matching the argument order FilterBar expects.
     */
    public ComposeContentLambda4(Callback0 onClear, UiModifier modifierArg, FilterOptions options,
            FilterSelection selection, int mask) {
        this.caseIndex = 19;
        this.capturedY = onClear;
        this.capturedX = modifierArg;
        this.capturedZ = options;
        this.capturedD0 = selection;
    }

    /**
     * Fills X, Y, Z and D0 in argument order, with the third argument typed CallbackBase. This
     * fits cases whose Z value is a callback, such as 16, 24 or 25.
     */
    public ComposeContentLambda4(Object first, Object second, CallbackBase third, Object fourth, int mask, int index) {
        this.caseIndex = index;
        this.capturedX = first;
        this.capturedY = second;
        this.capturedZ = third;
        this.capturedD0 = fourth;
    }

    /**
     * Places the modifier in X and content in Z, with first in Y and second in D0. This matches
     * the reads of cases 5, 7 and 18, which pass a value, a second value, the modifier and content
     * to a dialog or shell.
     */
    public ComposeContentLambda4(Object first, Object second, UiModifier modifierArg, ContentLambda content, int mask,
            int index) {
        this.caseIndex = index;
        this.capturedY = first;
        this.capturedD0 = second;
        this.capturedX = modifierArg;
        this.capturedZ = content;
    }

    /**
     * Places first, second and third in X, Y and D0, and content in Z. This matches cases 23 and
     * 28, whose fourth argument is the content lambda.
     */
    public ComposeContentLambda4(Object first, Object second, Object third, ContentLambda content, int mask,
            int index) {
        this.caseIndex = index;
        this.capturedX = first;
        this.capturedY = second;
        this.capturedD0 = third;
        this.capturedZ = content;
    }

    /**
     * Places the modifier in X and the other three values in Y, Z and D0. This matches cases such
     * as 10, 11, 15, 21, 22 and 24, which read their modifier from X.
     */
    public ComposeContentLambda4(Object first, Object second, Object third, UiModifier modifierArg, int mask,
            int index) {
        this.caseIndex = index;
        this.capturedY = first;
        this.capturedZ = second;
        this.capturedD0 = third;
        this.capturedX = modifierArg;
    }

    /**
     * Plain positional form: X, Y, Z and D0 take the four values in order. This is the layout read
     * by cases such as 1, 9, 13, 16, 25, 27 and the default.
     */
    public ComposeContentLambda4(Object first, Object second, Object third, Object fourth, int index) {
        this.caseIndex = index;
        this.capturedX = first;
        this.capturedY = second;
        this.capturedZ = third;
        this.capturedD0 = fourth;
    }

    /**
     * Fixes the index at 8. The query goes in Y, the sheet in Z, the modifier in X and onClose in
     * D0, as case 8 casts them before calling FindSheet.
     */
    public ComposeContentLambda4(String query, FindSheetModel sheet, UiModifier modifierArg, Callback0 onClose,
            int mask) {
        this.caseIndex = 8;
        this.capturedY = query;
        this.capturedZ = sheet;
        this.capturedX = modifierArg;
        this.capturedD0 = onClose;
    }

    /**
     * Runs the body for caseIndex. composerArg must be a UiComposer and changedArg a non-null
     * Integer, because every case casts both before doing anything else.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        // Stays null. Case 12 passes it as the image when the start art has no logo.
        ImageSource noImage = null;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Marker that rememberedValue returns for a slot never written. Cases compare against it
        // so that each remembered callback is built only on the first pass, or again when its
        // inputs change.
        EmptyMarker empty = Slots.EMPTY;
        // Always false. Cases 2, 3, 17 and 26 use it as the else-value of their skip test, so
        // those tests behave like the plain comparison used elsewhere.
        boolean falseFlag = false;
        UnitValue unit = UnitValue.INSTANCE;
        // The four fields are copied to locals once, so each case can cast whichever slots it
        // needs without reading a field again.
        Object valueD0 = this.capturedD0;
        Object valueZ = capturedZ;
        Object valueY = capturedY;
        Object valueX = capturedX;
        // Each case index selects the composable body this instance stands for.
        switch (index) {
            // Box layout that wraps content and an overlay host. Its modifier is first hooked with
            // a callback built over state.
            case 0:
                {
                    UiModifier modifierArg = (UiModifier) valueX;
                    ObservableState state = (ObservableState) valueY;
                    ContentLambda content = (ContentLambda) valueZ;
                    ComposeContentHost host = (ComposeContentHost) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldCompose receives the lowest bit of changed and whether its two low
                    // bits differ from 2. For changed = 2 that is (0, false); for changed = 3 it
                    // is (1, true). When it declines, skipToGroupEnd keeps the earlier output.
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        // The StateLambda is created only when the slot still holds EMPTY, so
                        // later passes reuse the same instance and ModifierHooks.attach sees a
                        // stable callback.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new StateLambda(state, 13);
                            composer.updateRememberedValue(callback);
                        }
                        UiModifier hooked = ModifierHooks.attach(modifierArg, (Callback1) callback);
                        LayoutPolicy policy = BoxLayouts.policy(Alignments.BOX, true);
                        // Folds the composer's long key hash to an int with Long.hashCode, so it
                        // can be stored on the node through SET_KEY_HASH.
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, hooked);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // Emit the layout node: create it on first insert, reuse it otherwise.
                        composer.startReusableNode();
                        if (composer.isInserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters run after either branch, so a reused node also gets the
                        // current policy, locals and key hash. FINISH runs before the modifier is
                        // set.
                        NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.run(NodeSetters.FINISH, composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Content is composed while the node is still open, so it becomes a child
                        // of this box. host.render then runs inside the same node and is emitted
                        // after it.
                        content.invoke(composer, Integer.valueOf(0));
                        // rememberedValue takes no key, so stored callbacks are told apart only by
                        // the order of these calls. Reordering the two reads in this case would
                        // hand one callback's stored value to the other.
                        Object onDismiss = composer.rememberedValue();
                        if (onDismiss == empty) {
                            onDismiss = new StateActions(state, 5);
                            composer.updateRememberedValue(onDismiss);
                        }
                        host.render((Callback0) onDismiss, composer, 6);
                        // Closes the node opened by startReusableNode, after both children are
                        // emitted.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards to ChatCard with the message, the selection set and two Callback2 handlers
            // taken from X, Y, Z and D0.
            case 1:
                {
                    ChatMessage message = (ChatMessage) valueX;
                    Set selected = (Set) valueY;
                    Callback2 firstHandler = (Callback2) valueZ;
                    Callback2 secondHandler = (Callback2) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Calling getClass on the cast value throws NullPointerException when
                    // changedArg is null. The flags passed on come from Flags.updateChanged with a
                    // constant, as in the other forwarding cases.
                    ChatCardsKt.ChatCard(message, selected, firstHandler, secondHandler, composer,
                            Flags.updateChanged(1));
                    return unit;
                }
            // Wraps the chat pane body in a surface. The inner PaneContentLambda captures the pane
            // content, close action, state and text, and is passed through
            // ComposableLambdas.remember with a fixed key.
            case 2:
                {
                    Callback3 paneContent = (Callback3) valueX;
                    Callback0 onClose = (Callback0) valueZ;
                    ObservableState state = (ObservableState) valueY;
                    String text = (String) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    List paneEntries = ChatPaneKt.entries;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {
                        UiHelpers.surface(null, null, ComposableLambdas.remember(-1030177200,
                                new PaneContentLambda(paneContent, onClose, state, text), composer), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Confirm button of a check-list dialog. Its click action combines onDone, onDismiss,
            // the checked state and the item list.
            case 3:
                {
                    Callback1 onDone = (Callback1) valueX;
                    ObservableState checked = (ObservableState) valueY;
                    List items = (List) valueZ;
                    Callback0 onDismiss = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {
                        String label = StringResources.get(2131886577, composer);
                        // The single | operator makes all four change checks run on every pass,
                        // whatever the earlier ones return. The action is rebuilt if any input
                        // changed, or if the slot is still EMPTY.
                        boolean changedAny = composer.changed(onDone) | composer.changed(checked)
                                | composer.changedInstance(items) | composer.changed(onDismiss);
                        Object action = composer.rememberedValue();
                        if (changedAny || action == empty) {
                            IndexToggle toggle = new IndexToggle(onDone, onDismiss, checked, items, 2);
                            composer.updateRememberedValue(toggle);
                            action = toggle;
                        }
                        Callback0 onClick = (Callback0) action;
                        ButtonType type = ButtonType.BUTTON_X;
                        ClDialogButtonKt.ClDialogButton(label, onClick, ClDialogButtonKind.Filled, type, null, false,
                                false, null, false, composer, 3456, 496);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Column of check rows, one per item. It fills the width and spaces rows by
            // ClRingRoom.size.
            case 4:
                {
                    FocusTarget focusTarget = (FocusTarget) valueX;
                    List items = (List) valueZ;
                    Callback1 labelOf = (Callback1) valueD0;
                    ObservableState checked = (ObservableState) valueY;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        float spacing = ClRingRoom.size;
                        SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new LayoutLambda(12));
                        UiModifier fill = SizeModifiers.fillWidth(emptyModifier, 1.0F);
                        ColumnPolicy policy = ColumnLayouts.policy(arrangement, Alignments.COLUMN, composer, 0);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, fill);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.isInserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.run(NodeSetters.FINISH, composer);
                        // startIteration opens a group over items and applies the materialized
                        // fill modifier to the column. The first endGroup after the loop closes
                        // that group.
                        Iterator iterator = Groups.startIteration(composer, materialized, NodeSetters.SET_MODIFIER,
                                1199673019, items);
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int next = position + 1;
                            // position starts at 0 and grows by one per row, so it goes negative
                            // only after an int overflow. In that case throwIndexOverflow is
                            // called, and the throw after it makes the branch end on every path.
                            if (position < 0) {
                                UiHelpers.throwIndexOverflow();
                                throw null;
                            }
                            String label = (String) labelOf.invoke(item);
                            // checked holds an ArrayList of checked row positions, so a row is
                            // checked when its index is in that list. For items [a, b, c] and
                            // checked [0, 2], rows a and c show as checked.
                            boolean isChecked = ((ArrayList) checked.getValue()).contains(position);
                            // Each row's ItemToggle is rebuilt when checked changes or the row's
                            // index changes. changedInt compares the index, so the toggle always
                            // targets the row's current position.
                            boolean changedAny = composer.changed(checked) | composer.changedInt(position);
                            Object toggle = composer.rememberedValue();
                            if (changedAny || toggle == empty) {
                                toggle = new ItemToggle(position, checked, 1);
                                composer.updateRememberedValue(toggle);
                            }
                            // Only the first row takes the initial focus.
                            CheckListDialogKt.CheckListRow(0, (Callback0) toggle, composer,
                                    position == 0 ? FocusRequesters.attach(emptyModifier, focusTarget) : emptyModifier,
                                    label, isChecked);
                            position = next;
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                        // Runs after the column node closes and uses the same focusTarget that
                        // only row 0 attached. With an empty items list, no row carries the
                        // target.
                        ClKeysKt.FocusOnStart(focusTarget, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards to ClDialogFrame with the dialog spec, title, modifier and content.
            case 5:
                {
                    DialogSpec spec = (DialogSpec) valueY;
                    String title = (String) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    ContentLambda content = (ContentLambda) valueZ;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    ClDialogsKt.ClDialogFrame(spec, title, modifierArg, content, composer, Flags.updateChanged(3121));
                    return unit;
                }
            // Split button whose open state lives in expanded. Four callbacks are remembered in a
            // fixed order: the expand updater, the focus callback, the key action and the
            // description builder.
            case 6:
                {
                    InteractionHolder interactions = (InteractionHolder) valueX;
                    String description = (String) valueZ;
                    ObservableState expanded = (ObservableState) valueY;
                    ObservableState focused = (ObservableState) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        SplitButtons splitButtons = SplitButtons.INSTANCE;
                        // getValue is cast to Boolean and unboxed, so expanded must hold a
                        // non-null Boolean. The same holds for focused when the ring is built
                        // below.
                        boolean isExpanded = (Boolean) expanded.getValue();
                        Object onToggle = composer.rememberedValue();
                        if (onToggle == empty) {
                            onToggle = new StateUpdater(expanded, 0);
                            composer.updateRememberedValue(onToggle);
                        }
                        Callback1 onExpandedChange = (Callback1) onToggle;
                        Object onFocus = composer.rememberedValue();
                        if (onFocus == empty) {
                            onFocus = new StateLambda(focused, 29);
                            composer.updateRememberedValue(onFocus);
                        }
                        // The click callback is applied first, then the focus ring over it, using
                        // the interaction holder and focused's current value. The key handler and
                        // the description then wrap the result in that order.
                        UiModifier ringed = ClFocusKt.focusRing(
                                ClickableModifiers.onClick(emptyModifier, (Callback1) onFocus), interactions,
                                (Boolean) focused.getValue(), 0L, 0L, 0L, 0.0F, false, false, null, composer, 0, 0,
                                2044);
                        Object onKey = composer.rememberedValue();
                        if (onKey == empty) {
                            onKey = new StateActions(expanded, 20);
                            composer.updateRememberedValue(onKey);
                        }
                        UiModifier keyed = ClKeysKt.onKeys(ringed, (Callback0) onKey);
                        // Only the description builder depends on an input, so it alone is rebuilt
                        // when description changes. The other three callbacks are created once and
                        // kept.
                        boolean descriptionChanged = composer.changed(description);
                        Object describe = composer.rememberedValue();
                        if (descriptionChanged || describe == empty) {
                            describe = new SettingsReducer(description, 9);
                            composer.updateRememberedValue(describe);
                        }
                        splitButtons.show(isExpanded, onExpandedChange,
                                FocusModifiers.describe(keyed, false, (Callback1) describe), false, null, null, null,
                                null, ComposableSingletons$ClSplitButtonKt.content, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards to ControllerClaimsShell with the claims, the new-controller slot, the
            // modifier and content.
            case 7:
                {
                    ControllerClaims claims = (ControllerClaims) valueY;
                    NewControllerCardSlot slot = (NewControllerCardSlot) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    ContentLambda content = (ContentLambda) valueZ;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    ControllerClaimsShellKt.ControllerClaimsShell(claims, slot, modifierArg, content, composer,
                            Flags.updateChanged(3081));
                    return unit;
                }
            // Forwards to FindSheet with the query, sheet model, modifier and close action.
            case 8:
                {
                    String query = (String) valueY;
                    FindSheetModel sheet = (FindSheetModel) valueZ;
                    UiModifier modifierArg = (UiModifier) valueX;
                    Callback0 onClose = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    FindSheetKt.FindSheet(query, sheet, modifierArg, onClose, composer, Flags.updateChanged(1));
                    return unit;
                }
            // Forwards to FolderRemovalDialog with the prompt, folder name and the confirm and
            // cancel actions.
            case 9:
                {
                    FolderRemovalPrompt prompt = (FolderRemovalPrompt) valueX;
                    String folderName = (String) valueY;
                    Callback0 onConfirm = (Callback0) valueZ;
                    Callback0 onCancel = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    GameFoldersKt.FolderRemovalDialog(prompt, folderName, onConfirm, onCancel, composer,
                            Flags.updateChanged(1));
                    return unit;
                }
            case 10:
                {
                    // Y is cast to ArrayList rather than List, so any other List type stored there
                    // fails at this line.
                    ArrayList folders = (ArrayList) valueY;
                    Callback0 onAdd = (Callback0) valueZ;
                    Callback1 onRemove = (Callback1) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    GameFoldersKt.FolderList(folders, onAdd, onRemove, modifierArg, composer, Flags.updateChanged(1));
                    return unit;
                }
            // Forwards to ArtFrame with the current and next artwork images, the completion
            // callback and the modifier.
            case 11:
                {
                    ArtworkImage image = (ArtworkImage) valueY;
                    ArtworkImage nextImage = (ArtworkImage) valueZ;
                    Callback0 onDone = (Callback0) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    GameStartArtFrameKt.ArtFrame(image, nextImage, onDone, modifierArg, composer,
                            Flags.updateChanged(3073));
                    return unit;
                }
            // Game start header. It shows a resuming label when a resume frame is present, and the
            // logo title otherwise.
            case 12:
                {
                    ResumeFrame frame = (ResumeFrame) valueX;
                    ClLayout layout = (ClLayout) valueY;
                    GameStartArt art = (GameStartArt) valueZ;
                    GameStartState state = (GameStartState) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        if (frame != null) {
                            // Each branch opens a replace group with its own key, so the resuming
                            // label and the logo title are kept as separate groups when the frame
                            // appears or disappears.
                            composer.startReplaceGroup(-230546899);
                            String label = StringResources.get(2131886873, composer);
                            CompositionLocalKey themeKey = AppTheme.LOCAL;
                            // The theme is read through AppTheme.LOCAL for the body style, text
                            // color, panel color and panel shape. The label draws on a panel
                            // background in the panel shape.
                            TextStyling style = ((ThemeValues) composer.consume(themeKey)).typography.bodyStyle;
                            long color = ((ThemeValues) composer.consume(themeKey)).colors.textColor;
                            UiModifier background = Backgrounds.background(emptyModifier,
                                    ((ThemeValues) composer.consume(themeKey)).colors.panelColor,
                                    ((ThemeValues) composer.consume(themeKey)).shapes.panelShape);
                            // Padding uses the dialog inset and half of it, so an inset of 24
                            // gives 24 and 12. The resulting modifier is tagged
                            // game-start-resuming.
                            float inset = layout.dialogInset;
                            Texts.text(label, TestTags.tag(Paddings.padding(background, inset, inset / 2.0F),
                                    "game-start-resuming"), color, null, 0L, null, null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, style, composer, 0, 0, 131064);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-229972841);
                            ImageModel logo = art.logo;
                            // A missing logo yields a null location and noImage, so title still
                            // receives state.title and can render text without art.
                            GameStartArtFrameKt.title(logo != null ? logo.location : null,
                                    logo != null ? logo.toImageSource() : noImage, state.title, composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards to GlobalSearchContent with the search state, focus target, select callback
            // and search callbacks.
            case 13:
                {
                    GlobalSearchState state = (GlobalSearchState) valueX;
                    FocusTarget focusTarget = (FocusTarget) valueY;
                    Callback1 onSelect = (Callback1) valueZ;
                    SearchCallbacks callbacks = (SearchCallbacks) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    GlobalSearchContentKt.GlobalSearchContent(state, focusTarget, onSelect, callbacks, composer,
                            Flags.updateChanged(49));
                    return unit;
                }
            // Settings page body between two 8-unit spacers. The page is chosen from the dock id,
            // then the tiles pane, then the media pane, and last the editor surface.
            case 14:
                {
                    String pageId = (String) valueX;
                    TilesPane tilesPane = (TilesPane) valueY;
                    ScreenMediaPane mediaPane = (ScreenMediaPane) valueZ;
                    HomeEditorSurface surface = (HomeEditorSurface) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                        // The dock page wins even when tilesPane or mediaPane is non-null, because
                        // pageId is compared first.
                        if (Equality.areEqual(pageId, SettingsCatalog.HomeScreen.dock.id)) {
                            composer.startReplaceGroup(427765543);
                            HomeScreenPageKt.DockPage(null, composer, 0);
                            composer.endGroup(false);
                        } else if (tilesPane != null) {
                            composer.startReplaceGroup(427766965);
                            ScreenTilesKt.TilesPaneScreen(tilesPane, null, null, composer, 0);
                            composer.endGroup(false);
                        } else if (mediaPane != null) {
                            composer.startReplaceGroup(427768827);
                            ScreenMediaPageKt.ScreenMediaPage(mediaPane, null, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(375989721);
                            // Ordinals 0 to 3 map to the home screen, tiles, top screen and
                            // folders pages. Any other ordinal throws from Branches.noMatch, and
                            // surface must be non-null when this branch is reached.
                            int ordinal = surface.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw Branches.noMatch(427770697, composer, false);
                                        }
                                        composer.startReplaceGroup(427778154);
                                        FoldersPageKt.FoldersPage(null, composer, 0);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceGroup(427776204);
                                        TopScreenPageKt.TopScreenPage(null, composer, 0);
                                        composer.endGroup(false);
                                    }
                                } else {
                                    composer.startReplaceGroup(427774281);
                                    ScreenTilesKt.TilesPage(null, null, composer, 0);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startReplaceGroup(427772333);
                                HomeScreenPageKt.HomeScreenPage(null, false, composer, 0);
                                composer.endGroup(false);
                            }
                            // Closes the outer group opened for the surface branch, after the
                            // inner ordinal group has already closed.
                            composer.endGroup(false);
                        }
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards three badge texts and the modifier to NotificationBadges.
            case 15:
                {
                    String primaryText = (String) valueY;
                    String secondaryText = (String) valueZ;
                    String tertiaryText = (String) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    HomeNotificationBadgesKt.NotificationBadges(primaryText, secondaryText, tertiaryText, modifierArg,
                            composer, Flags.updateChanged(1));
                    return unit;
                }
            // Calls the pause host's show with the overlay context and the resume and exit
            // actions.
            case 16:
                {
                    HomeOverAppPauseHost host = (HomeOverAppPauseHost) valueX;
                    OverlayContext context = (OverlayContext) valueY;
                    Callback0 onResume = (Callback0) valueZ;
                    Callback0 onExit = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    host.show(context, onResume, onExit, composer, Flags.updateChanged(49));
                    return unit;
                }
            // Icon pack grid. A LambdaDispatcher builds the items from pack, onApply, packName and
            // selected, and is rebuilt when any of them changes.
            case 17:
                {
                    IconPack pack = (IconPack) valueX;
                    Callback0 onApply = (Callback0) valueY;
                    String packName = (String) valueZ;
                    String selected = (String) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {
                        boolean changedAny = composer.changedInstance(pack) | composer.changed(onApply)
                                | composer.changed(packName) | composer.changed(selected);
                        Object items = composer.rememberedValue();
                        if (changedAny || items == empty) {
                            LambdaDispatcher dispatcher = new LambdaDispatcher(pack, onApply, packName, selected, 10);
                            composer.updateRememberedValue(dispatcher);
                            items = dispatcher;
                        }
                        // PackGrid gets 72.0F as its float argument here, where case 26 passes
                        // 0.0F and different trailing flags.
                        PackPageKt.PackGrid(null, 72.0F, (Callback1) items, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards to LargeDialog with the title, dismiss action, modifier and content.
            case 18:
                {
                    String title = (String) valueY;
                    Callback0 onDismiss = (Callback0) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    ContentLambda content = (ContentLambda) valueZ;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    LargeDialogKt.LargeDialog(title, onDismiss, modifierArg, content, composer,
                            Flags.updateChanged(28033));
                    return unit;
                }
            // Forwards to FilterBar in the order its constructor stored the values.
            case 19:
                {
                    Callback0 onClear = (Callback0) valueY;
                    UiModifier modifierArg = (UiModifier) valueX;
                    FilterOptions options = (FilterOptions) valueZ;
                    FilterSelection selection = (FilterSelection) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    ListFilters.FilterBar(onClear, modifierArg, options, selection, composer, Flags.updateChanged(1));
                    return unit;
                }
            // Unlike the forwarding cases, this case tests shouldCompose itself and passes 0 as
            // the flags when it invokes content.
            case 20:
                {
                    ContentLambda content = (ContentLambda) valueZ;
                    String title = (String) valueY;
                    List items = (List) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                        content.invoke(title, items, modifierArg, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards the click action, focused tile bounds, home metrics and modifier to
            // FocusedTitle.
            case 21:
                {
                    Callback0 onClick = (Callback0) valueY;
                    FocusedTileBounds bounds = (FocusedTileBounds) valueZ;
                    M3HomeMetrics metrics = (M3HomeMetrics) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    M3FocusedTitleKt.FocusedTitle(onClick, bounds, metrics, modifierArg, composer,
                            Flags.updateChanged(49));
                    return unit;
                }
            // Forwards the market status, refresh and open actions, and the modifier to
            // MarketHead.
            case 22:
                {
                    MarketStatus status = (MarketStatus) valueY;
                    Callback0 onRefresh = (Callback0) valueZ;
                    Callback0 onOpen = (Callback0) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    MarketHeadKt.MarketHead(status, onRefresh, onOpen, modifierArg, composer, Flags.updateChanged(1));
                    return unit;
                }
            // Applies AppTheme.Theme with the palette, shapes and type set around content.
            case 23:
                {
                    ColorPalette palette = (ColorPalette) valueX;
                    ShapeSet shapes = (ShapeSet) valueY;
                    TypeSet typeSet = (TypeSet) valueD0;
                    ContentLambda content = (ContentLambda) valueZ;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    AppTheme.Theme(palette, shapes, typeSet, content, composer, Flags.updateChanged(3073));
                    return unit;
                }
            // Forwards the scraper sources, pick and close callbacks, and the modifier to
            // MediaResults.
            case 24:
                {
                    ScraperSources sources = (ScraperSources) valueY;
                    Callback1 onPick = (Callback1) valueZ;
                    Callback0 onClose = (Callback0) valueD0;
                    UiModifier modifierArg = (UiModifier) valueX;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    MediaResultsKt.MediaResults(sources, onPick, onClose, modifierArg, composer,
                            Flags.updateChanged(1));
                    return unit;
                }
            // Forwards the message, its lines, and the confirm and dismiss actions to
            // MessageDialog.
            case 25:
                {
                    String message = (String) valueX;
                    List lines = (List) valueY;
                    Callback0 onConfirm = (Callback0) valueZ;
                    Callback0 onDismiss = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    MessageDialogKt.MessageDialog(message, lines, onConfirm, onDismiss, composer,
                            Flags.updateChanged(1));
                    return unit;
                }
            // Theme pack group grid with the same change checks as case 17. The dispatcher is
            // built from group, groupName, onSelect and selected with 14 in place of 10.
            case 26:
                {
                    MetaThemePackGroup group = (MetaThemePackGroup) valueX;
                    String groupName = (String) valueY;
                    Callback1 onSelect = (Callback1) valueZ;
                    String selected = (String) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {
                        boolean changedAny = composer.changedInstance(group) | composer.changed(groupName)
                                | composer.changed(onSelect) | composer.changed(selected);
                        Object items = composer.rememberedValue();
                        if (changedAny || items == empty) {
                            items = new LambdaDispatcher(group, groupName, onSelect, selected, 14);
                            composer.updateRememberedValue(items);
                        }
                        PackPageKt.PackGrid(null, 0.0F, (Callback1) items, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards the access step and the primary, secondary and dismiss actions to
            // NotificationAccessPrompt.
            case 27:
                {
                    AccessStep step = (AccessStep) valueX;
                    Callback0 onPrimary = (Callback0) valueY;
                    Callback0 onSecondary = (Callback0) valueZ;
                    Callback0 onDismiss = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    NotificationAccessPromptKt.NotificationAccessPrompt(step, onPrimary, onSecondary, onDismiss,
                            composer, Flags.updateChanged(1));
                    return unit;
                }
            // Forwards the shown entry, motion settings, open callback and content to
            // NotificationRow.
            case 28:
                {
                    ShownEntry entry = (ShownEntry) valueX;
                    ClMotion motion = (ClMotion) valueY;
                    Callback1 onOpen = (Callback1) valueD0;
                    ContentLambda content = (ContentLambda) valueZ;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    NotificationListKt.NotificationRow(entry, motion, onOpen, content, composer,
                            Flags.updateChanged(3073));
                    return unit;
                }
            // Reached for 29 and for any index outside 0 to 28, negatives included. It renders
            // NotificationsPage from the entries, the selection set, the toggle and the back
            // action.
            default:
                {
                    List entries = (List) valueX;
                    Set selected = (Set) valueY;
                    Callback2 onToggle = (Callback2) valueZ;
                    Callback0 onBack = (Callback0) valueD0;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    NotificationsPageKt.NotificationsPage(entries, selected, onToggle, onBack, composer,
                            Flags.updateChanged(1));
                    return unit;
                }
        }
    }
}
