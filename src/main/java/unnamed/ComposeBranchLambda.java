/*
 * Packs several unrelated lambda bodies into one class: a row-move computation for the home
 * shortcut grid and five composable UI bodies. The bodies are a chat-message dropdown menu, a game
 * sheet wrapper, a safety report form, a hero-art game card and a retro game details tab. The
 * constructor stores seven captured objects and a branch number, and invoke switches on that
 * number, casting the captured objects to the types that branch needs. Branch 0 takes plain values
 * and returns a row index or null. The other branches take a composer and change flags, emit UI,
 * and return the unit value.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.ChatKind;
import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.online.ReportTarget;
import com.k2.consolelauncher.core.domain.online.SafetyReportReason;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClTextEntry;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClListRowKt;
import com.k2.consolelauncher.core.presentation.safety.ComposableSingletons$SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasGrid;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.presentation.CopyProgressState;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameNameRowKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameNameState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsState;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * The seven captured fields are typed Object, so the types only have to match when invoke runs. A
 * caller that builds this with the wrong objects for its branch gets a ClassCastException at
 * invoke time, not in the constructor.
 */
public final class ComposeBranchLambda implements ComposableFunction3 {
    /**
     * Selects the body that invoke runs: 0 to 4 pick an explicit case, and any other value runs
     * the retro details body under default.
     */
    public final int branch;
    /**
     * The captured inputs in positional order; each branch reads and casts them under its own
     * local names.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * The branch number comes last, after the seven captured values, and the constructor only
     * stores them.
     */
    public ComposeBranchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int branch = this.branch;
        // Compared against composer.rememberedValue() to tell an empty slot from a stored lambda
        // on first composition.
        EmptyMarker empty = ComposerDefaults.empty;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Lower bound for the LinkedHashMap capacity in branch 0, so small lists still start with
        // 16 buckets.
        int minCapacity = 16;
        // Only branch 4 uses this, as the execute argument when its flags show nothing changed.
        boolean defaultFlag = false;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (branch) {
            case 0:
                {
                    // Moves a shortcut by a number of grid rows and returns the row to focus, or null when nothing moved
                    CanvasPaging canvasPaging = (CanvasPaging) first;
                    Iterable shortcutStates = (List) second;
                    Map spans = (Map) third;
                    HomeGridUiState homeGridUiState = (HomeGridUiState) fourth;
                    MainScreenViewModel mainScreenViewModel = (MainScreenViewModel) fifth;
                    Haptics haptics = (Haptics) sixth;
                    View view = (View) seventh;
                    int fromRow = (Integer) firstArg;
                    int rowDelta = (Integer) secondArg;
                    String requestedId = (String) thirdArg;
                    // Without a grid there is no geometry to group rows, so the method falls
                    // through to return null.
                    CanvasGrid grid = canvasPaging.getGrid();
                    if (grid != null) {
                        GridPosition gridPosition = grid.toGridGeometry().gridPosition();
                        // Boxes every view-state id in list order; this list is both the search
                        // space and the order that the result is compared against later.
                        ArrayList currentIds = new ArrayList<>(CollectionSizer.sizeOrDefault(shortcutStates, 10));
                        for (ShortcutViewState viewState : (Iterable<ShortcutViewState>) shortcutStates) {
                            currentIds.add(ShortcutId.box(viewState.id));
                        }
                        // Linear search for the first boxed id whose value equals requestedId;
                        // foundId is null when no id matches.
                        Iterator idIterator = currentIds.iterator();
                        Object foundId;
                        do {
                            if (!idIterator.hasNext()) {
                                foundId = null;
                                break;
                            }
                            foundId = idIterator.next();
                        } while (!ObjectUtils.equal(((ShortcutId) foundId).value, requestedId));
                        ShortcutId shortcutId = (ShortcutId) foundId;
                        String movedId;
                        if (shortcutId != null) {
                            movedId = shortcutId.value;
                        } else {
                            movedId = null;
                        }
                        // An id not present among the current shortcuts produces no move and a
                        // null result.
                        if (movedId != null) {
                            // idsByValue lets the reordered grid items be turned back into boxed
                            // ids. It keeps insertion order, and if a value appears twice the
                            // later entry replaces the earlier one.
                            int capacity = MapUtils.mapCapacity(CollectionSizer.sizeOrDefault(currentIds, 10));
                            int mapSize = capacity >= 16 ? capacity : minCapacity;
                            Map idsByValue = new LinkedHashMap<>(mapSize);
                            for (Object id : currentIds) {
                                idsByValue.put(((ShortcutId) id).value, id);
                            }
                            // Each grid item carries its span looked up by boxed id; an id with no
                            // entry in spans passes a null span to toGridItem.
                            ArrayList gridItems = new ArrayList<>(CollectionSizer.sizeOrDefault(currentIds, 10));
                            for (ShortcutId id : (ArrayList<ShortcutId>) currentIds) {
                                String value = id.value;
                                gridItems.add(HomeGridMappingKt.toGridItem(value, (GridSpan) spans.get(ShortcutId.box(value))));
                            }
                            // The returned count is subtracted from the highest insertion position
                            // tried below, so the moved item is not placed into the last positions
                            // of the list.
                            int addEntityCount = HomeGridMappingKt.firstIsAddEntity(currentIds);
                            // Row count of the current order; targetRow must fall inside 0 to
                            // rowCount minus 1 for any move to be attempted.
                            int rowCount = ListFilters.groupRows(gridItems, gridPosition).size();
                            // For example, fromRow 3 and rowDelta -1 give targetRow 2; rowDelta +1
                            // from the last row gives rowCount, which fails the range check.
                            int targetRow = fromRow + rowDelta;
                            Iterable originalItems;
                            Iterable newOrder;
                            // Outside this condition newOrder stays the original list, so newIds
                            // later equals currentIds and the method returns null.
                            if (rowDelta != 0 && targetRow >= 0 && targetRow < rowCount) {
                                Iterator itemIterator = gridItems.iterator();
                                Object foundItem;
                                do {
                                    if (!itemIterator.hasNext()) {
                                        foundItem = null;
                                        break;
                                    }
                                    foundItem = itemIterator.next();
                                } while (!ObjectUtils.equal(((FlexGridItem) foundItem).itemId, movedId));
                                FlexGridItem movedItem = (FlexGridItem) foundItem;
                                if (movedItem != null) {
                                    // Every item except the moved one; the moved item is
                                    // reinserted at each candidate position below.
                                    ArrayList otherItems = new ArrayList<>();
                                    for (Object item : gridItems) {
                                        if (!ObjectUtils.equal(((FlexGridItem) item).itemId, movedId)) {
                                            otherItems.add(item);
                                        }
                                    }
                                    originalItems = gridItems;
                                    int lastPosition;
                                    // Positions run from 0 to otherItems.size() minus
                                    // addEntityCount, clamped at 0; with 5 other items and a count
                                    // of 1 the last position is 4.
                                    StepProgression positions = new Beta(0, (lastPosition = otherItems.size() - addEntityCount) < 0 ? 0 : lastPosition, 1);
                                    ArrayList candidates = new ArrayList<>(CollectionSizer.sizeOrDefault(positions, 10));
                                    Iterator positionIterator = positions.iterator();
                                    // Try every insertion position and record the row the moved item lands in
                                    while (true) {
                                        StepIterator steps = (StepIterator) positionIterator;
                                        if (!steps.hasMore) {
                                            break;
                                        }
                                        int position = steps.nextInt();
                                        // A fresh copy per position keeps each candidate
                                        // arrangement independent of the others.
                                        ArrayList arrangement = new ArrayList<>(otherItems);
                                        arrangement.add(position, movedItem);
                                        Iterator rowIterator = ListFilters.groupRows(arrangement, gridPosition).iterator();
                                        // rowIndex counts rows until one holds the moved id; it
                                        // ends as -1 if no row contains it.
                                        int rowIndex = 0;
                                        while (true) {
                                            if (!rowIterator.hasNext()) {
                                                rowIndex = -1;
                                                break;
                                            }
                                            List rowItems = (List) rowIterator.next();
                                            rowScan: {
                                                // An empty row is passed over but still counted, so
                                                // rowIndex stays aligned with the grouped rows.
                                                if (rowItems == null || !rowItems.isEmpty()) {
                                                    Iterator cellIterator = rowItems.iterator();
                                                    Object cell;
                                                    do {
                                                        if (!cellIterator.hasNext()) {
                                                            break rowScan;
                                                        }
                                                        cell = cellIterator.next();
                                                    } while (!ObjectUtils.equal(((FlexGridItem) cell).itemId, movedId));
                                                    // This break leaves the row loop with rowIndex
                                                    // pointing at the row that holds the moved item.
                                                    break;
                                                }
                                            }
                                            rowIndex++;
                                        }
                                        Integer movedRow = rowIndex;
                                        // Candidates are stored in ascending insertion position,
                                        // each paired with the row the moved item would occupy.
                                        candidates.add(new Quadruple(movedRow, arrangement));
                                    }
                                    Quadruple chosen;
                                    // Moving up searches from the last candidate backwards, taking
                                    // the highest insertion position that lands exactly on
                                    // targetRow; moving down takes the lowest such position.
                                    if (rowDelta < 0) {
                                        ListIterator backIterator = candidates.listIterator(candidates.size());
                                        Object match;
                                        do {
                                            if (!backIterator.hasPrevious()) {
                                                match = null;
                                                break;
                                            }
                                            match = backIterator.previous();
                                        } while (((Number) ((Quadruple) match).first).intValue() != targetRow);
                                        chosen = (Quadruple) match;
                                        // When no position lands exactly on targetRow, the upward
                                        // fallback takes the last candidate whose row is above
                                        // fromRow. For example, rows [0,0,1,3,3] with fromRow 3
                                        // and targetRow 2 choose the row-1 candidate.
                                        if (chosen == null) {
                                            ListIterator fallbackIterator = candidates.listIterator(candidates.size());
                                            while (true) {
                                                Object fallback;
                                                if (fallbackIterator.hasPrevious()) {
                                                    fallback = fallbackIterator.previous();
                                                    if (((Number) ((Quadruple) fallback).first).intValue() >= fromRow) {
                                                        continue;
                                                    }
                                                } else {
                                                    fallback = null;
                                                }
                                                chosen = (Quadruple) fallback;
                                                break;
                                            }
                                        }
                                    } else {
                                        Iterator forwardIterator = candidates.iterator();
                                        Object match;
                                        do {
                                            if (!forwardIterator.hasNext()) {
                                                match = null;
                                                break;
                                            }
                                            match = forwardIterator.next();
                                        } while (((Number) ((Quadruple) match).first).intValue() != targetRow);
                                        chosen = (Quadruple) match;
                                        // The downward fallback takes the first candidate whose
                                        // row is below fromRow, which is the nearest row after the
                                        // start.
                                        if (chosen == null) {
                                            Iterator fallbackIterator = candidates.iterator();
                                            while (true) {
                                                Object fallback;
                                                if (fallbackIterator.hasNext()) {
                                                    fallback = fallbackIterator.next();
                                                    if (((Number) ((Quadruple) fallback).first).intValue() <= fromRow) {
                                                        continue;
                                                    }
                                                } else {
                                                    fallback = null;
                                                }
                                                chosen = (Quadruple) fallback;
                                                break;
                                            }
                                        }
                                    }
                                    // Without a chosen arrangement the original order is kept,
                                    // which leads to the null result below.
                                    if (chosen != null) {
                                        newOrder = (List) chosen.second;
                                        if (newOrder == null) {
                                            newOrder = originalItems;
                                        }
                                    } else {
                                        newOrder = originalItems;
                                    }
                                } else {
                                    originalItems = gridItems;
                                    newOrder = originalItems;
                                }
                            } else {
                                originalItems = gridItems;
                                newOrder = originalItems;
                            }
                            // Turns the chosen item order back into boxed ids through idsByValue;
                            // getOrThrow throws if an item id has no entry.
                            ArrayList newIds = new ArrayList<>(CollectionSizer.sizeOrDefault(newOrder, 10));
                            for (FlexGridItem item : (Iterable<FlexGridItem>) newOrder) {
                                newIds.add(ShortcutId.box(((ShortcutId) MapUtils.getOrThrow(idsByValue, item.itemId)).value));
                            }
                            // Only a real change in order triggers side effects and a row result;
                            // an unchanged order returns null.
                            if (!newIds.equals(currentIds)) {
                                EditModeState editMode = homeGridUiState.editMode;
                                SnapshotState phase = editMode.phase;
                                // An active edit mode in a non-idle phase saves that phase,
                                // switches to idle and clears both the pending and current target
                                // before the list changes.
                                if (editMode.isActive()) {
                                    Object value = phase.getValue();
                                    Object idle = EditModeState.IDLE;
                                    if (value != idle) {
                                        editMode.savedPhase = phase.getValue();
                                        editMode.phase.setValue(idle);
                                        editMode.pendingTarget = null;
                                        editMode.target.setValue(null);
                                        editMode.updateTarget(null);
                                    }
                                }
                                // Persists the new order, keeps the moved shortcut selected, then
                                // gives haptic feedback on the view.
                                mainScreenViewModel.reorderShortcuts(newIds);
                                homeGridUiState.selectShortcut(movedId);
                                haptics.performViewFeedback(view);
                                // The focus row comes from the new layout; a negative index means
                                // the shortcut was not found, and targetRow is returned instead.
                                int index = HomeGridMappingKt.indexOfShortcut(newIds, spans, gridPosition, movedId);
                                Integer focusIndex = index;
                                if (index < 0) {
                                    focusIndex = null;
                                }
                                return focusIndex != null ? focusIndex.intValue() : targetRow;
                            }
                        }
                    }
                    return null;
                }
            case 1:
                {
                    // Builds the dropdown for one chat message. Text messages get a copy item. Own
                    // messages get a delete item when onDelete is set. Other messages get a report
                    // item, plus a block item when the author id is known.
                    ChatMessage chatMessage = (ChatMessage) first;
                    ClipboardWriter clipboardWriter = (ClipboardWriter) second;
                    String messageText = (String) third;
                    ClickAction dismiss = (ClickAction) fourth;
                    ChatPaneActions chatPaneActions = (ChatPaneActions) fifth;
                    StateHolder reportState = (StateHolder) sixth;
                    String authorName = (String) seventh;
                    UiComposer composer = (UiComposer) secondArg;
                    int changedFlags = (Integer) thirdArg;
                    List quickReplies = ChatPaneKt.quickReplies;
                    // (changedFlags & 0x11) is 16 only when bit 0x10 is set and bit 0x1 is clear,
                    // for example flags 0x10; in that case the composer may skip and
                    // skipToGroupEnd keeps the slot table aligned.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        if (chatMessage.kind == ChatKind.Text) {
                            // Each conditional path opens its own keyed group, and the path not
                            // taken opens an empty group. This keeps remembered slots from
                            // shifting when a message's kind or ownership changes.
                            composer.startGroup(432748751);
                            String copyLabel = StringRes.text(2131886303, composer);
                            TextProvider copyIcon = ClIcons.toImageVector(ClIcon.Copy);
                            // The non-short-circuit | makes every changed check run and record its
                            // slot; the copy lambda is rebuilt when the clipboard writer, the text
                            // or dismiss differ, or when the slot is still empty.
                            boolean changed = composer.changedInstance(clipboardWriter) | composer.changed(messageText) | composer.changed(dismiss);
                            Object onCopy = composer.rememberedValue();
                            if (changed || onCopy == empty) {
                                onCopy = new SwitchLambda(clipboardWriter, messageText, dismiss, 10);
                                composer.updateRememberedValue(onCopy);
                            }
                            ClDropdownItemKt.ClDropdownItem(copyLabel, copyIcon, (ClickAction) onCopy, ModifierTag.tagged(modifier, "chat_menu_copy"), false, false, false, false,
                                    composer, 3072, 240);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(433049544);
                            composer.endGroup(false);
                        }
                        if (chatMessage.isOwn) {
                            composer.startGroup(433122549);
                            Action1 onDelete = chatPaneActions.onDelete;
                            // A null onDelete renders no delete item, only an empty group, so own
                            // messages may show just copy or nothing.
                            if (onDelete == null) {
                                composer.startGroup(433122548);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(433122549);
                                String deleteLabel = StringRes.text(2131886304, composer);
                                TextProvider deleteIcon = ClIcons.toImageVector(ClIcon.DeleteAlt);
                                boolean changed = composer.changed(onDelete) | composer.changedInstance(chatMessage) | composer.changed(dismiss);
                                Object onDeleteClick = composer.rememberedValue();
                                if (changed || onDeleteClick == empty) {
                                    onDeleteClick = new SwitchLambda(onDelete, chatMessage, dismiss, 11);
                                    composer.updateRememberedValue(onDeleteClick);
                                }
                                ClDropdownItemKt.ClDropdownItem(deleteLabel, deleteIcon, (ClickAction) onDeleteClick, ModifierTag.tagged(modifier, "chat_menu_delete"), false, false, false,
                                        false, composer, 3072, 240);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(433484939);
                            String reportLabel = StringRes.text(2131886306, composer);
                            TextProvider reportIcon = ClIcons.toImageVector(ClIcon.Flag);
                            boolean reportChanged = composer.changed(reportState) | composer.changed(dismiss);
                            Object onReport = composer.rememberedValue();
                            if (reportChanged || onReport == empty) {
                                // The report click captures dismiss and the report state holder;
                                // the trailing 2 selects which behavior that shared class runs.
                                onReport = new ReportAction(dismiss, reportState, 2);
                                composer.updateRememberedValue(onReport);
                            }
                            ClDropdownItemKt.ClDropdownItem(reportLabel, reportIcon, (ClickAction) onReport, ModifierTag.tagged(modifier, "chat_menu_report"), false, false, false,
                                    false, composer, 3072, 240);
                            // The block item is formatted with authorName and appears only when
                            // the message carries an author id.
                            if (chatMessage.authorId != null) {
                                composer.startGroup(433797915);
                                String blockLabel = StringRes.formatted(2131886302, new Object[]{authorName}, composer);
                                TextProvider blockIcon = ClIcons.toImageVector(ClIcon.Block);
                                boolean blockChanged = composer.changed(chatPaneActions) | composer.changedInstance(chatMessage) | composer.changed(dismiss);
                                Object onBlock = composer.rememberedValue();
                                if (blockChanged || onBlock == empty) {
                                    onBlock = new SwitchLambda(chatPaneActions, chatMessage, dismiss, 12);
                                    composer.updateRememberedValue(onBlock);
                                }
                                ClDropdownItemKt.ClDropdownItem(blockLabel, blockIcon, (ClickAction) onBlock, ModifierTag.tagged(modifier, "chat_menu_block"), false, false, false,
                                        false, composer, 3072, 240);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(434117928);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        }
                    } else {
                        // Taken when the composer reports nothing to recompose; the whole group is
                        // reused.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Passes all seven captured values straight to GameSheet with no change flags
                    // of its own, so recomposition here always re-invokes it.
                    GameSheetState gameSheetState = (GameSheetState) first;
                    ClickAction onClose = (ClickAction) second;
                    ComposableFunction2 sheetContent = (ComposableFunction2) third;
                    ClickAction onPrimary = (ClickAction) fourth;
                    CopyProgressState copyProgressState = (CopyProgressState) fifth;
                    ClickAction onSecondary = (ClickAction) sixth;
                    ClickAction onTertiary = (ClickAction) seventh;
                    UiComposer composer = (UiComposer) secondArg;
                    int changedFlags = (Integer) thirdArg;
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        GameSheetKt.GameSheet(gameSheetState, onClose, sheetContent, onPrimary, copyProgressState, onSecondary, onTertiary, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Builds the report form: an outer column holding a scrolling inner column,
                    // followed by a button row. The inner column has the title, one selectable row
                    // per reason, a note field, an also-block toggle and a caption. Send is
                    // enabled only once a reason is chosen.
                    FocusHandle focusHandle = (FocusHandle) first;
                    String targetName = (String) second;
                    ClTextEntry entry = (ClTextEntry) third;
                    StateHolder draftState = (StateHolder) fourth;
                    ClickAction onCancel = (ClickAction) fifth;
                    ReportTarget reportTarget = (ReportTarget) sixth;
                    Action1 onSubmit = (Action1) seventh;
                    UiComposer composer = (UiComposer) secondArg;
                    int changedFlags = (Integer) thirdArg;
                    Map reasonLabels = SafetySheetsKt.reasonLabels;
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        // The input scope read from the composition local is attached to the note
                        // field so its keys route through it.
                        InputScope inputScope = (InputScope) composer.consume(CompositionLocals.inputScope);
                        // Outer column fills the width with symmetric padding of 16 and 8, and
                        // spaces children by 4.
                        UiModifier columnModifier = PaddingModifier.symmetric(SizeModifier.fillWidth(modifier, 1.0F), 16.0F, 8.0F);
                        CardSize spacing = new CardSize(4.0F, true, new ErrorThrower(12));
                        VerticalArrangement start = HorizontalArrangement.start;
                        ColumnPolicy columnPolicy = RowColumnLayout.columnPolicy(spacing, start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocalMap();
                        UiModifier materialized = ComposedModifier.materialize(composer, columnModifier);
                        NodeFactory factory = ComposeNodeSlots.factory;
                        // Reuses the existing node on recomposition and creates one only while
                        // inserting. The setters that follow then update the layout policy,
                        // locals, key hash, attach hook and modifier, in that order.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter policySetter = ComposeNodeSlots.policySetter;
                        ComposeUtils.update(policySetter, composer, columnPolicy);
                        NodeSetter localsSetter = ComposeNodeSlots.localsSetter;
                        ComposeUtils.update(localsSetter, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter keyHashSetter = ComposeNodeSlots.keyHashSetter;
                        ComposeUtils.update(keyHashSetter, composer, keyHashValue);
                        NodeHook attachHook = ComposeNodeSlots.attachHook;
                        ComposeUtils.runHook(attachHook, composer);
                        NodeSetter modifierSetter = ComposeNodeSlots.modifierSetter;
                        // The reasons column scrolls vertically with remembered scroll state and
                        // is tagged safety_report_reasons.
                        UiModifier reasonsModifier = ModifierTag.tagged(ModuleCollector.verticalScroll(SharedHelpers.createTextNode(composer, materialized, modifierSetter, 1.0F, false), ModuleCollector.rememberScroll(composer), false, 14),
                                "safety_report_reasons");
                        ColumnPolicy reasonsPolicy = RowColumnLayout.columnPolicy(new CardSize(4.0F, true, new ErrorThrower(12)), start, composer, 6);
                        int reasonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap reasonsLocals = composer.currentLocalMap();
                        UiModifier reasonsMaterialized = ComposedModifier.materialize(composer, reasonsModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.update(policySetter, composer, reasonsPolicy);
                        ComposeUtils.update(localsSetter, composer, reasonsLocals);
                        ModuleRegistrar.updateKeyHashAndHook(reasonsKeyHash, composer, keyHashSetter, composer, attachHook);
                        ComposeUtils.update(modifierSetter, composer, reasonsMaterialized);
                        composer.startGroup(1037227229);
                        // The title is formatted with targetName and read inside its own small
                        // group.
                        String title = StringRes.formatted(2131888349, new Object[]{targetName}, composer);
                        composer.endGroup(false);
                        TextComposables.text(title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((ThemeTokens2) composer.consume(LocalThemeTokens.key)).typography.bodyStyle, composer, 0, 0, 131070);
                        composer.startGroup(1037233332);
                        // The icon assignments sit before the hasNext check, so both icons are set
                        // even when allReasons is empty; the block toggle below reuses them.
                        Iterator reasonIterator = SafetyReportReason.allReasons.iterator();
                        ClIcon uncheckedIcon;
                        ClIcon checkedIcon;
                        while (true) {
                            boolean hasNext = reasonIterator.hasNext();
                            uncheckedIcon = ClIcon.Circle;
                            checkedIcon = ClIcon.CheckCircleAlt;
                            if (!hasNext) {
                                break;
                            }
                            SafetyReportReason reason = (SafetyReportReason) reasonIterator.next();
                            boolean selected;
                            // A row counts as selected when the draft's reason is this reason; at
                            // most one reason row is checked at a time.
                            if (((ReportDraft) draftState.getValue()).reason == reason) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            TextProvider reasonIcon = selected ? ClIcons.toImageVector(checkedIcon) : ClIcons.toImageVector(uncheckedIcon);
                            // Every reason needs an entry in reasonLabels, because getOrThrow
                            // throws for a missing key.
                            String reasonLabel = StringRes.text(((Number) MapUtils.getOrThrow(SafetySheetsKt.reasonLabels, reason)).intValue(), composer);
                            // Keying on the ordinal gives each reason row its own remembered
                            // handler, rebuilt when draftState changes.
                            boolean reasonChanged = composer.changedBoolean(false) | composer.changed(draftState) | composer.changedInt(reason.ordinal());
                            Object onSelect = composer.rememberedValue();
                            if (reasonChanged || onSelect == empty) {
                                // The handler captures this reason and draftState, and the leading
                                // 2 selects its behavior within the shared class.
                                onSelect = new ShortcutClickHandler(2, reason, draftState);
                                composer.updateRememberedValue(onSelect);
                            }
                            ClListRowKt.ClListRow(reasonIcon, reasonLabel, null, null, null, false, selected, false, (ClickAction) onSelect, null, null, 0.0F, composer, 0,
                                    0, 3772);
                        }
                        composer.endGroup(false);
                        // The note text is read from the draft on every composition; the hardware
                        // keyboard flag decides how the field handles input.
                        String note = ((ReportDraft) draftState.getValue()).note;
                        boolean hardwareKeyboard = ClKeysKt.hasHardwareKeyboard(entry, composer);
                        UiModifier noteModifier = ClKeysKt.withInputScope(ClKeysKt.withTextEntryKeys(ModifierTag.tagged(SizeModifier.fillWidth(modifier, 1.0F), "safety_report_note"), entry, composer, 6), inputScope);
                        boolean noteChanged = composer.changed(draftState);
                        Object onNoteChange = composer.rememberedValue();
                        if (noteChanged || onNoteChange == empty) {
                            // The note change callback captures only draftState, so it is rebuilt
                            // only when that holder changes.
                            onNoteChange = new NoteChangeAction(draftState, 7);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        ComposeUtils.textField(note, (Action1) onNoteChange, noteModifier, true, hardwareKeyboard, null, null, ComposableSingletons$SafetySheetsKt.lambda1, null, null,
                                null, false, null, null, null, false, 4, 2, null, null, composer, 12582912, 905969664, 0,
                                7602016);
                        // The also-block row uses the checked icon when the draft's alsoBlock flag
                        // is set, and the unchecked circle otherwise.
                        TextProvider blockIcon = ((ReportDraft) draftState.getValue()).alsoBlock ? ClIcons.toImageVector(checkedIcon) : ClIcons.toImageVector(uncheckedIcon);
                        String blockLabel = StringRes.formatted(2131888341, new Object[]{targetName}, composer);
                        boolean alsoBlock = ((ReportDraft) draftState.getValue()).alsoBlock;
                        boolean blockChanged = composer.changedBoolean(false) | composer.changed(draftState);
                        Object onToggleBlock = composer.rememberedValue();
                        if (blockChanged || onToggleBlock == empty) {
                            onToggleBlock = new ToggleStateAction(draftState, 5);
                            composer.updateRememberedValue(onToggleBlock);
                        }
                        ClListRowKt.ClListRow(blockIcon, blockLabel, null, null, null, false, alsoBlock, false, (ClickAction) onToggleBlock, null, null, 0.0F, composer, 0, 0,
                                3772);
                        String blockNote = StringRes.formatted(2131888347, new Object[]{targetName}, composer);
                        LocalKey tokensKey = LocalThemeTokens.key;
                        StyleSpec captionStyle = ((ThemeTokens2) composer.consume(tokensKey)).typography.captionStyle;
                        TextComposables.text(blockNote, null, ((ThemeTokens2) composer.consume(tokensKey)).colors.mutedColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, captionStyle, composer, 0, 0, 131066);
                        // Closes the scrolling reasons column node; the second endGroup(true)
                        // closes the button row and the third closes the outer column.
                        composer.endGroup(true);
                        composer.startGroup(-1514540538);
                        composer.endGroup(false);
                        UiModifier rowModifier = SizeModifier.fillWidth(modifier, 1.0F);
                        VerticalArrangement end = HorizontalArrangement.end;
                        // The button row fills the width, packs buttons at the end with 8 spacing
                        // and centers them vertically.
                        RowPolicy rowPolicy = RowLayout.rowPolicy(new CardSize(8.0F, true, new IndexAdapter(end, 2)), HorizontalArrangement.centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocals = composer.currentLocalMap();
                        UiModifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                        NodeFactory rowFactory = ComposeNodeSlots.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.update(ComposeNodeSlots.policySetter, composer, rowPolicy);
                        ComposeUtils.update(ComposeNodeSlots.localsSetter, composer, rowLocals);
                        Integer rowKeyHashValue = rowKeyHash;
                        ComposeUtils.update(ComposeNodeSlots.keyHashSetter, composer, rowKeyHashValue);
                        ComposeUtils.runHook(ComposeNodeSlots.attachHook, composer);
                        ComposeUtils.update(ComposeNodeSlots.modifierSetter, composer, rowMaterialized);
                        String cancelLabel = StringRes.text(2131886186, composer);
                        ButtonType buttonType = ButtonType.BUTTON_B;
                        // Cancel carries the focus handle and uses the B button, so ClFocusOnOpen
                        // below places focus on Cancel rather than Send.
                        UiModifier cancelModifier = ModifierTag.tagged(FocusModifiers.focusHandle(modifier, focusHandle), "safety_report_cancel");
                        ClDialogButtonKt.ClDialogButton(cancelLabel, onCancel, ClDialogButtonKind.Text, buttonType, cancelModifier, false, false, null, false, composer,
                                3456, 480);
                        String sendLabel = StringRes.text(2131888345, composer);
                        boolean sendChanged = composer.changed(draftState) | composer.changedInstance(reportTarget) | composer.changed(onSubmit);
                        Object onSend = composer.rememberedValue();
                        if (sendChanged || onSend == empty) {
                            // The send action captures the report target, the submit callback and
                            // draftState, and is rebuilt when any of them changes.
                            onSend = new DispatchAction(reportTarget, onSubmit, draftState, 26);
                            composer.updateRememberedValue(onSend);
                        }
                        ClickAction sendAction = (ClickAction) onSend;
                        UiModifier sendModifier = ModifierTag.tagged(modifier, "safety_report_send");
                        // A draft with a null reason disables Send; the note and the block toggle
                        // are optional.
                        boolean canSend = ((ReportDraft) draftState.getValue()).reason != null;
                        ClDialogButtonKt.ClDialogButton(sendLabel, sendAction, ClDialogButtonKind.Filled, null, sendModifier, canSend, false, null, false, composer,
                                24960, 392);
                        composer.endGroup(true);
                        // Runs after the column is emitted, so the focus handle is already
                        // attached to the Cancel button.
                        ClKeysKt.ClFocusOnOpen(focusHandle, composer, 6);
                        composer.endGroup(true);
                        return unit;
                    }
                    // Skipped recomposition reuses the whole form group.
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 4:
                {
                    ColumnLayoutScope layoutScope = (ColumnLayoutScope) first;
                    ComposableFunction3 cardContent = (ComposableFunction3) second;
                    ContentSlot contentSlot = (ContentSlot) third;
                    ShapeSpec shape = (ShapeSpec) fourth;
                    String title = (String) fifth;
                    String subtitle = (String) sixth;
                    AchievementSource achievementSource = (AchievementSource) seventh;
                    // Branch 4 is the only composable branch that reads firstArg, here as the
                    // layout constraints.
                    ConstraintsScope constraints = (ConstraintsScope) firstArg;
                    UiComposer composer = (UiComposer) secondArg;
                    int changedFlags = (Integer) thirdArg;
                    // When the constraint bits (mask 6) are unset, 4 is recorded if the
                    // constraints changed and 2 if not. The skip test then masks 0x13 and compares
                    // against 18.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(constraints) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changedFlags & 0x13) != 18 ? true : defaultFlag, changedFlags & 1)) {
                        float density = layoutScope.density();
                        // Example: maxWidth 330 gives 330 / 2.2 = 150, plus density.
                        float baseHeight = constraints.maxWidth() / 2.2F + density;
                        // Unbounded max height falls back to the width-based height; otherwise a
                        // quarter of the max height is used, for example 200 from 800. The value
                        // is then coerced against baseHeight and raised to at least 144 plus
                        // density.
                        float preferredHeight = DpValue.equal(constraints.maxHeight(), Float.POSITIVE_INFINITY) ? baseHeight : constraints.maxHeight() * 0.25F;
                        UiModifier heroModifier = SizeModifier.fillWidth(ModifierTag.tagged(modifier, "shortcut-hero-art"), 1.0F);
                        Comparable height = ModuleRegistrar.coerceDp(preferredHeight, new DpValue(baseHeight));
                        Comparable minHeight = new DpValue(144.0F + density);
                        ShortcutGameCardKt.ShortcutGameCard(cardContent,
                                SizeModifier.height(heroModifier, ((DpValue) (height.compareTo(minHeight) < 0 ? minHeight : height)).value),
                                null, CoreUtils.composableLambda(1785611278, new ShortcutCardContent(layoutScope, contentSlot, shape, title, subtitle, achievementSource), composer), composer, 3072, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Renders the editable retro game details: the name row, then name, platform,
                    // release date, overview and video entries, each sending edits to its own
                    // callback.
                    ShortcutRetroDetailsState detailsState = (ShortcutRetroDetailsState) first;
                    ComposableFunction2 nameContent = (ComposableFunction2) second;
                    Action1 onNameChange = (Action1) third;
                    Action1 onPlatformChange = (Action1) fourth;
                    Action1 onReleaseDateChange = (Action1) fifth;
                    Action1 onOverviewChange = (Action1) sixth;
                    Action1 onVideoChange = (Action1) seventh;
                    UiComposer composer = (UiComposer) secondArg;
                    int changedFlags = (Integer) thirdArg;
                    // The same skip check as the other composable branches; when it fails, the
                    // whole details group is reused.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        GameNameState gameNameState = detailsState.gameName;
                        EditableRetroGameInfo retroInfo = detailsState.retroInfo;
                        GameNameRowKt.GameNameRow(gameNameState, nameContent, composer, 0);
                        String name = retroInfo.name;
                        // Null fields are shown as empty strings, so each entry row always
                        // receives non-null text.
                        ShortcutGameInfoTabKt.InfoEntryRow(2131888126, 2131888127, name == null ? "" : name, onNameChange, false, composer, 24576, 0);
                        String platform = retroInfo.platform;
                        ShortcutGameInfoTabKt.InfoEntryRow(2131888128, 2131888129, platform == null ? "" : platform, onPlatformChange, false, composer, 0, 16);
                        String releaseDateLabel = StringRes.text(2131888131, composer);
                        String releaseDate = retroInfo.releaseDate;
                        // The release date uses a dedicated date row whose label is resolved here,
                        // not passed as a resource id.
                        ShortcutGameInfoTabKt.DateEntryRow(releaseDateLabel, releaseDate == null ? "" : releaseDate, onReleaseDateChange, composer, 0);
                        String overview = retroInfo.overview;
                        ShortcutGameInfoTabKt.InfoEntryRow(2131888139, 2131888140, overview == null ? "" : overview, onOverviewChange, false, composer, 0, 16);
                        String video = retroInfo.video;
                        // Video is the last row, and like the others it gets an empty string when
                        // unset.
                        ShortcutGameInfoTabKt.InfoEntryRow(2131888137, 2131888138, video == null ? "" : video, onVideoChange, false, composer, 0, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
