/*
 * Renders one shortcut cell of the home grid or row in Compose, as a four-argument function called
 * with the list item, a focus flag, the Composer and the caller's change flags. The constructor
 * captures every collaborator and state holder the cell needs. invoke builds a modifier chain
 * (edit drag, key handlers, focus tracking, bounds reporting, focus scale, edit highlight) and
 * remembers each callback in the composition. It then emits either a widget cell or a regular
 * shortcut cell, followed by an optional groups menu and edit toolbar. Shared state flows through
 * the StateValue id holders and the two ShortcutListSession objects. Group starts and ends must
 * stay balanced and in the same order on every pass, because the Composer matches remembered slots
 * by position.
 */
package com.k2.consolelauncher.feature.home.presentation;

import android.view.View;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostControllerKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;
import com.k2.consolelauncher.ui.theme.ShapeKt;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import unnamed.ActionRunner2;
import unnamed.ActionsKt;
import unnamed.Alignments;
import unnamed.AnimationHelper;
import unnamed.ArrayUtils;
import unnamed.BoxLayouts;
import unnamed.BoxScopes;
import unnamed.Callback;
import unnamed.CellAlignment;
import unnamed.CellContent;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeLambdaAdapter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import unnamed.ContextOps;
import androidx.compose.runtime.Composer;
import unnamed.DefaultMarker;
import unnamed.DensityInfo;
import androidx.compose.ui.unit.Density;
import unnamed.DismissedState;
import unnamed.DisplaySettings;
import unnamed.EditAction;
import unnamed.EmptyModifier;
import unnamed.FileTree;
import unnamed.GestureMode;
import unnamed.IntPair;
import unnamed.LaunchableKey;
import unnamed.LayoutConfig;
import unnamed.LayoutPolicy;
import unnamed.ListItem;
import unnamed.Listener;
import unnamed.LocalDensity;
import unnamed.LocalThemeTokens;
import unnamed.LocalValues;
import unnamed.MenuAction;
import unnamed.ModifierTag;
import unnamed.MultiCaseAction;
import unnamed.Navigator;
import kotlin.jvm.functions.Function0;
import unnamed.Objects2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.SelectionAction;
import unnamed.SessionAction;
import unnamed.SessionFlagAction;
import unnamed.SettingsLambda;
import unnamed.ShortcutGroups;
import unnamed.ShortcutListCallback;
import unnamed.SizeModifier;
import unnamed.SlotPair;
import unnamed.SnapshotStates;
import unnamed.SpanAction;
import unnamed.StateAction;
import unnamed.StateSetterLambda;
import unnamed.StateValue;
import unnamed.ThemeTokens2;
import unnamed.TileLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Holds the values captured for one cell's content. Every field is final and set once in the
 * constructor; invoke only reads them on each recomposition.
 */
public final class ShortcutCellContent implements Function4 {
    /**
     * Passed to the focus scale animation as its second argument, and included in the change
     * checks of both ShortcutListCallback instances.
     */
    public final Listener $contentColor;
    /**
     * Combined with the edit session's editing flag, it gates the drag modifier, the highlight
     * background and the edit toolbar; it is also passed to CellContent and StateAction.
     */
    public final boolean $editable;
    /**
     * Target of most remembered callbacks; the selected id and moving id read for the toolbar come
     * from this session, while the editing flag comes from $editSession.
     */
    public final ShortcutListSession $session;
    public final ShortcutViewState $viewState;
    /**
     * ANDed with $editable to produce the flag handed to the reorder key listener, and passed as
     * is to buildShortcutCallbacks.
     */
    public final boolean $reorderable;
    public final SettingsRepository $settingsRepository;
    public final Haptics $haptics;
    public final View $hostView;
    public final SoundEffects $soundEffects;
    public final Callback $onTap;
    public final Function1 $onAction;
    /**
     * Handed only to the two ShortcutListCallback instances, and checked for a new instance before
     * either is rebuilt.
     */
    public final CoroutineScope $dragState;
    public final RowAnchor $rowAnchor;
    public final IntPair $gridState;
    public final ShortcutListType $listType;
    public final BrowseIndex $browseIndex;
    public final Density $itemSpacing;
    public final float $cellWidth;
    public final float $cellHeight;
    public final int $columnCount;
    /**
     * May be null; when null, no bounds-reporting modifier is attached to any cell.
     */
    public final FocusedTileBounds $focusedBounds;
    public final Function1 $onFocusChange;
    public final ShortcutData $shortcutData;
    public final Function1 $onDelete;
    public final Function1 $onWidgetAction;
    /**
     * May be null; the drawer slots and the groups menu exist only when this is non-null and the
     * shortcut is scraped.
     */
    public final Navigator $menuState;
    /**
     * When non-null and the list type is a Row, it selects the row cell layout instead of the
     * boxed one.
     */
    public final RowTileSizes $rowTileSizes;
    /**
     * Source of the isEditing flag consulted throughout invoke, and passed to CellContent.
     */
    public final ShortcutListSession $editSession;
    /**
     * Given to the key callbacks, the groups menu selection and the widget menu action.
     */
    public final StateValue $selectedShortcutId;
    public final StateValue $pendingShortcutId;
    public final LayoutConfig $scrollHandle;
    public final StateValue $focusedShortcutId;
    public final StateValue $draggedShortcutId;
    /**
     * Its ShortcutId value decides which single cell opens the groups menu.
     */
    public final StateValue $dialogShortcutId;
    public final ShortcutDialogState $dialogState;
    public final File $cacheFile;
    public final ScrapingIds $scrapingIds;
    /**
     * Distinct from the local focus animation of the same name; it feeds only the derived state
     * computed for row cells.
     */
    public final State $animatedScale;
    /**
     * Decides whether the pick plate is drawn over a boxed cell; $partsVisible is passed on to
     * that plate.
     */
    public final boolean $showParts;
    public final boolean $partsVisible;
    /**
     * Captured only by the groups menu selection callback.
     */
    public final StateValue $menuShortcutId;

