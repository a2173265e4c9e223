/*
 * Draws one home-grid cell and its editing behaviour, all driven by the shared HomeGridUiState.
 * That state holds edit mode, the selected, moving and resizing ids, the dialog state, the pending
 * tile and the per-id focus requesters. Key events pass through the outer handler in a fixed
 * order: panel tiles first, then a tile being moved (through handleGridKeyEvent), then a tile
 * being resized, then plain navigation. TileContent draws either a hosted widget or a
 * ShortcutView. Removal goes through removeGridTile, and rememberHomeGridUiState resets the edit
 * state whenever edit mode turns off.
 */
@file:JvmName("HomeGridTileKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.focusable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.feature.home.presentation.WidgetCell
import com.k2.consolelauncher.feature.home.presentation.applySurfaceKind
import com.k2.consolelauncher.feature.home.presentation.buildShortcutCallbacks
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.AutoScrapeEffect
import com.k2.consolelauncher.shortcuts.presentation.LocalM3TileGapColor
import com.k2.consolelauncher.shortcuts.presentation.ShortcutView
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.NinePatchTintMode
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.resolveToggleKey
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController
import com.k2.consolelauncher.shortcuts.presentation.rememberCacheDir
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import java.io.File
import unnamed.LaunchableTile
import unnamed.Navigator
import unnamed.SlotPair
import com.k2.consolelauncher.core.domain.LaunchSource
import unnamed.ShortcutGroups
import unnamed.TileAppearance
import unnamed.rememberEditModeState

@Composable
fun HomeGridTile(
    state: HomeGridUiState,
    shortcutState: ShortcutViewState,
    data: ShortcutData?,
    isDragging: Boolean,
    appearance: TileAppearance,
    span: GridSpan,
    columns: Int,
    rows: Int,
    width: Float,
    height: Float,
    skin: HomeTileSkin,
    isLocked: Boolean,
    controller: WidgetHostController?,
    inputSettings: () -> InputSettings,
    onFocused: (ShortcutId) -> Unit,
    onLaunch: (ShortcutId) -> Unit,
    onNavigate: (Boolean) -> Unit,
    onSpanChanged: (GridSpan) -> Unit,
    onClick: () -> Unit,
    onEditDone: (List<ShortcutId>) -> Unit,
    // The id order (compiled remove action, SwitchLambda case 27, reads it so; both compiled callers pass a list supplier).
    currentOrder: () -> List<ShortcutId>,
    selected: Boolean = false,
    navigator: Navigator?
) {
    val editMode = state.editMode
    val editState = state.editState
    // A panel tile has a navigator and a suspended shortcut; editEnabled is false for it and its
    // outer key handler returns false at once.
    val isPanelTile = navigator != null && shortcutState.suspended
    val editEnabled = editMode.isActive() && !isPanelTile
    val widget = shortcutState.entity as? WidgetEntity
    // The span is clamped into the grid: a width of 5 in 4 columns becomes 4, and a width of 0
    // becomes 1. coerceIn throws IllegalArgumentException if columns or rows is below 1.
    val spanWidth = span.width.coerceIn(
        1,
        columns
    )
    val spanHeight = span.height.coerceIn(
        1,
        rows
    )
    // The list of allowed sizes is rebuilt only when the grid dimensions change; its length
    // decides whether resizing is offered at all (more than one size).
    val sizes = remember(
        columns,
        rows
    ) {
        tileSizesFor(
            columns,
            rows
        )
    }
    // Resize handles are only shown for touch editing of the selected tile while it is not being moved.
    val showResizeHandles = editEnabled &&
        (if (editMode.isActive()) editState.selectedId?.value else null) == shortcutState.id &&
        editState.selectedShortcutId?.value == shortcutState.id &&
        state.movingId != shortcutState.id &&
        editState.currentInput == EditInput.Touch &&
        sizes.size > 1

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The map entry is created on first composition and reused after that, so code holding the
        // shared map can move focus to this tile by its id.
        val focusRequester = state.focusRequesters.getOrPut(ShortcutId.of(shortcutState.id)) {
            FocusRequester()
        }
        Box(
            Modifier
                .fillMaxSize()
                .focusRequester(focusRequester)
                .onKeyEvent { keyEvent ->
                    if (isPanelTile) return@onKeyEvent false
                    // A selected tile outside edit mode does not handle keys here; returning false
                    // lets other handlers see the event.
                    if (selected && !editEnabled) return@onKeyEvent false
                    // Any key that gets past the guards switches the input to controller, which
                    // hides the touch resize handles because showResizeHandles requires Touch
                    // input.
                    state.editState.setInput(EditInput.Controller)
                    if (editEnabled && state.movingId == shortcutState.id) {
                        // While moving, handleGridKeyEvent sends directions to onNavigate, the
                        // launch key commits the move on release, and back runs handleEditBack.
                        return@onKeyEvent handleGridKeyEvent(
                            keyEvent,
                            inputSettings(),
                            onNavigate,
                            { state.editState.commitMove() },
                            {
                                // handleEditBack may report a span, which is passed on so the
                                // caller can restore or apply it.
                                state.handleEditBack(onEditDone) { _, newSpan ->
                                    onSpanChanged(newSpan)
                                }
                            }
                        )
                    }
                    if (editEnabled && state.resizingId == shortcutState.id) {
                        val settings = inputSettings()
                        // Each arrow changes the span by one cell, clamped to the grid. For a 2x2
                        // tile in a 4x4 grid, right gives 3x2. For a 4x2 tile, right gives 5
                        // clamped to 4, the result equals span, and onSpanChanged is not called.
                        val resize: (Int, Int) -> Unit = { dx, dy ->
                            val newSpan = GridSpan(
                                (spanWidth + dx).coerceIn(1, columns),
                                (spanHeight + dy).coerceIn(1, rows)
                            )
                            if (newSpan != span) {
                                onSpanChanged(newSpan)
                            }
                        }
                        val keyCode = keyEvent.nativeKeyEvent.keyCode
                        // D-pad up, down, left, right
                        val delta = when (keyCode) {
                            19 -> 0 to -1
                            20 -> 0 to 1
                            21 -> -1 to 0
                            22 -> 1 to 0
                            else -> null
                        }
                        // Arrow keys are consumed on both down and up, but only KeyDown resizes,
                        // so each press is a single step.
                        if (delta != null) {
                            if (keyEvent.type == KeyEventType.KeyDown) {
                                resize(
                                    delta.first,
                                    delta.second
                                )
                            }
                            return@onKeyEvent true
                        }
                        // 97 = gamepad B, 4 = back
                        val isBack = keyCode == 97 || keyCode == 4
                        // Back and launch act only on KeyUp; their KeyDown is still consumed so
                        // that no other handler reacts to the press.
                        if (isBack || keyCode == settings.keyCodeLaunchApp) {
                            if (keyEvent.type == KeyEventType.KeyUp) {
                                // Back leaves through handleEditBack, while the launch key only
                                // ends resizing and keeps the new span.
                                if (isBack) {
                                    state.handleEditBack(onEditDone) { _, newSpan ->
                                        onSpanChanged(newSpan)
                                    }
                                } else {
                                    state.editState.finishResize()
                                }
                            }
                            return@onKeyEvent true
                        }
                        // Other keys are left unhandled during resizing, so they do not navigate
                        // the grid.
                        return@onKeyEvent false
                    }
                    // Outside move and resize, only toggle keys are handled: a resolved direction
                    // goes to onNavigate, and everything else returns false.
                    val direction = resolveToggleKey(
                        keyEvent.nativeKeyEvent,
                        inputSettings()
                    )
                    if (direction != null) {
                        onNavigate.invoke(
                            direction
                        )
                        true
                    } else {
                        false
                    }
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // The shared state is updated before the caller is told about the focus;
                        // losing focus triggers nothing.
                        state.onTileFocused(shortcutState.id)
                        onFocused(ShortcutId.of(shortcutState.id))
                    }
                }
        ) {
            // This visual is passed as the content of LaunchableTile, so it is drawn inside the
            // tile's own frame, spans and edit handles.
            val tileVisual: @Composable () -> Unit = {
                val widgetModifier = if (widget != null) {
                    // The widget key modifier is rebuilt when editEnabled or the state objects
                    // change, so its captured editEnabled is never stale.
                    remember(
                        inputSettings,
                        editEnabled,
                        state,
                        shortcutState
                    ) {
                        Modifier.onKeyEvent { keyEvent ->
                            val keyCode = keyEvent.nativeKeyEvent.keyCode
                            val settings = inputSettings()
                            // Only the launch and app-info keys count. In edit mode, releasing
                            // launch toggles selection. Outside edit mode, releasing app-info
                            // starts controller editing. App-info in edit mode is consumed but
                            // does nothing.
                            if (keyCode != settings.keyCodeLaunchApp && keyCode != settings.keyCodeOpenAppInfo) {
                                return@onKeyEvent false
                            }
                            if (keyCode == settings.keyCodeLaunchApp && !editEnabled) {
                                return@onKeyEvent false
                            }
                            if (keyEvent.type == KeyEventType.KeyUp) {
                                if (keyCode == settings.keyCodeLaunchApp) {
                                    state.toggleSelection(shortcutState.id)
                                } else if (!editEnabled) {
                                    state.startEdit(shortcutState.id, EditInput.Controller)
                                }
                            }
                            true
                        }
                    }
                } else {
                    Modifier
                }
                TileContent(
                    widget,
                    controller,
                    widgetModifier,
                    editEnabled,
                    state,
                    shortcutState,
                    data,
                    onLaunch,
                    navigator,
                    skin,
                    isLocked
                )
            }
            // The lambda after onClick starts touch editing for this tile, and editEnabled and
            // showResizeHandles control the tile's edit decorations.
            LaunchableTile(
                shortcutState.id,
                isDragging,
                appearance,
                spanWidth,
                spanHeight,
                width,
                height,
                columns,
                rows,
                LocalThemeTokens.current.colors.highlight,
                { _, newSpan -> onSpanChanged(newSpan) },
                null,
                0f,
                ClTheme.tokens.shapes.tilePlate,
                ClTheme.tokens.shapes.capsule,
                ClTheme.tokens.shapes.capsule,
                showResizeHandles,
                true,
                0f,
                onClick,
                { state.startEdit(shortcutState.id, EditInput.Touch) },
                editEnabled,
                tileVisual
            )
            if (navigator != null && shortcutState.suspended) {
                // The group menu appears only for the tile recorded in pendingTile, which
                // TileContent sets through the navigator slot; dismissing it clears pendingTile.
                if (state.pendingTile.value?.value == shortcutState.id) {
                    ShortcutGroups.Menu(
                        shortcutState,
                        navigator,
                        {},
                        { state.pendingTile.value = null }
                    )
                }
            }
            if (editEnabled) {
                val editingId = if (editMode.isActive()) editState.selectedId?.value else null
                // The toolbar belongs only to the selected tile and is hidden while that tile is
                // being dragged.
                if (editingId == shortcutState.id && !isDragging) {
                    val isMenuExpanded = editState.toolbarOpen
                    val isMoving = state.movingId == shortcutState.id
                    // A null onResize leaves out the size action when only one size fits the grid.
                    val onResize: (() -> Unit)? = if (sizes.size > 1) {
                        { state.openSizePicker(GridSpan(spanWidth, spanHeight)) }
                    } else {
                        null
                    }
                    // The size picker is built only while this tile is resizing, and it starts
                    // from the clamped current span.
                    val sizePicker = if (state.resizingId == shortcutState.id) {
                        SizePickerSpec(
                            GridSpan(spanWidth, spanHeight),
                            sizes,
                            onSpanChanged,
                            { state.editState.finishResize() }
                        )
                    } else {
                        null
                    }
                    // The popup takes focus only while the toolbar is open, lays out horizontally
                    // while moving, and reads currentOrder only when remove is pressed.
                    HomeEditToolbarPopup(
                        focusable = isMenuExpanded,
                        horizontal = isMoving,
                        onDone = { state.exitEditMode() },
                        onMove = { state.editState.startMoving(null) },
                        onDismiss = { state.toggleMenu(shortcutState.id) },
                        onResize = onResize,
                        onRemove = { state.removeGridTile(shortcutState, currentOrder()) },
                        sizePicker = sizePicker
                    )
                }
            }
        }
    }
}

