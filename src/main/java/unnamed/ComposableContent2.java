/*
 * Renders one of eight Compose UI bodies from a single three-argument composable lambda. The
 * `branch` value picks the body, and the six `Object` slots hold the values that body captured.
 * The bodies are a pause detail card, a chat wheel laid out on a ring, a stack of nested content
 * wrappers, a download prompt sheet, a settings content host, a recent-player action menu, a
 * settings row, and a social list of lobbies and friends. Every body reads `p1` as the `Composer`
 * and `p2` as the change-flag integer, and skips its work when the flags show nothing changed.
 * Click handlers are cached with `rememberedValue`/`updateRememberedValue` and rebuilt only when
 * the values they capture change.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.games.RomFolder;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.presentation.chat.ChatWheelKt;
import com.k2.consolelauncher.core.presentation.chat.WheelItem;
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClListRowKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.RecentAction;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.discord.presentation.LobbyInfo;
import com.k2.consolelauncher.discord.presentation.SocialTabKt;
import com.k2.consolelauncher.discord.presentation.SortedFriends;
import com.k2.consolelauncher.romm.download.DownloadPrompt;
import com.k2.consolelauncher.rommsettings.download.DownloadPromptSheetKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;
import com.ixteno.discord.DiscordRelationship;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

public final class ComposableContent2 implements ComposeLambda32 {
    // Selects which composable body invoke() renders.
    public final int branch;
    /**
     * These six slots hold the captured values, and what each one holds depends on `branch`;
     * `invoke` casts them back per case. The typed constructors do not fill them in parameter
     * order, so check the matching case before moving an argument.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the settings-row body (branch 6). `label` goes to `first`, which case 6 reads as the
     * subtitle, and `fourth` is read as the title. `content` goes to `second` as the leading slot,
     * and `sixth` is the focus state that picks the accent colours.
     */
    public ComposableContent2(BinaryInvokable content, String label, ComposeLambda32 third, String fourth,
            BinaryInvokable fifth, MutableState sixth) {
        branch = 6;
        this.second = content;
        this.first = label;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds the recent-player menu (branch 5). `players` is read back as the list of
     * `RecentAction` values and iterated in order. `onClick` is stored in `sixth` and handed to
     * every item as its close callback. `first` and `second` become the report and block callbacks
     * (`fourth`, `fifth`).
     */
    public ComposableContent2(EnumEntryList players, RecentPlayerUi ui, PauseRecentActions actions, Function0 onClick, RecentPlayerCallback first, RecentPlayerCallback second) {
        branch = 5;
        this.first = players;
        this.second = ui;
        this.third = actions;
        this.sixth = onClick;
        this.fourth = first;
        this.fifth = second;
    }

    /**
     * Builds the download prompt sheet (branch 3). `onFocus` lands in `sixth` and is used as the
     * pick-folder click. `e` and `p` become the conflict and choose-folder callbacks, `b2` is the
     * cancel click, and `e2` formats free-space byte counts.
     */
    public ComposableContent2(DownloadPrompt prompt, Function0 onFocus, UnaryCallback e, Function0 b2, BinaryInvokable p, UnaryCallback e2) {
        branch = 3;
        this.first = prompt;
        this.sixth = onFocus;
        this.second = e;
        this.third = b2;
        this.fourth = p;
        this.fifth = e2;
    }

    /**
     * Generic form that stores the arguments in slot order and takes any `select` value. A value
     * that is not 0 to 6 falls through to the default social-list body. No types are checked here,
     * so a wrong argument type only fails with a `ClassCastException` when `invoke` runs.
     */
    public ComposableContent2(Object arg, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int select) {
        branch = select;
        this.first = arg;
        this.second = arg2;
        this.third = arg3;
        this.fourth = arg4;
        this.fifth = arg5;
        this.sixth = arg6;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (branch) {
            case 0: {
                String label = (String) first;
                FontSpec contentColor = (FontSpec) second;
                ActionHandler dropdownAction = (ActionHandler) third;
                Integer top = (Integer) fourth;
                Integer side = (Integer) fifth;
                Function0 maxHeight = (Function0) sixth;
                ActionChain modifier = (ActionChain) p0;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // When bits 1–2 of the flags are clear, the caller gave no change information for
                // `p0`, so the composer compares it itself and records 4 for changed or 2 for
                // unchanged.
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= $composer.changed(modifier) ? 4 : 2;
                }
                // With mask 19 (16|2|1) the result equals 18 only when `p0` is marked unchanged,
                // bit 16 is set and bit 0 is clear. For example, flags 18 make the first argument
                // false, while flags 20 or 19 make it true.
                if ($composer.shouldExecute((i & 19) != 18, i & 1)) {
                    // The card key is "achBrowserState:" followed by the label, so each label gets
                    // its own key. `(i << 6) & 896` moves `p0`'s change bits up to the slot of the
                    // modifier parameter; for example, i = 4 becomes 256, which falls inside 896.
                    PauseDetailCardsKt.PauseDetailCard("achBrowserState:".concat(label), null, modifier, PausePagePartsKt.detailCardStyle(), 0.0f, 0.0f, null, CoreUtils.rememberComposableLambda(-2106732158, new PauseComposable(contentColor, dropdownAction, top, side, maxHeight, 0), $composer), $composer, ((i << 6) & 896) | 0xc00030, 112);
                } else {
                    // When skipped, the composer keeps the previous output of this group and emits
                    // nothing new.
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ClLayout metrics = (ClLayout) first;
                ClMotion motion = (ClMotion) second;
                ValueSource haptics = (ValueSource) third;
                Integer numOffset = (Integer) fourth;
                List items = (List) fifth;
                UnaryCallback onSelected = (UnaryCallback) sixth;
                BoxWithConstraintsScopeImpl $this$BoxWithConstraints = (BoxWithConstraintsScopeImpl) p0;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                int i = flags;
                if ((flags & 6) == 0) {
                    i |= $composer.changed($this$BoxWithConstraints) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 19) != 18, i & 1)) {
                    // Each wheel button is 1.25 times the touch target; for example, a 48 touch
                    // target gives 60.
                    float buttonSize = metrics.touchTarget * 1.25f;
                    float height = $this$BoxWithConstraints.maxHeight();
                    Dp heightDp = new Dp(height);
                    // The ring radius leaves room for half a button on each side of the smaller
                    // box dimension. For example, a 300×400 box with 60 buttons gives (300 − 60) /
                    // 2 = 120.
                    float ringRadius = (((Dp) Strings.minOf($this$BoxWithConstraints.maxWidth(), heightDp)).value - buttonSize) / 2.0f;
                    // The modifier callback is rebuilt only when `motion` or `haptics` changes;
                    // otherwise the cached instance is reused.
                    boolean changed = $composer.changed(motion) | $composer.changed(haptics);
                    Object value$iv = $composer.rememberedValue();
                    if (changed || value$iv == DefaultHolder.DEFAULT) {
                        value$iv = new LambdaDispatcher5(20, motion, haptics);
                        $composer.updateRememberedValue(value$iv);
                    }
                    // The box side is 2 × radius + button, which gives back the smaller dimension:
                    // 2 × 120 + 60 = 300.
                    ActionChain searchEntryField = SizeModifier.size(ModifierHelpers.withBlock(ModifierCompanion.INSTANCE, (UnaryCallback) value$iv), 2.0f * ringRadius + buttonSize);
                    MeasurePolicy cLLayout = StateFactory.boxMeasurePolicy(HorizontalArrangement.boxAlignment, false);
                    int hash = Long.hashCode($composer.compoundKeyHash);
                    CompositionContext componentScope = $composer.currentCompositionLocalMap();
                    ActionChain nodeScope = DrawContextHelper.materializeModifier($composer, searchEntryField);
                    ComposeNodeFactory contentDescription = ComposeNodeSlots.constructor;
                    // Emits a layout node: a new node on first insertion, otherwise the existing
                    // one is reused. Its measure policy, composition locals, key hash and modifier
                    // are then written, and `endGroup(true)` below closes it after the children.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(contentDescription);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.setNodeValue(ComposeNodeSlots.measurePolicySetter, $composer, cLLayout);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.densitySetter, $composer, componentScope);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.compositeKeyHashSetter, $composer, Integer.valueOf(hash));
                    ComposeUtils.reconcileNode(ComposeNodeSlots.reusableSetter, $composer);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.modifierSetter, $composer, nodeScope);
                    // The centre label is the selected item's label, or empty when nothing is
                    // selected or the label is null. A non-null `numOffset` must be a valid index,
                    // or `List.get` throws.
                    WheelItem item = numOffset != null ? (WheelItem) items.get(numOffset.intValue()) : null;
                    String itemLabel = item != null ? item.label : null;
                    if (itemLabel == null) {
                        itemLabel = "";
                    }
                    CompositionLocal fieldIdentity = LocalThemeTokens.tokens;
                    TextStyle matchScore = ((ThemeTokens2) $composer.consume(fieldIdentity)).typography.body;
                    long entityId = ((ThemeTokens2) $composer.consume(fieldIdentity)).palette.text;
                    TextComposables.text(itemLabel, LazyFactory.symmetricPadding(ModifierCompanion.INSTANCE, buttonSize, 0.0f, 2), entityId, null, 0L, null, null, null, 0L, new TextLayoutSpec(3), 0L, 2, false, 2, 0, null, matchScore, $composer, 0, 24960, 109560);
                    // The replace group wraps the button loop so a change in the item count is
                    // handled as one group.
                    $composer.startReplaceGroup(1845537300);
                    int index$iv = 0;
                    float f = ringRadius;
                    // Items are placed in list order, each at an equal angular step.
                    for (Object element$iv : items) {
                        int index = index$iv + 1;
                        // The index is a counting int that goes negative only after overflow,
                        // which is reported as an error.
                        if (index$iv < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        WheelItem item2 = (WheelItem) element$iv;
                        // Angles step evenly from 0; for example, with 4 items index 1 is 90
                        // degrees. The loop body never runs for an empty list, so the division by
                        // the size is never reached with 0.
                        double angle = Math.toRadians(360.0 / items.size() * index$iv);
                        // An item counts as selected only when a selection exists and its index
                        // matches it.
                        boolean selected = numOffset != null && index$iv == numOffset.intValue();
                        // Each button's click handler captures `onSelected` and its item, and is
                        // cached until either one changes.
                        boolean invalid$iv = $composer.changed(onSelected) | $composer.changed(item2);
                        Object value$iv2 = $composer.rememberedValue();
                        if (invalid$iv || value$iv2 == DefaultHolder.DEFAULT) {
                            value$iv2 = new ActionRunner(22, onSelected, item2);
                            $composer.updateRememberedValue(value$iv2);
                        }
                        // The x offset is sin·r and the y offset is −cos·r, so index 0 sits
                        // straight above the centre and later indices go clockwise. For example,
                        // 90 degrees with r = 120 gives (120, 0).
                        ChatWheelKt.ChatWheelButton(item2, selected, buttonSize, motion, (Function0) value$iv2, CoreUtils.offset(ModifierCompanion.INSTANCE, ((float) Math.sin(angle)) * f, (-f) * ((float) Math.cos(angle))), $composer, 0);
                        index$iv = index;
                    }
                    // Closes the button replace group and then the box node opened above.
                    $composer.endGroup(false);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Set localHandlers = (Set) first;
                Set parentHandlers = (Set) third;
                MutableState focusManager = (MutableState) fourth;
                List roms = (List) fifth;
                ChainedContent handlerLambda = (ChainedContent) sixth;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // This body ignores `p0`, so only bit 16 and bit 0 matter. Flags 16 skip it; flags
                // 17 or 0 run it.
                if ($composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The effect callback is rebuilt when either handler set, the `second` key or
                    // the focus state changes.
                    boolean invalid$iv = $composer.changedInstance(localHandlers) | $composer.changedInstance(second) | $composer.changedInstance(parentHandlers) | $composer.changed(focusManager);
                    Object container = $composer.rememberedValue();
                    if (invalid$iv || container == DefaultHolder.DEFAULT) {
                        container = new LambdaDispatcher(localHandlers, second, parentHandlers, focusManager, 5);
                        $composer.updateRememberedValue(container);
                    }
                    // `second` is passed as the effect's key together with the cached callback.
                    CoroutineUtils.runEffect(second, (UnaryCallback) container, $composer);
                    $composer.startReplaceGroup(358947325);
                    List targetState$iv = roms;
                    // The list is deduplicated with the first occurrence kept. A list without
                    // random access goes through the library `distinct`; an indexed list is walked
                    // by position with a set.
                    if (!(roms instanceof RandomAccess)) {
                        targetState$iv = CollectionUtils.distinct(roms);
                    } else {
                        // The set and output list are sized to the input so they need no resizing.
                        SetSnapshot keys = new SetSnapshot(roms.size());
                        List combinedCsv = new ArrayList(roms.size());
                        int i$iv = 0;
                        int size = roms.size();
                        while (i$iv < size) {
                            Object element = roms.get(i$iv);
                            // `add` returns false for a value already seen, so later copies are
                            // dropped; for example, [a, b, a, c] becomes [a, b, c].
                            if (keys.add(element)) {
                                combinedCsv.add(element);
                            }
                            i$iv++;
                        }
                        targetState$iv = combinedCsv;
                    }
                    List blockEntries = targetState$iv;
                    // With no entries, the original content is rendered unwrapped.
                    if (!blockEntries.isEmpty()) {
                        ChainedContent body = handlerLambda;
                        // Wrap from the last entry backwards so the first entry ends up outermost.
                        ListIterator iterator$iv = blockEntries.listIterator(blockEntries.size());
                        while (iterator$iv.hasPrevious()) {
                            ContentEntry romMetadata = (ContentEntry) iterator$iv.previous();
                            ChainedContent l = body;
                            // Each wrapper keeps the previous body as its inner content, and its
                            // composable lambda captures both the entry and that inner body.
                            body = new ChainedContent(l, CoreUtils.rememberComposableLambda(-330823412, new ScreenContentLambda2(9, romMetadata, l), $composer));
                        }
                        handlerLambda = body;
                    }
                    $composer.endGroup(false);
                    // Renders the outermost wrapper, or the unwrapped content, with change flags
                    // 0.
                    handlerLambda.render(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                DownloadPrompt prompt = (DownloadPrompt) first;
                Function0 onPickFolder = (Function0) sixth;
                UnaryCallback onResolveConflict = (UnaryCallback) second;
                Function0 onCancel = (Function0) third;
                BinaryInvokable onChooseFolder = (BinaryInvokable) fourth;
                UnaryCallback formatBytes = (UnaryCallback) fifth;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                if ($composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The sheet is a full-width column, and every prompt variant below adds its
                    // rows to it.
                    ActionChain modifier = LazyFactory.padding(SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 12.0f, 8.0f);
                    ColumnMeasurePolicy y = RowColumnLayout.columnMeasurePolicy(ComposeUtilsKt.defaultArrangement, HorizontalArrangement.columnAlignment, $composer, 0);
                    int hash = Long.hashCode($composer.compoundKeyHash);
                    CompositionContext componentScope = $composer.currentCompositionLocalMap();
                    ActionChain nodeScope = DrawContextHelper.materializeModifier($composer, modifier);
                    ComposeNodeFactory contentDescription = ComposeNodeSlots.constructor;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(contentDescription);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.setNodeValue(ComposeNodeSlots.measurePolicySetter, $composer, y);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.densitySetter, $composer, componentScope);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.compositeKeyHashSetter, $composer, Integer.valueOf(hash));
                    ComposeUtils.reconcileNode(ComposeNodeSlots.reusableSetter, $composer);
                    ComposeUtils.setNodeValue(ComposeNodeSlots.modifierSetter, $composer, nodeScope);
                    DownloadPrompt downloadPrompt = prompt;
                    // Each known prompt subtype gets its own replace group, so switching variant
                    // replaces that group's content instead of reusing it.
                    if (downloadPrompt instanceof DownloadPrompt.PickFolder) {
                        $composer.startReplaceGroup(-1716454425);
                        String pickTitle = StringResources.formatString(2131888207, new Object[]{((DownloadPrompt.PickFolder) prompt).title}, $composer);
                        String pickSubtitle = StringResources.formatString(2131888205, new Object[]{((DownloadPrompt.PickFolder) prompt).platform}, $composer);
                        DownloadPromptSheetKt.DownloadPromptHeader(pickTitle, pickSubtitle, $composer, 0);
                        // The pick-folder variant shows a header built from the prompt's title and
                        // platform, then one row whose click is the stored pick-folder callback.
                        ClListRowKt.ClListRow(ClIconSetKt.painter(ClIcon.FolderAdd, $composer), StringResources.string(2131888206, $composer), ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-pick-folder"), null, null, false, false, false, onPickFolder, null, null, 0.0f, $composer, 384, 0, 3832);
                        $composer.endGroup(false);
                    } else if (downloadPrompt instanceof DownloadPrompt.ChooseFolder) {
                        $composer.startReplaceGroup(-1715950830);
                        // The initializer is cached with no keys, so it is created once for this
                        // position.
                        Object value$iv = $composer.rememberedValue();
                        if (value$iv == DefaultHolder.DEFAULT) {
                            value$iv = new CallbackLambda(20);
                            $composer.updateRememberedValue(value$iv);
                        }
                        // The saved state has no input keys (an empty array), so its value
                        // survives recomposition and saved-state restore until this group leaves
                        // the composition.
                        MutableState all = (MutableState) ComposableFactory.rememberSaveable(new Object[0], (Function0) value$iv, $composer, 48);
                        DownloadPromptSheetKt.DownloadPromptHeader(StringResources.formatString(2131888190, new Object[]{((DownloadPrompt.ChooseFolder) prompt).title}, $composer), null, $composer, 48);
                        $composer.startReplaceGroup(637389562);
                        int idx$iv = 0;
                        // One row per folder, in list order; the row index feeds the test tag
                        // below.
                        for (Object element$iv : ((DownloadPrompt.ChooseFolder) prompt).folders) {
                            int idx = idx$iv + 1;
                            if (idx$iv < 0) {
                                Collections2.throwIndexOverflow();
                                throw null;
                            }
                            RomFolder folder = (RomFolder) element$iv;
                            FontSpec folderIcon = ClIconSetKt.painter(ClIcon.Folder, $composer);
                            String folderLabel = folder.label;
                            // A blank label falls back to the folder's tree URI, so every row
                            // shows some text.
                            if (StringUtils.isBlank(folderLabel)) {
                                folderLabel = folder.treeUri;
                            }
                            Number freeBytes = folder.freeBytes;
                            String freeSpace;
                            // The subtitle appears only when a free-byte count exists. Separate
                            // group keys for the null and non-null cases keep the slot layout
                            // stable when the count appears or disappears.
                            if (freeBytes == null) {
                                $composer.startReplaceGroup(-805802409);
                                $composer.endGroup(false);
                                freeSpace = null;
                            } else {
                                $composer.startReplaceGroup(-805802408);
                                freeSpace = StringResources.formatString(2131888203, new Object[]{formatBytes.invoke(freeBytes.longValue())}, $composer);
                                $composer.endGroup(false);
                            }
                            // The tags run "romm-dl-folder-0", "romm-dl-folder-1" and so on, one
                            // per row index.
                            ActionChain folderModifier = ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-folder-" + idx$iv);
                            // The click handler captures the choose-folder callback, the folder
                            // and the saved state, and is rebuilt when any of them changes.
                            boolean folderChanged = $composer.changed(onChooseFolder) | $composer.changedInstance(folder) | $composer.changed(all);
                            Object folderAction = $composer.rememberedValue();
                            if (folderChanged || folderAction == DefaultHolder.DEFAULT) {
                                folderAction = new FolderChoiceLambda(onChooseFolder, folder, all, 20);
                                $composer.updateRememberedValue(folderAction);
                            }
                            ClListRowKt.ClListRow(folderIcon, folderLabel, folderModifier, freeSpace, null, false, false, false, (Function0) folderAction, null, null, 0.0f, $composer, 0, 0, 3824);
                            idx$iv = idx;
                        }
                        $composer.endGroup(false);
                        FontSpec icon = ClIconSetKt.painter(ClIcon.CheckAlt, $composer);
                        String contentDescription2 = (String) StringResources.formatString(2131888187, new Object[]{((DownloadPrompt.ChooseFolder) prompt).platform}, $composer);
                        // The row's checked argument reflects the saved Boolean state, and the
                        // handler below is rebuilt only when that state object changes.
                        boolean isChecked = ((Boolean) all.getValue()).booleanValue();
                        ActionChain modifier2 = ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-always");
                        boolean invalid$iv = $composer.changed(all);
                        Object value$iv2 = $composer.rememberedValue();
                        if (invalid$iv || value$iv2 == DefaultHolder.DEFAULT) {
                            value$iv2 = new StateActions(all, 29);
                            $composer.updateRememberedValue(value$iv2);
                        }
                        Function0 textActionHandler = (Function0) value$iv2;
                        ClListRowKt.ClListRow(icon, contentDescription2, modifier2, null, null, false, isChecked, false, textActionHandler, null, null, 0.0f, $composer, 384, 0, 3768);
                        $composer.endGroup(false);
                    } else if (downloadPrompt instanceof DownloadPrompt.Conflict) {
                        $composer.startReplaceGroup(-1714886662);
                        // The conflict variant shows a header, then two rows that both report to
                        // the same resolve callback.
                        DownloadPromptSheetKt.DownloadPromptHeader(StringResources.formatString(2131888192, new Object[]{((DownloadPrompt.Conflict) prompt).title}, $composer), StringResources.string(2131888191, $composer), $composer, 0);
                        FontSpec icon2 = ClIconSetKt.painter(ClIcon.Replace, $composer);
                        String contentDescription3 = StringResources.string(2131888211, $composer);
                        ActionChain modifier3 = ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-replace");
                        boolean invalid$iv2 = $composer.changed(onResolveConflict);
                        Object value$iv3 = $composer.rememberedValue();
                        if (invalid$iv2 || value$iv3 == DefaultHolder.DEFAULT) {
                            // Selector 8 and selector 9 below make two distinct handlers over the
                            // same callback, one per row. Both are rebuilt only when the callback
                            // changes.
                            value$iv3 = new ActionSwitchCallback(onResolveConflict, 8);
                            $composer.updateRememberedValue(value$iv3);
                        }
                        Function0 textActionHandler2 = (Function0) value$iv3;
                        ClListRowKt.ClListRow(icon2, contentDescription3, modifier3, null, null, false, false, false, textActionHandler2, null, null, 0.0f, $composer, 384, 0, 3832);
                        FontSpec icon3 = ClIconSetKt.painter(ClIcon.Copy, $composer);
                        String contentDescription4 = StringResources.string(2131888204, $composer);
                        ActionChain modifier4 = ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-keep-both");
                        boolean invalid$iv3 = $composer.changed(onResolveConflict);
                        Object value$iv4 = $composer.rememberedValue();
                        if (invalid$iv3 || value$iv4 == DefaultHolder.DEFAULT) {
                            value$iv4 = new ActionSwitchCallback(onResolveConflict, 9);
                            $composer.updateRememberedValue(value$iv4);
                        }
                        Function0 textActionHandler3 = (Function0) value$iv4;
                        ClListRowKt.ClListRow(icon3, contentDescription4, modifier4, null, null, false, false, false, textActionHandler3, null, null, 0.0f, $composer, 384, 0, 3832);
                        $composer.endGroup(false);
                    } else {
                        // Any other prompt subtype is an error rather than an empty sheet.
                        throw ComposeErrors.unmatchedBranch(637367065, $composer, false);
                    }
                    // The cancel row is added after whichever variant ran, so it is always the
                    // last row.
                    ClListRowKt.ClListRow(ClIconSetKt.painter(ClIcon.CloseAlt, $composer), StringResources.string(2131888188, $composer), ModifierTag.testTag(ModifierCompanion.INSTANCE, "romm-dl-cancel"), null, null, false, false, false, onCancel, null, null, 0.0f, $composer, 384, 0, 3832);
                    // Closes the column node opened at the top of this case.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                SettingsFocusRestoration $this$SettingsContentHost = (SettingsFocusRestoration) first;
                HomeEditorUiState value = (HomeEditorUiState) second;
                FocusListener onToggle = (FocusListener) third;
                FocusListener onMoveUp = (FocusListener) fourth;
                UnaryCallback onMoveDown = (UnaryCallback) fifth;
                ComposableLambda2 onConfigure = (ComposableLambda2) sixth;
                ActionChain focusRails = (ActionChain) p0;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // `p0` is the modifier handed on to the inner content, and its change bit is
                // computed the same way as in the other cases that use `p0`.
                int i2 = flags;
                if ((flags & 6) == 0) {
                    i2 |= $composer.changed(focusRails) ? 4 : 2;
                }
                if ($composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
                    // Three locals are provided to the inner content: the receiver as the
                    // focus-restoration holder, `true` as the in-settings-list flag, and the
                    // theme's text colour as the content colour.
                    ProvidedValue localProviderValues$iv = SettingsSearchTargetKt.LocalFocusRestoration.provides($this$SettingsContentHost);
                    ProvidedValue p = SettingsListItemsKt.LocalInSettingsList.provides(Boolean.TRUE);
                    LayoutMetricsLocal NoLocalProvidedFor = ContentColorLocals.current;
                    ProvidedValue v = Strings.provideValue(((ThemeTokens2) $composer.consume(LocalThemeTokens.tokens)).palette.text, NoLocalProvidedFor);
                    ProvidedValue[] arr$iv = {localProviderValues$iv, p, v};
                    // The inner lambda gets the home-editor state, the callbacks and the `p0`
                    // modifier; the locals apply only inside it.
                    ContextOps.provideLocals(arr$iv, CoreUtils.rememberComposableLambda(1043563359, new SettingsScreenLambda(value, onToggle, onMoveUp, focusRails, onMoveDown, onConfigure), $composer), $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                List recentActions = (List) first;
                RecentPlayerUi player = (RecentPlayerUi) second;
                PauseRecentActions actions = (PauseRecentActions) third;
                Function0 onClose = (Function0) sixth;
                RecentPlayerCallback onReport = (RecentPlayerCallback) fourth;
                RecentPlayerCallback onBlock = (RecentPlayerCallback) fifth;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                if ($composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // Actions are drawn in list order, and the first one gets `true` for the
                    // index-zero argument of its dropdown item.
                    Iterable $this$forEachIndexed$iv = recentActions;
                    int index$iv = 0;
                    for (Object item$iv : $this$forEachIndexed$iv) {
                        int index = index$iv + 1;
                        if (index$iv < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        RecentAction action2 = (RecentAction) item$iv;
                        // Each item is tagged with the player's id and the action's enum name, so
                        // every tag is unique per player and action.
                        ActionChain modifier5 = ModifierTag.testTag(ModifierCompanion.INSTANCE, "recent-action:" + player.userId + ":" + action2.name());
                        // The switch uses the action's ordinal; ordinals past 3 throw instead of
                        // being ignored.
                        switch (action2.ordinal()) {
                            case 0:
                                $composer.startReplaceGroup(851743446);
                                String contentDescription5 = StringResources.string(2131887830, $composer);
                                FontSpec icon4 = ClIcons.get(ClIcon.PersonAdd);
                                boolean invalid$iv4 = $composer.changed(actions) | $composer.changedInstance(player) | $composer.changed(onClose);
                                Object value$iv5 = $composer.rememberedValue();
                                if (invalid$iv4 || value$iv5 == DefaultHolder.DEFAULT) {
                                    value$iv5 = new RecentActionLambda(actions, player, onClose, 0);
                                    $composer.updateRememberedValue(value$iv5);
                                }
                                // The handler captures the actions holder, the player and the
                                // close callback, and is cached until any of them changes.
                                ClDropdownItemKt.ClDropdownItem(contentDescription5, icon4, (Function0) value$iv5, modifier5, false, index$iv == 0, false, false, $composer, 0, 208);
                                $composer.endGroup(false);
                                break;
                            case 1:
                                $composer.startReplaceGroup(634460610);
                                UnaryCallback opt$iv = actions.onInvite;
                                // The invite entry is shown only when an invite callback exists.
                                // The empty group keeps the slot layout consistent when it is
                                // absent.
                                if (opt$iv == null) {
                                    $composer.startReplaceGroup(634460609);
                                    $composer.endGroup(false);
                                } else {
                                    $composer.startReplaceGroup(634460610);
                                    String contentDescription6 = (String) StringResources.string(2131887832, $composer);
                                    FontSpec icon5 = ClIcons.get(ClIcon.Games);
                                    boolean invalid$iv5 = $composer.changed(opt$iv) | $composer.changedInstance(player) | $composer.changed(onClose);
                                    Object value$iv6 = $composer.rememberedValue();
                                    if (invalid$iv5 || value$iv6 == DefaultHolder.DEFAULT) {
                                        // The invite handler captures that invite callback, the
                                        // player and the close callback; selectors 14, 15 and 16
                                        // keep the three dispatch handlers apart.
                                        value$iv6 = new DispatchAction(opt$iv, player, onClose, 14);
                                        $composer.updateRememberedValue(value$iv6);
                                    }
                                    ClDropdownItemKt.ClDropdownItem(contentDescription6, icon5, (Function0) value$iv6, modifier5, false, index$iv == 0, false, false, $composer, 0, 208);
                                    $composer.endGroup(false);
                                }
                                $composer.endGroup(false);
                                break;
                            case 2:
                                $composer.startReplaceGroup(851758179);
                                String contentDescription7 = StringResources.string(2131887833, $composer);
                                FontSpec icon6 = ClIcons.get(ClIcon.Flag);
                                boolean flag$iv = $composer.changed(onReport) | $composer.changedInstance(player) | $composer.changed(onClose);
                                Object value$iv7 = $composer.rememberedValue();
                                if (flag$iv || value$iv7 == DefaultHolder.DEFAULT) {
                                    // The report handler captures the report callback, the player
                                    // and the close callback, and is cached until any of them
                                    // changes.
                                    value$iv7 = new DispatchAction(onReport, player, onClose, 15);
                                    $composer.updateRememberedValue(value$iv7);
                                }
                                ClDropdownItemKt.ClDropdownItem(contentDescription7, icon6, (Function0) value$iv7, modifier5, false, index$iv == 0, false, false, $composer, 0, 208);
                                $composer.endGroup(false);
                                break;
                            case 3:
                                $composer.startReplaceGroup(851763990);
                                String contentDescription8 = StringResources.string(2131887831, $composer);
                                FontSpec icon7 = ClIcons.get(ClIcon.Block);
                                boolean id$iv = $composer.changed(onBlock) | $composer.changedInstance(player) | $composer.changed(onClose);
                                Object value$iv8 = $composer.rememberedValue();
                                if (id$iv || value$iv8 == DefaultHolder.DEFAULT) {
                                    value$iv8 = new DispatchAction(onBlock, player, onClose, 16);
                                    $composer.updateRememberedValue(value$iv8);
                                }
                                // The block entry is the only one that passes `true` as the fifth
                                // argument, with the flag 24576 and mask 192 to match.
                                ClDropdownItemKt.ClDropdownItem(contentDescription8, icon7, (Function0) value$iv8, modifier5, true, index$iv == 0, false, false, $composer, 24576, 192);
                                $composer.endGroup(false);
                                break;
                            default:
                                throw ComposeErrors.unmatchedBranch(851742184, $composer, false);
                        }
                        index$iv = index;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                BinaryInvokable leadingContent = (BinaryInvokable) second;
                String subtitle = (String) first;
                ComposeLambda32 bottomContent = (ComposeLambda32) third;
                String title = (String) fourth;
                BinaryInvokable trailingContent = (BinaryInvokable) fifth;
                ValueSource focused = (MutableState) sixth;
                RowLayoutScope rowScope = (RowLayoutScope) p0;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                SettingsRowSpec rowSpec = SettingsRowsKt.rowSpec;
                // The boxed zero is used as the change flags for the leading and trailing content
                // calls.
                Integer zero = 0;
                // Same `p0` change check as the other receiver cases, but the result is written
                // back into `flags`.
                if ((flags & 6) == 0) {
                    flags |= $composer.changed(rowScope) ? 4 : 2;
                }
                if ($composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // Leading content is optional. A different group key for the null case keeps
                    // later groups in the same slots when it is added or removed.
                    if (leadingContent == null) {
                        $composer.startReplaceGroup(-1827554916);
                    } else {
                        $composer.startReplaceGroup(1465067269);
                        leadingContent.invoke($composer, zero);
                    }
                    $composer.endGroup(false);
                    // The text column takes the remaining row width with a weight of 1 and fill
                    // enabled, leaving the leading and trailing content their own size.
                    ActionChain columnModifier = rowScope.weight(ModifierCompanion.INSTANCE, 1.0f, true);
                    ColumnMeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(ComposeUtilsKt.defaultArrangement, HorizontalArrangement.columnAlignment, $composer, 0);
                    int hash = Long.hashCode($composer.compoundKeyHash);
                    CompositionContext componentScope = $composer.currentCompositionLocalMap();
                    ActionChain nodeScope = DrawContextHelper.materializeModifier($composer, columnModifier);
                    ComposeNodeFactory nodeFactory = ComposeNodeSlots.constructor;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater measurePolicySetter = ComposeNodeSlots.measurePolicySetter;
                    ComposeUtils.setNodeValue(measurePolicySetter, $composer, columnPolicy);
                    NodeUpdater densitySetter = ComposeNodeSlots.densitySetter;
                    ComposeUtils.setNodeValue(densitySetter, $composer, componentScope);
                    Integer hashValue = hash;
                    NodeUpdater compositeKeyHashSetter = ComposeNodeSlots.compositeKeyHashSetter;
                    ComposeUtils.setNodeValue(compositeKeyHashSetter, $composer, hashValue);
                    NodeReconciler reusableSetter = ComposeNodeSlots.reusableSetter;
                    ComposeUtils.reconcileNode(reusableSetter, $composer);
                    NodeUpdater modifierSetter = ComposeNodeSlots.modifierSetter;
                    ComposeUtils.setNodeValue(modifierSetter, $composer, nodeScope);
                    VerticalAlignment rowAlignment = HorizontalArrangement.rowAlignment;
                    float spacing = SettingsRowsKt.itemSpacing;
                    // The inner title row uses the settings item spacing between its children.
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(spacing, true, new AlignmentSpec(12)), rowAlignment, $composer, 54);
                    int rowHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionContext rowScopeMap = $composer.currentCompositionLocalMap();
                    ActionChain rowNodeScope = DrawContextHelper.materializeModifier($composer, ModifierCompanion.INSTANCE);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.setNodeValue(measurePolicySetter, $composer, rowPolicy);
                    ComposeUtils.setNodeValue(densitySetter, $composer, rowScopeMap);
                    // This writes the key hash for the title row's node, which `rowHash` was read
                    // for.
                    Strings.applyCompositeKeyHash(rowHash, $composer, compositeKeyHashSetter, $composer, reusableSetter);
                    ComposeUtils.setNodeValue(modifierSetter, $composer, rowNodeScope);
                    TextStyle titleStyle = ComposableFactory.typography($composer).title;
                    long titleColor;
                    // The title turns to the accent colour while the row is focused; the state
                    // read here makes the row recompose when focus changes.
                    if ((Boolean) focused.getValue()) {
                        $composer.startReplaceGroup(-1559803209);
                        titleColor = ComposableFactory.palette($composer).accent;
                    } else {
                        $composer.startReplaceGroup(-1559801556);
                        titleColor = ComposableFactory.palette($composer).text;
                    }
                    $composer.endGroup(false);
                    // The title takes weight 1 inside its row, so any trailing content sits at the
                    // far end.
                    TextComposables.text(title, new WeightElement(1.0f, false), titleColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 131064);
                    if (trailingContent == null) {
                        $composer.startReplaceGroup(-1109085994);
                    } else {
                        $composer.startReplaceGroup(-1559797621);
                        trailingContent.invoke($composer, zero);
                    }
                    $composer.endGroup(false);
                    // Closes the title row node; the subtitle and bottom content go below it in
                    // the column.
                    $composer.endGroup(true);
                    // The subtitle is drawn only when present, in accent when focused and in
                    // secondary text otherwise.
                    if (subtitle == null) {
                        $composer.startReplaceGroup(-618290473);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-618290472);
                        TextStyle subtitleStyle = ComposableFactory.typography($composer).subtitle;
                        long subtitleColor;
                        if ((Boolean) focused.getValue()) {
                            $composer.startReplaceGroup(348504953);
                            subtitleColor = ComposableFactory.palette($composer).accent;
                        } else {
                            $composer.startReplaceGroup(348506613);
                            subtitleColor = ComposableFactory.palette($composer).secondaryText;
                        }
                        $composer.endGroup(false);
                        TextComposables.text(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 131066);
                        $composer.endGroup(false);
                    }
                    if (bottomContent == null) {
                        $composer.startReplaceGroup(-617985650);
                    } else {
                        $composer.startReplaceGroup(-19935021);
                        // The bottom content is called with the column scope and flags 6.
                        Integer changedFlags = 6;
                        bottomContent.invoke(LayoutScopeInstance.INSTANCE, $composer, changedFlags);
                    }
                    $composer.endGroup(false);
                    // Closes the column node that holds the title row, subtitle and bottom
                    // content.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                List lobbies = (List) first;
                SortedFriends $this$SocialTab = (SortedFriends) second;
                List messaged = $this$SocialTab.messaged;
                UnaryCallback onOpenLobby = (UnaryCallback) third;
                MutableState menuState = (MutableState) fourth;
                DiscordRelationship selectedFriend = (DiscordRelationship) fifth;
                UnaryCallback onMessageClick = (UnaryCallback) sixth;
                Composer $composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                if ($composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // Lobby entries come first, one dropdown item each, in list order.
                    $composer.startReplaceGroup(-696341968);
                    for (Object element$iv : lobbies) {
                        LobbyInfo lobby = (LobbyInfo) element$iv;
                        boolean invalid$iv6 = $composer.changed(onOpenLobby) | $composer.changed(lobby);
                        Object value$iv9 = $composer.rememberedValue();
                        if (invalid$iv6 || value$iv9 == DefaultHolder.DEFAULT) {
                            // The handler also captures the menu state, but it is rebuilt only
                            // when the callback or the lobby changes.
                            value$iv9 = new FriendLambda(onOpenLobby, lobby, menuState, 3);
                            $composer.updateRememberedValue(value$iv9);
                        }
                        ClDropdownItemKt.ClDropdownItemWithContent((Function0) value$iv9, null, false, CoreUtils.rememberComposableLambda(-592032001, new ComposeLambda6(lobby, 13), $composer), $composer, 3072, 6);
                    }
                    $composer.endGroup(false);
                    // A divider follows the lobbies only when there is at least one; otherwise an
                    // empty group keeps the slot layout stable.
                    if (!lobbies.isEmpty()) {
                        $composer.startReplaceGroup(-110083706);
                        SpacerComposables.divider(LazyFactory.symmetricPadding(ModifierCompanion.INSTANCE, 0.0f, 4.0f, 1), 0.0f, 0L, $composer, 6, 6);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-109984723);
                        $composer.endGroup(false);
                    }
                    $composer.startReplaceGroup(-696281864);
                    List notMessaged = $this$SocialTab.notMessaged;
                    // Friends in the messaged list are drawn before the rest, each with a handler
                    // that captures the friend, the current selection, the message callback and
                    // the menu state.
                    for (Object element$iv2 : messaged) {
                        DiscordRelationship friend = (DiscordRelationship) element$iv2;
                        boolean invalid$iv7 = $composer.changedInstance(friend) | $composer.changedInstance(selectedFriend) | $composer.changed(onMessageClick);
                        Object value$iv10 = $composer.rememberedValue();
                        if (invalid$iv7 || value$iv10 == DefaultHolder.DEFAULT) {
                            value$iv10 = new RelationshipLambda(friend, selectedFriend, onMessageClick, menuState, 0);
                            $composer.updateRememberedValue(value$iv10);
                        }
                        SocialTabKt.FriendRow(friend, selectedFriend, (Function0) value$iv10, $composer, 0);
                    }
                    $composer.endGroup(false);
                    // The middle divider appears only when both friend lists have entries, so no
                    // divider ends up at an edge.
                    if (!messaged.isEmpty() && !notMessaged.isEmpty()) {
                        $composer.startReplaceGroup(-109550010);
                        SpacerComposables.divider(LazyFactory.symmetricPadding(ModifierCompanion.INSTANCE, 0.0f, 4.0f, 1), 0.0f, 0L, $composer, 6, 6);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-109451027);
                        $composer.endGroup(false);
                    }
                    for (Object element$iv3 : notMessaged) {
                        DiscordRelationship friend2 = (DiscordRelationship) element$iv3;
                        boolean invalid$iv8 = $composer.changedInstance(friend2) | $composer.changedInstance(selectedFriend) | $composer.changed(onMessageClick);
                        Object value$iv11 = $composer.rememberedValue();
                        if (invalid$iv8 || value$iv11 == DefaultHolder.DEFAULT) {
                            // Selector 1 distinguishes these handlers from the messaged-list ones,
                            // which use selector 0.
                            value$iv11 = new RelationshipLambda(friend2, selectedFriend, onMessageClick, menuState, 1);
                            $composer.updateRememberedValue(value$iv11);
                        }
                        SocialTabKt.FriendRow(friend2, selectedFriend, (Function0) value$iv11, $composer, 0);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