    /**
     * Stores each argument as given, with no checks.
     */
    public ShortcutCellContent(
            Listener contentColor,
            boolean editable,
            ShortcutListSession session,
            ShortcutViewState viewState,
            boolean reorderable,
            SettingsRepository settingsRepository,
            Haptics haptics,
            View hostView,
            SoundEffects soundEffects,
            Callback onTap,
            Function1 onAction,
            CoroutineScope dragState,
            RowAnchor rowAnchor,
            IntPair gridState,
            ShortcutListType listType,
            BrowseIndex browseIndex,
            Density itemSpacing,
            float cellWidth,
            float cellHeight,
            int columnCount,
            FocusedTileBounds focusedBounds,
            Function1 onFocusChange,
            ShortcutData shortcutData,
            Function1 onDelete,
            Function1 onWidgetAction,
            Navigator menuState,
            RowTileSizes rowTileSizes,
            ShortcutListSession editSession,
            StateValue selectedShortcutId,
            StateValue pendingShortcutId,
            LayoutConfig scrollHandle,
            StateValue focusedShortcutId,
            StateValue draggedShortcutId,
            StateValue dialogShortcutId,
            ShortcutDialogState dialogState,
            File cacheFile,
            ScrapingIds scrapingIds,
            State animatedScale,
            boolean showParts,
            boolean partsVisible,
            StateValue menuShortcutId
    ) {
        this.$contentColor = contentColor;
        this.$editable = editable;
        this.$session = session;
        this.$viewState = viewState;
        this.$reorderable = reorderable;
        this.$settingsRepository = settingsRepository;
        this.$haptics = haptics;
        this.$hostView = hostView;
        this.$soundEffects = soundEffects;
        this.$onTap = onTap;
        this.$onAction = onAction;
        this.$dragState = dragState;
        this.$rowAnchor = rowAnchor;
        this.$gridState = gridState;
        this.$listType = listType;
        this.$browseIndex = browseIndex;
        this.$itemSpacing = itemSpacing;
        this.$cellWidth = cellWidth;
        this.$cellHeight = cellHeight;
        this.$columnCount = columnCount;
        this.$focusedBounds = focusedBounds;
        this.$onFocusChange = onFocusChange;
        this.$shortcutData = shortcutData;
        this.$onDelete = onDelete;
        this.$onWidgetAction = onWidgetAction;
        this.$menuState = menuState;
        this.$rowTileSizes = rowTileSizes;
        this.$editSession = editSession;
        this.$selectedShortcutId = selectedShortcutId;
        this.$pendingShortcutId = pendingShortcutId;
        this.$scrollHandle = scrollHandle;
        this.$focusedShortcutId = focusedShortcutId;
        this.$draggedShortcutId = draggedShortcutId;
        this.$dialogShortcutId = dialogShortcutId;
        this.$dialogState = dialogState;
        this.$cacheFile = cacheFile;
        this.$scrapingIds = scrapingIds;
        this.$animatedScale = animatedScale;
        this.$showParts = showParts;
        this.$partsVisible = partsVisible;
        this.$menuShortcutId = menuShortcutId;
    }