/**
 * The tile itself (lowered: HomeTileContent.java): a widget tile needs both the entity and a host controller;
 * otherwise, or if either is null, the tile falls back to the shortcut view.
 */
@Composable
private fun TileContent(
    widget: WidgetEntity?,
    controller: WidgetHostController?,
    widgetModifier: Modifier,
    editEnabled: Boolean,
    state: HomeGridUiState,
    shortcutState: ShortcutViewState,
    data: ShortcutData?,
    onLaunch: (ShortcutId) -> Unit,
    navigator: Navigator?,
    skin: HomeTileSkin,
    isLocked: Boolean
) {
    // The suspended flag gates dragging and the auto-scrape effect below.
    val suspended = shortcutState.suspended
    // The widget path needs both the entity and a host; without a host, a widget entity is drawn
    // as a shortcut instead.
    if (widget != null && controller != null) {
        // This local focus flag drives the corner animation, the scale and the focus ring
        // together.
        var focused by remember { mutableStateOf(false) }
        val corners = animatedTileCorners(focused)
        // When no gap color is provided, the indicator gets Color.Unspecified.
        val gapColor = LocalM3TileGapColor.current ?: Color.Unspecified
        // Taps on a widget in edit mode are turned off by passing a null onTap.
        val onTap: (() -> Unit)? = if (editEnabled) null else {
            { state.startEdit(shortcutState.id, EditInput.Touch) }
        }
        // Modifier order matters here. Scale and the focus ring come before clip, so the ring is
        // not cut by the rounded corners. onFocusChanged and the key modifier come before
        // focusable, so they observe and receive its focus and keys.
        Box(
            Modifier
                .fillMaxSize()
                .focusScaleModifier(focused)
                .clFocusIndicator(corners, focused, ringColor = gapColor)
                .onFocusChanged { focused = it.isFocused }
                .then(widgetModifier)
                .focusable()
                .clip(corners)
                .applySurfaceKind(SurfaceKind.Panel, RectangleShape)
        ) {
            // In edit mode onTap is null, so taps on the widget do not start another edit.
            WidgetCell(widget, controller, Modifier.fillMaxSize(), onTap)
        }
    } else {
        // A shortcut is editable only while edit mode is off; onClick, by contrast, is set only in edit mode.
        val onClick: ((ShortcutEntity) -> Unit)? = if (editEnabled) {
            { state.toggleSelection(shortcutState.id) }
        } else {
            null
        }
        // Dialog requests are written to the shared dialogState, which is passed back into
        // ShortcutView below.
        val callbacks = buildShortcutCallbacks(
            shortcutState,
            data,
            !editEnabled,
            false,
            onClick,
            onLaunch,
            { dialog -> state.dialogState.value = dialog },
            { state.startEdit(shortcutState.id, state.editState.currentInput) },
            null,
            // Dragging is only offered while the shortcut is suspended.
            navigator?.takeIf { suspended }?.let {
                // The first slot opens the shortcut through the navigator with the given launch
                // source. The second marks this tile as pending, which makes HomeGridTile show the
                // group menu.
                SlotPair(
                    { source: LaunchSource? -> it.onOpen(ShortcutId.of(shortcutState.id), source) },
                    { state.pendingTile.value = ShortcutId.of(shortcutState.id) }
                )
            }
        )
        if (!suspended) {
            // The scrape effect runs only for tiles that are not suspended.
            AutoScrapeEffect(shortcutState)
        }
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The test tag includes the shortcut id so that each tile can be found on its own.
            ShortcutView(
                shortcutState,
                callbacks,
                state.dialogState.value,
                data,
                Modifier.testTag("home-tile-content:" + shortcutState.id),
                skin.iconFrameFile,
                skin.iconFrameTintStrength,
                skin.iconFrameTintMode,
                skin.iconHoverFile,
                skin.iconHoverTintStrength,
                isLocked
            )
        }
    }
}