    @Override
    public final Object invoke(Object d1, Object p1, Object composerObj, Object changed) {
        ShortcutListSession session = $session;
        // This edit state, from $session rather than $editSession, is read only for the selected
        // id and toolbar visibility near the end.
        HomeEditState editState = session.editState;
        ListItem item = (ListItem) d1;
        // Unboxing throws if p1 or changed is null, and the casts throw if the caller passes other
        // types.
        boolean focused = (Boolean) p1;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changed;
        // The top-start alignment is shared by both box measure policies and the pick plate.
        CellAlignment topStart = Alignments.TOP_START;
        // Recompute the dirty flags for the parameters whose state was not supplied by the caller
        int dirty;
        // Bits 0x6 describe the item: 4 means changed and 2 means unchanged. When the caller left
        // them zero, the Composer is asked and its answer is ORed into the caller's flags.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bits 0x30 do the same for the focus flag, with 32 meaning changed and 16 meaning
        // unchanged.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedBoolean(focused) ? 32 : 16;
        }
        // Worked example: with changedFlags 0 and both arguments unchanged, dirty is 2 | 16 = 18,
        // and 18 & 0x93 is 18, not 146, so the body runs. Skipping is possible only when the
        // masked bits equal 146.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Focused cells aim for a scale of 1.1 and others for 1.0. The animated value is
            // applied by the scale modifier further down.
            float targetScale = focused ? 1.1F : 1.0F;
            Listener animationSpec = $contentColor;
            State animatedScale = AnimationHelper.animateFloat(targetScale, animationSpec, "", composer, 3072, 20);
            ShortcutListSession editSession = $editSession;
            HomeEditState editSessionState = editSession.editState;
            boolean editing = editSessionState.isEditing();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            boolean editable = $editable;
            ShortcutViewState viewState = $viewState;
            // Sentinel that rememberedValue returns for a slot that was never written. Each
            // remember block below compares against it so that its callback is built on the first
            // pass.
            DefaultMarker empty = Composer.Companion.getEmpty();
            Modifier editDragModifier;
            // The drag modifier exists only while editing an editable cell. The other branch opens
            // an empty group under a different key, so the group structure stays matched.
            if (editing && editable) {
                composer.startReplaceGroup(1053749213);
                // The move callback is rebuilt when the session or the view state instance
                // changes, so it does not hold references from an earlier pass.
                boolean moveChanged = composer.changedInstance(session) | composer.changedInstance(viewState);
                Object moveCallback = composer.rememberedValue();
                if (moveChanged || moveCallback == empty) {
                    moveCallback = new SessionAction(session, viewState, 1);
                    composer.updateRememberedValue(moveCallback);
                }
                Function1 onMove = (Function1) moveCallback;
                // The drop callback depends only on the session.
                boolean dropChanged = composer.changedInstance(session);
                Object dropCallback = composer.rememberedValue();
                if (dropChanged || dropCallback == empty) {
                    dropCallback = new SessionFlagAction(session, 1);
                    composer.updateRememberedValue(dropCallback);
                }
                Callback onDrop = (Callback) dropCallback;
                GestureMode gestureMode = GestureMode.DEFAULT;
                // The item, gesture mode, move and drop callbacks are bundled into a composed
                // modifier, which is composed when the chain is materialized.
                editDragModifier = ComposedModifier.composed(emptyModifier, new ComposeLambdaAdapter(item, gestureMode, onMove, onDrop, 1));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1054078588);
                composer.endGroup(false);
                editDragModifier = emptyModifier;
            }
            ShortcutViewType viewType = viewState.viewType;
            LaunchableKey mediaPlaceholder = LaunchableViewKt.mediaPlaceholderLambda;
            // Tile, Poster and Banner count as media views. Any other view type leaves showMedia
            // false, which turns on the highlight background during edit mode.
            boolean showMedia = viewType == ShortcutViewType.Tile || viewType == ShortcutViewType.Poster || viewType == ShortcutViewType.Banner;
            boolean reorderable = $reorderable;
            // This flag and the remembered setting callback are both given to the reorder key
            // listener.
            boolean canDragReorder = reorderable && editable;
            SettingsRepository settingsRepository = $settingsRepository;
            boolean reorderSettingChanged = composer.changedInstance(settingsRepository);
            Object reorderSetting = composer.rememberedValue();
            if (reorderSettingChanged || reorderSetting == empty) {
                // Variant 5 serves the reorder listener and variant 6 below serves the edit-mode
                // keys. Each is rebuilt only when the repository instance changes.
                reorderSetting = new SettingsLambda(settingsRepository, 5);
                composer.updateRememberedValue(reorderSetting);
            }
            Callback reorderEnabled = (Callback) reorderSetting;
            Haptics haptics = $haptics;
            View hostView = $hostView;
            SoundEffects soundEffects = $soundEffects;
            Callback onTap = $onTap;
            Function1 onAction = $onAction;
            CoroutineScope dragState = $dragState;
            RowAnchor rowAnchor = $rowAnchor;
            IntPair gridState = $gridState;
            ShortcutListType listType = $listType;
            BrowseIndex browseIndex = $browseIndex;
            Density itemSpacing = $itemSpacing;
            float cellWidth = $cellWidth;
            float cellHeight = $cellHeight;
            int columnCount = $columnCount;
            // All inputs are joined with a non-short-circuit OR, so every changed call runs and
            // records its slot. Any single changed input rebuilds the callback.
            boolean reorderChanged = composer.changedInstance(session) | composer.changedInstance(haptics)
                    | composer.changedInstance(hostView) | composer.changedInstance(soundEffects) | composer.changed(onTap)
                    | composer.changed(onAction) | composer.changedInstance(dragState)
                    | composer.changedInt(rowAnchor.ordinal()) | composer.changed(gridState)
                    | composer.changedInstance(listType) | composer.changedInstance(browseIndex)
                    | composer.changed(itemSpacing) | composer.changedFloat(cellWidth) | composer.changedFloat(cellHeight)
                    | composer.changedInstance(animationSpec) | composer.changedInt(columnCount);
            Object reorderCallback = composer.rememberedValue();
            StateValue selectedShortcutId = $selectedShortcutId;
            StateValue pendingShortcutId = $pendingShortcutId;
            LayoutConfig scrollHandle = $scrollHandle;
            if (reorderChanged || reorderCallback == empty) {
                // The trailing 0 selects this callback's variant; the edit callback below is built
                // from the same arguments with 1.
                reorderCallback = new ShortcutListCallback(columnCount, session, onTap, onAction, dragState, selectedShortcutId,
                        haptics, hostView, soundEffects, pendingShortcutId, rowAnchor, gridState, listType, browseIndex,
                        itemSpacing, animationSpec, cellWidth, cellHeight, scrollHandle, 0);
                composer.updateRememberedValue(reorderCallback);
            }
            Function1 reorderHandler = (Function1) reorderCallback;
            // The reorder key listener wraps the drag modifier, so it sits after the drag handling
            // in the chain.
            Modifier reorderModifier = ArrayUtils.onKeyEvent(editDragModifier,
                    new ShortcutListKeysKt$reorderKeys$1(reorderEnabled, canDragReorder, reorderHandler));
            // This id is compared below with the focused, dialog and selected ids to decide which
            // extras this cell shows.
            String shortcutId = viewState.id;
            boolean scraped = viewState.scraped;
            boolean editSettingChanged = composer.changedInstance(settingsRepository);
            Object editSetting = composer.rememberedValue();
            if (editSettingChanged || editSetting == empty) {
                editSetting = new SettingsLambda(settingsRepository, 6);
                composer.updateRememberedValue(editSetting);
            }
            Callback editKeysEnabled = (Callback) editSetting;
            // Same input list as the reorder callback, but kept in its own remembered slot, so the
            // two callbacks are cached independently.
            boolean editChanged = composer.changedInstance(session) | composer.changedInstance(haptics)
                    | composer.changedInstance(hostView) | composer.changedInstance(soundEffects) | composer.changed(onTap)
                    | composer.changed(onAction) | composer.changedInstance(dragState)
                    | composer.changedInt(rowAnchor.ordinal()) | composer.changed(gridState)
                    | composer.changedInstance(listType) | composer.changedInstance(browseIndex)
                    | composer.changed(itemSpacing) | composer.changedFloat(cellWidth) | composer.changedFloat(cellHeight)
                    | composer.changedInstance(animationSpec) | composer.changedInt(columnCount);
            Object editCallback = composer.rememberedValue();
            if (editChanged || editCallback == empty) {
                editCallback = new ShortcutListCallback(columnCount, session, onTap, onAction, dragState, selectedShortcutId,
                        haptics, hostView, soundEffects, pendingShortcutId, rowAnchor, gridState, listType, browseIndex,
                        itemSpacing, animationSpec, cellWidth, cellHeight, scrollHandle, 1);
                composer.updateRememberedValue(editCallback);
            }
            Function1 editHandler = (Function1) editCallback;
            // The remove callback is rebuilt only when the session or onAction changes.
            boolean removeChanged = composer.changedInstance(session) | composer.changed(onAction);
            Object removeCallback = composer.rememberedValue();
            if (removeChanged || removeCallback == empty) {
                removeCallback = new ShortcutListKt$ShortcutGridContent$cell$1$1$itemModifier$5$1(session, onAction);
                composer.updateRememberedValue(removeCallback);
            }
            Callback onRemove = (Callback) removeCallback;
            // Adds a preview key listener that takes only the session, then a key listener that
            // gets the id, the edit setting, the edit handler and the remove callback.
            Modifier editKeysModifier = ArrayUtils.onKeyEvent(
                    ArrayUtils.onPreviewKeyEvent(reorderModifier, new ShortcutListKeysKt$editModeKeys$1(session)),
                    new ShortcutListKeysKt$editModeKeys$2(session, shortcutId, editKeysEnabled, editHandler, onRemove));
            FocusedTileBounds focusedBounds = $focusedBounds;
            Function1 onFocusChange = $onFocusChange;
            // The focus callback is rebuilt when the view state, bounds holder, session or focus
            // listener changes; the focused and dragged id holders are passed in as they are.
            boolean focusChanged = composer.changedInstance(viewState) | composer.changed(focusedBounds)
                    | composer.changedInstance(session) | composer.changed(onFocusChange);
            Object focusCallback = composer.rememberedValue();
            StateValue focusedShortcutId = $focusedShortcutId;
            if (focusChanged || focusCallback == empty) {
                focusCallback = new TileLambda(viewState, focusedBounds, session, onFocusChange, focusedShortcutId,
                        $draggedShortcutId, 5);
                composer.updateRememberedValue(focusCallback);
            }
            // The focus callback is joined onto the key-handling chain through ActionsKt.combine.
            Modifier focusModifier = ActionsKt.combine(editKeysModifier, (Function1) focusCallback);
            Modifier boundsModifier;
            // Bounds are reported only by the cell whose id equals the current focused id, and
            // only when a bounds holder exists. For example, a focused id "a" on cell "b" yields
            // the empty modifier.
            if (focusedBounds != null) {
                String focusedId = ShortcutListKt.getSelectedIdValue(focusedShortcutId);
                if (focusedId == null ? false : focusedId.equals(shortcutId)) {
                    boundsModifier = ArrayUtils.onBoundsChanged(emptyModifier, new MultiCaseAction(focusedBounds, 17));
                } else {
                    boundsModifier = emptyModifier;
                }
            } else {
                boundsModifier = emptyModifier;
            }
            // The animated value from the focus animation is applied here as a scale, together
            // with the focus and bounds modifiers.
            Modifier scaledModifier = ScaleKt.scale(focusModifier.then(boundsModifier),
                    ((Number) animatedScale.getValue()).floatValue());
            // True only while editing an editable cell that is not a media view. For example, a
            // Tile view gives false because showMedia is true.
            boolean gridLocked = editSessionState.isEditing() && (editable && !showMedia);
            Modifier lockedModifier;
            if (gridLocked) {
                composer.startReplaceGroup(-2034567030);
                // Paints the theme's highlight colour behind the cell, using the tile corner
                // radius and the current shape.
                lockedModifier = DismissedState.background(emptyModifier, M3TileShapeKt.CORNER_RADIUS,
                        ((ThemeTokens2) composer.consume(LocalThemeTokens.current)).colors.highlight,
                        ShapeKt.currentShape(composer));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2034372691);
                composer.endGroup(false);
                lockedModifier = emptyModifier;
            }
            Modifier cellModifier = scaledModifier.then(lockedModifier);
            // The local density is consumed here so that the finish callback is rebuilt when
            // density changes.
            DensityInfo localDensity = (DensityInfo) composer.consume(LocalDensity.current);
            // Passed to buildShortcutCallbacks as the editing flag for this pass.
            boolean editingNow = editSessionState.isEditing();
            boolean finishChanged = composer.changedInstance(session) | composer.changedInstance(viewState)
                    | composer.changedInstance(localDensity);
            Object finishCallback = composer.rememberedValue();
            if (finishChanged || finishCallback == empty) {
                finishCallback = new EditAction(session, viewState, localDensity);
                composer.updateRememberedValue(finishCallback);
            }
            Callback finishSelection = (Callback) finishCallback;
            boolean prepareChanged = composer.changedBoolean(editable) | composer.changedInstance(session)
                    | composer.changedInstance(viewState);
            Object prepareCallback = composer.rememberedValue();
            if (prepareChanged || prepareCallback == empty) {
                // Captures the editable flag, so a change in $editable also rebuilds this
                // callback.
                prepareCallback = new StateAction(editable, session, viewState, 2);
                composer.updateRememberedValue(prepareCallback);
            }
            Function1 prepareDrawerState = (Function1) prepareCallback;
            Navigator menuState = $menuState;
            // Stays null unless the edit toolbar is shown for a widget, in which case it receives
            // the widget menu callback.
            Callback widgetMenuAction = null;
            // The menu is only offered once the shortcut has been scraped
            Navigator activeMenu = menuState != null && scraped ? menuState : null;
            StateValue dialogShortcutId = $dialogShortcutId;
            SlotPair drawerSlots;
            // Without an active menu, drawerSlots stays null and buildShortcutCallbacks receives
            // no drawer actions.
            if (activeMenu == null) {
                composer.startReplaceGroup(1056732280);
                composer.endGroup(false);
                drawerSlots = null;
            } else {
                composer.startReplaceGroup(1056732281);
                boolean spanChanged = composer.changed(activeMenu) | composer.changedInstance(viewState);
                Object spanCallback = composer.rememberedValue();
                if (spanChanged || spanCallback == empty) {
                    spanCallback = new SpanAction(activeMenu, viewState, 1);
                    composer.updateRememberedValue(spanCallback);
                }
                Function1 drawerAction = (Function1) spanCallback;
                boolean dismissChanged = composer.changedInstance(viewState);
                Object dismissCallback = composer.rememberedValue();
                if (dismissChanged || dismissCallback == empty) {
                    // Captures the dialog id holder along with the view state, but is rebuilt only
                    // when the view state changes.
                    dismissCallback = new ActionRunner2(11, viewState, dialogShortcutId);
                    composer.updateRememberedValue(dismissCallback);
                }
                Callback drawerDismiss = (Callback) dismissCallback;
                drawerSlots = new SlotPair(drawerAction, drawerDismiss);
                composer.endGroup(false);
            }
            ShortcutData shortcutData = $shortcutData;
            Function1 onDelete = $onDelete;
            Function1 onWidgetAction = $onWidgetAction;
            // Called on every pass, before the widget check, so its slots do not depend on the
            // branch taken. Its result is used only by the regular cell content.
            ShortcutCallbacks shortcutCallbacks = ShortcutCallbacksKt.buildShortcutCallbacks(viewState, shortcutData,
                    reorderable, editingNow, onDelete, onFocusChange, onWidgetAction, finishSelection, prepareDrawerState,
                    drawerSlots, composer, 8, 0);
            ShortcutEntity entity = viewState.entity;
            WidgetEntity widgetEntity;
            // Only widget entities take the widget path; any other entity leaves widgetEntity
            // null.
            if (entity instanceof WidgetEntity) {
                widgetEntity = (WidgetEntity) entity;
            } else {
                widgetEntity = null;
            }
            // The controller comes from a composition local and may be null. In that case a widget
            // entity falls through to the regular content path.
            WidgetHostController controller = (WidgetHostController) composer.consume(LocalWidgetHostControllerKt.localWidgetHost);
            if (widgetEntity != null && controller != null) {
                composer.startReplaceGroup(1057281911);
                // Fills the full width and takes a weight of 1 without forcing fill.
                Modifier filledModifier = ModifierTag.weight(SizeModifier.fillWidth(cellModifier, 1.0F), 1.0F, false);
                boolean clickDisabled = editSessionState.isEditing();
                boolean clickChanged = composer.changedInstance(session) | composer.changedInstance(viewState);
                Object clickCallback = composer.rememberedValue();
                if (clickChanged || clickCallback == empty) {
                    clickCallback = new SelectionAction(session, viewState, 0);
                    composer.updateRememberedValue(clickCallback);
                }
                // The current editing flag goes in as the fourth argument, and SelectionAction
                // variant 0 is the click callback.
                Modifier clickableModifier = ContextOps.clickable(filledModifier, null, null, clickDisabled, null,
                        (Callback) clickCallback, 24);
                boolean keysChanged = composer.changedInstance(settingsRepository) | composer.changedInstance(session)
                        | composer.changedInstance(viewState);
                Object keysCallback = composer.rememberedValue();
                if (keysChanged || keysCallback == empty) {
                    // This key listener is rebuilt when the repository, session or view state
                    // changes.
                    keysCallback = new ShortcutListKt$ShortcutGridContent$cell$1$1$2$1(viewState, settingsRepository, session);
                    composer.updateRememberedValue(keysCallback);
                }
                Modifier keyedModifier = ArrayUtils.onKeyEvent(clickableModifier, (Function1) keysCallback);
                boolean pressChanged = composer.changedInstance(session) | composer.changedInstance(viewState);
                Object pressCallback = composer.rememberedValue();
                if (pressChanged || pressCallback == empty) {
                    pressCallback = new SessionAction(session, viewState, 0);
                    composer.updateRememberedValue(pressCallback);
                }
                // Pressing is handled by SessionAction variant 0 on top of the click and key
                // handling.
                Modifier pressableModifier = DisplaySettings.pressable(keyedModifier, false, (Function1) pressCallback);
                // Box layout node wrapping the widget
                LayoutPolicy boxPolicy = BoxLayouts.rememberMeasurePolicy(topStart, false);
                // The composer's compound key hash is written onto the node below.
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifier.materialize(composer, pressableModifier);
                Function0 factory = ComposeNodeSlots.constructor;
                // A node is created only while inserting and reused otherwise. Its measure policy,
                // locals, key hash and modifier are then written through ComposeUtils.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                Integer keyHash = hashCode;
                ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, keyHash);
                ComposeUtils.init(ComposeNodeSlots.applyOnAttach, composer);
                ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                // The widget fills the full height of the box.
                Modifier widgetModifier = SizeModifier.fillHeight(emptyModifier, 1.0F);
                Callback onWidgetClick;
                // While editing, the widget gets no click callback; otherwise it gets
                // SelectionAction variant 1.
                if (editSessionState.isEditing()) {
                    composer.startReplaceGroup(1994588550);
                    composer.endGroup(false);
                    onWidgetClick = null;
                } else {
                    composer.startReplaceGroup(1994600796);
                    boolean widgetClickChanged = composer.changedInstance(session) | composer.changedInstance(viewState);
                    Object widgetClickCallback = composer.rememberedValue();
                    if (widgetClickChanged || widgetClickCallback == empty) {
                        widgetClickCallback = new SelectionAction(session, viewState, 1);
                        composer.updateRememberedValue(widgetClickCallback);
                    }
                    onWidgetClick = (Callback) widgetClickCallback;
                    composer.endGroup(false);
                }
                WidgetCellKt.WidgetCell(widgetEntity, controller, widgetModifier, onWidgetClick, composer, 448);
                // endGroup(true) closes the node opened by startReusableNode, then endGroup(false)
                // closes the widget branch's replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1059079725);
                // Unscraped shortcuts start the auto-scrape effect. Both branches open a group
                // with its own key, and the shared endGroup below closes it.
                if (!scraped) {
                    composer.startReplaceGroup(-1074215847);
                    LaunchableViewKt.AutoScrapeEffect(viewState, composer, 8);
                } else {
                    composer.startReplaceGroup(1059080748);
                }
                composer.endGroup(false);
                // Bundles everything the regular cell needs, including the full modifier chain
                // built above, so the row layout and the box layout render the same content.
                CellContent cellContent = new CellContent(editable, showMedia, editSession, viewState, shortcutCallbacks,
                        $dialogState, shortcutData, cellModifier, $cacheFile, $scrapingIds);
                // Wrapped under a fixed key and invoked later with a modifier, the composer and
                // flags.
                ComposableContent content = ComposableLambdas.remember(-413137543, cellContent, composer);
                RowTileSizes rowTileSizes = $rowTileSizes;
                // Both conditions are required; a Row list without tile sizes still uses the boxed
                // layout.
                if (rowTileSizes != null && listType instanceof ShortcutListType.Row) {
                    composer.startReplaceGroup(1060385755);
                    boolean idChanged = composer.changed(shortcutId);
                    Object rowState = composer.rememberedValue();
                    if (idChanged || rowState == empty) {
                        // The derived state is recreated only when the shortcut id changes. It
                        // reads $animatedScale and the view state, and its Boolean value is passed
                        // to ShortcutRowCell.
                        rowState = SnapshotStates.derivedState(new ActionRunner2(12, $animatedScale, viewState));
                        composer.updateRememberedValue(rowState);
                    }
                    ShortcutRowCellKt.ShortcutRowCell(viewState, rowTileSizes, (Boolean) ((State) rowState).getValue(),
                            content, composer, 3080);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1060786554);
                    // Box layout node holding the cell and its pick plate
                    LayoutPolicy boxPolicy = BoxLayouts.rememberMeasurePolicy(topStart, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(composer, emptyModifier);
                    Function0 factory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                    Integer keyHash = hashCode;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, keyHash);
                    ComposeUtils.init(ComposeNodeSlots.applyOnAttach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    // The content gets the empty modifier because the cell modifier is already
                    // inside CellContent.
                    content.invoke(emptyModifier, composer, Integer.valueOf(54));
                    // The pick plate is emitted after the content in the same box and aligned top
                    // start, so it is drawn over the cell.
                    if ($showParts) {
                        composer.startReplaceGroup(-1081680486);
                        Modifier plateModifier = BoxScopes.INSTANCE.align(emptyModifier, topStart);
                        ShortcutListPartsKt.ShortcutPickPlate($partsVisible, plateModifier, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1081544985);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                // Same menu-and-scraped condition as activeMenu. The groups menu then opens only
                // on the cell whose id equals the dialog holder's current value.
                if (menuState != null && scraped) {
                    ShortcutId value = (ShortcutId) dialogShortcutId.getValue();
                    String dialogId;
                    if (value != null) {
                        dialogId = value.value;
                    } else {
                        dialogId = null;
                    }
                    if (dialogId == null ? false : dialogId.equals(shortcutId)) {
                        composer.startReplaceGroup(1061191445);
                        boolean groupChanged = composer.changedInstance(viewState);
                        Object groupCallback = composer.rememberedValue();
                        if (groupChanged || groupCallback == empty) {
                            // Variant 0 links the view state with the selected and menu id holders
                            // when a group is chosen.
                            groupCallback = new EditAction((Object) viewState, (Object) selectedShortcutId,
                                    (Object) $menuShortcutId, 0);
                            composer.updateRememberedValue(groupCallback);
                        }
                        Callback onGroupSelected = (Callback) groupCallback;
                        Object closeCallback = composer.rememberedValue();
                        // Built once, when the slot is empty, and never rebuilt; it holds only the
                        // dialog id holder.
                        if (closeCallback == empty) {
                            closeCallback = new StateSetterLambda(dialogShortcutId, 4);
                            composer.updateRememberedValue(closeCallback);
                        }
                        ShortcutGroups.Menu(viewState, menuState, onGroupSelected, (Callback) closeCallback, composer, 3080);
                        composer.endGroup(false);
                    } else {
                        // This key matches the outer else branch, so either way of not showing the
                        // menu leaves the same group shape.
                        composer.startReplaceGroup(1061551820);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(1061551820);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // Editing is read from the edit session, but the selected id below comes from
            // $session's edit state.
            if (editSessionState.isEditing() && editable) {
                String selectedRaw = editState.getSelectedId();
                String selectedId;
                if (selectedRaw != null) {
                    ShortcutId id = ShortcutId.of(selectedRaw);
                    // An id whose value is empty counts as no selection, so no cell shows the
                    // toolbar for it.
                    if (Objects2.areEqual(id.value, "")) {
                        id = null;
                    }
                    if (id != null) {
                        selectedId = id.value;
                    } else {
                        selectedId = null;
                    }
                } else {
                    selectedId = null;
                }
                // The toolbar appears on the selected cell only while it is unfocused. Example: if
                // the selected id equals this id and focused is true, the empty group runs
                // instead.
                if ((selectedId == null ? false : selectedId.equals(shortcutId)) && !focused) {
                    composer.startReplaceGroup(1061712338);
                    boolean toolbarVisible = (Boolean) editState.toolbarVisible.getValue();
                    String movingId = session.movingShortcutId();
                    // Marks the toolbar as moving when the session's moving id equals this cell's
                    // id.
                    boolean moving = movingId == null ? false : movingId.equals(shortcutId);
                    boolean selectChanged = composer.changedInstance(session) | composer.changedInstance(viewState);
                    Object selectCallback = composer.rememberedValue();
                    if (selectChanged || selectCallback == empty) {
                        selectCallback = new SelectionAction(session, viewState, 2);
                        composer.updateRememberedValue(selectCallback);
                    }
                    Callback onSelect = (Callback) selectCallback;
                    boolean toolbarRemoveChanged = composer.changedInstance(session) | composer.changed(onAction);
                    Object toolbarRemoveCallback = composer.rememberedValue();
                    if (toolbarRemoveChanged || toolbarRemoveCallback == empty) {
                        toolbarRemoveCallback = new ShortcutListKt$ShortcutGridContent$cell$1$1$9$1(session, onAction);
                        composer.updateRememberedValue(toolbarRemoveCallback);
                    }
                    Callback onToolbarRemove = (Callback) toolbarRemoveCallback;
                    // Only widget cells get a widget menu action in the toolbar, built from
                    // MenuAction variant 22.
                    if (widgetEntity != null) {
                        composer.startReplaceGroup(1062349171);
                        boolean widgetMenuChanged = composer.changedInstance(session) | composer.changedInstance(viewState)
                                | composer.changed(onWidgetAction);
                        Object widgetMenuCallback = composer.rememberedValue();
                        if (widgetMenuChanged || widgetMenuCallback == empty) {
                            MenuAction menuAction = new MenuAction(22, selectedShortcutId, session, viewState, onWidgetAction);
                            composer.updateRememberedValue(menuAction);
                            widgetMenuCallback = menuAction;
                        }
                        widgetMenuAction = (Callback) widgetMenuCallback;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1062811536);
                        composer.endGroup(false);
                    }
                    boolean doneChanged = composer.changedInstance(session);
                    Object doneCallback = composer.rememberedValue();
                    if (doneChanged || doneCallback == empty) {
                        // Variant 2 finishes the toolbar flow; variant 1 above handles the drag
                        // drop.
                        doneCallback = new SessionFlagAction(session, 2);
                        composer.updateRememberedValue(doneCallback);
                    }
                    // The two null arguments leave those toolbar slots without callbacks.
                    HomeEditModeKt.EditToolbar(toolbarVisible, moving, onSelect, null, onToolbarRemove, widgetMenuAction,
                            (Callback) doneCallback, null, composer, 3072, 128);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1062967404);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(1062967404);
                composer.endGroup(false);
            }
        } else {
            // Nothing relevant changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