/**
 * Removes the tile [shortcutState] from home: through [HomeGridUiState.removal] (undoable), selecting the
 * neighbour in [order] that takes its place, else by asking for confirmation.
 */
private fun HomeGridUiState.removeGridTile(shortcutState: ShortcutViewState, order: List<ShortcutId>) {
    // Because id and title are read up front, both the undoable path and the dialog path use the
    // same values.
    val id = shortcutState.id
    val title = shortcutState.title
    val removal = removal
    // With no removal handler, the code goes straight to the confirmation dialog.
    if (removal != null) {
        // The replacement is taken before removal, while the tile is still in the order.
        val replacement = findReplacementId(id, order)
        // If removeTile reports failure, the code also falls back to the dialog below.
        if (removeTile(removal, editState, id, title, order)) {
            setSelectedId(replacement)
            // Removing the last tile ends the edit session, so the drag state is stopped too.
            if (!editState.isEditing()) {
                // The edit mode flag is cleared and then reset, so the UI leaves edit mode along
                // with the edit state.
                editMode.enabled.value = false
                editMode.reset()
            }
            return
        }
    }
    dialogState.value = ShortcutDialogState.ConfirmRemoveHome(id, title)
}

/**
 * Returns true when the key is consumed. A toggle direction, or D-pad left (true) or right (false)
 * on KeyDown, goes to onKeyResult. Launch and back act on KeyUp, calling onBack and onBackOverride
 * respectively. For example, D-pad left on KeyUp resolves to null, is neither back nor launch, and
 * returns false.
 */
fun handleGridKeyEvent(
    event: KeyEvent,
    settings: InputSettings,
    onKeyResult: (Boolean) -> Unit,
    onBack: () -> Unit,
    onBackOverride: () -> Unit
): Boolean {
    val keyCode = event.nativeKeyEvent.keyCode
    val result: Boolean? = resolveToggleKey(
        event.nativeKeyEvent,
        settings
    ).let { direction ->
        if (direction == null) {
            // Raw D-pad left and right count only on KeyDown; on any other event type they resolve
            // to null and fall through to the back and launch check.
            when (event.type) {
                KeyEventType.KeyDown -> {
                    // D-pad left / right
                    when (keyCode) {
                        21 -> {
                            true
                        }

                        22 -> {
                            false
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
        } else {
            // A resolved toggle direction is used for every event type, not only KeyDown.
            direction
        }
    }
    if (result != null) {
        // A resolved direction on KeyUp is consumed without calling onKeyResult, so each press
        // acts once.
        if (event.type != KeyEventType.KeyDown) return true
        onKeyResult.invoke(
            result
        )
    } else {
        // 97 = gamepad B, 4 = back
        val isBack = keyCode == 97 || keyCode == 4
        // Keys other than back and launch are not consumed, so they can reach other handlers.
        if (!isBack && keyCode != settings.keyCodeLaunchApp) return false
        if (event.type == KeyEventType.KeyUp) {
            when (isBack) {
                true -> {
                    onBackOverride.invoke()
                }

                else -> {
                    onBack.invoke()
                }
            }
        }
    }
    return true
}

@Composable
fun rememberHomeGridUiState(
    removal: HomeRemoval
): HomeGridUiState {
    val editMode = rememberEditModeState()
    // The state is recreated only when the edit mode or removal object changes identity, so the
    // focus requesters and selection survive recomposition.
    val state = remember(
        editMode,
        removal
    ) {
        HomeGridUiState(
            editMode,
            removal
        )
    }
    val isActive = editMode.isActive()
    // The effect restarts whenever isActive changes and reads the live value again, clearing stale
    // selection and move or resize state once edit mode ends.
    LaunchedEffect(
        isActive
    ) {
        if (!editMode.isActive()) {
            state.editState.reset()
        }
    }
    return state
}

@Composable
fun rememberHomeTileSkin(): HomeTileSkin {
    val file: File = rememberCacheDir()
    return remember(
        file
    ) {
        // The skin is rebuilt only when the cache directory changes; it uses Overlay tint mode and
        // passes the cache directory as its only file.
        HomeTileSkin(
            null,
            null,
            NinePatchTintMode.Overlay,
            file,
            null
        )
    }
}
