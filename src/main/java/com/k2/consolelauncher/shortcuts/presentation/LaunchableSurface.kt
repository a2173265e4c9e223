/*
 * Renders one shortcut tile that takes touch, gamepad and focus input, and shows the dialog or
 * menu aimed at that tile. LaunchableSurface sends input through the sound and haptic locals to
 * the interaction callbacks. It also stores the tile's layout coordinates in a one-slot array that
 * later anchors menus, dialogs and launch sources. Whenever any dialog state is active, the tile
 * composes RenderDialog and passes it a redrawn copy of itself as a preview. RenderDialog picks
 * the UI for each ShortcutDialogState variant. SurfaceContent layers the content, progress,
 * running and download indicators, and boundsOf turns stored coordinates into window-space bounds.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.components.launchSourceFor
import com.k2.consolelauncher.core.presentation.focus.focusBlocked
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.slots.LocalInertPreviewModifier
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderMetadata
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import com.k2.consolelauncher.ui.theme.tileShape
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

@Composable
internal fun LaunchableSurface(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.surfaceContainer,
    fill: (() -> Color)? = null,
    shape: Shape = tileShape(),
    onFocusedChange: (Boolean) -> Unit,
    hideBadges: Boolean = false,
    content: @Composable () -> Unit,
) {
    // With no fill lambda passed, a lambda returning color is remembered per color value. Both
    // drawBehind calls then read the colour at draw time through the same path.
    val fill = fill ?: remember(color) { { color } }
    val focusRequester = remember { FocusRequester() }
    // A plain one-slot array rather than Compose state, so onGloballyPositioned can overwrite it
    // on every layout without causing recomposition. A stale entry can outlive attachment, so
    // every reader checks isAttached before using it.
    val coordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
    var isFocused by remember { mutableStateOf(false) }
    // True only while the add-shortcut dialog is open and addressed to this tile's id. Dialogs
    // aimed at other tiles leave it false.
    val addShortcutOpen = dialogState is ShortcutDialogState.AddShortcut && dialogState.shortcutId == state.id
    // Lets focus be restored only on an open-to-closed transition. On first composition
    // addShortcutOpen is false but this flag is also false, so no focus is requested then.
    var addShortcutWasOpen by remember { mutableStateOf(false) }
    LaunchedEffect(addShortcutOpen) {
        // Give focus back to the tile once the add-shortcut dialog has closed.
        if (addShortcutOpen) {
            addShortcutWasOpen = true
        } else if (addShortcutWasOpen) {
            addShortcutWasOpen = false
            // Skipped when the tile already holds focus, so no redundant focus request is made.
            if (!isFocused) focusRequester.requestFocus()
        }
    }
    // Null in inspection mode so previews need no Koin graph. In this function it only serves as a
    // key for the remembered key handler.
    val settingsRepository: SettingsRepository? =
        if (LocalInspectionMode.current) null else koinInject()
    val haptics = LocalVibrate.current
    val soundEffects = LocalSoundEffects.current
    val view = LocalView.current
    val reduceMotion = LocalReducedMotion.current
    // Folders and platforms play the Maximize cue and every other entity plays Launch. The call
    // then falls back to the sourceless onClick when the coordinates are missing or detached, or
    // when launchSourceFor yields null.
    val onClick: () -> Unit = {
        soundEffects.play(if (state.entity is FolderEntity || state.entity is PlatformEntity) SfxCue.Maximize else SfxCue.Launch, 1f)
        // Without attached coordinates there is no source to hand on; onClick is the sourceless form.
        coordinates[0]?.takeIf { it.isAttached }?.launchSourceFor(view, reduceMotion)
            ?.let { callbacks.interactionCallbacks.launchWithSource(state.id, it) }
            ?: callbacks.interactionCallbacks.onClick(state.id)
    }
    // The same tick, secondary sound and onLongClick sequence that the Y or Menu key-up path runs,
    // so touch and gamepad open options identically.
    val onLongClick: () -> Unit = {
        haptics.tick()
        soundEffects.playSecondary()
        callbacks.interactionCallbacks.onLongClick(state.id)
    }
    val optionsOpen = dialogState is ShortcutDialogState.Options && dialogState.shortcutId == state.id
    // Read through a State so the focus handler sees whether the menu is open at the moment a
    // focus event fires. Otherwise it would see the value from whichever composition built the
    // handler.
    val currentOptionsOpen = rememberUpdatedState(optionsOpen)
    // The tile is hidden while its options menu shows a copy of it at the same place.
    val menuAnchored = optionsOpen && data != null && coordinates[0]?.isAttached == true
    // Runs on first composition and again each time the options menu closes, re-reporting the
    // tracked focus. For example, opening the menu moves focus away, so onFocusedChange(false)
    // fires. On close, the tile's real focus is reported again.
    LaunchedEffect(optionsOpen) {
        if (!optionsOpen) onFocusedChange(isFocused)
    }
    val onFocusEvent: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused && !currentOptionsOpen.value) {
            haptics.tick()
            soundEffects.playClick()
            callbacks.interactionCallbacks.onFocused(state.id)
        }
        onFocusedChange(focusState.isFocused)
    }
    val runningGamesUi = LocalRunningGames.current
    // Records that a Y or Menu key-down reached this tile. A key-up with no matching down, such as
    // a press that began on another element, then does not open options. It is mutated without
    // recomposition and survives rebuilds of the key handler.
    val optionsKeyDown = remember { BooleanArray(1) }
    // The handler is rebuilt whenever one of these keys changes, so it always calls the current
    // state id, callbacks and running-games set.
    val onKeyEvent: (KeyEvent) -> Boolean = remember(
        settingsRepository, callbacks, state, optionsKeyDown, haptics, soundEffects, onClick, runningGamesUi,
    ) {
        { event ->
            when {
                // Y and Menu are consumed on both down and up, but options open only on the up
                // that follows a recorded down. The flag is cleared before the callback runs.
                event.key == Key.ButtonY || event.key == Key.Menu -> {
                    if (event.type == KeyEventType.KeyDown) {
                        optionsKeyDown[0] = true
                    } else if (event.type == KeyEventType.KeyUp && optionsKeyDown[0]) {
                        optionsKeyDown[0] = false
                        haptics.tick()
                        soundEffects.playSecondary()
                        callbacks.interactionCallbacks.onLongClick(state.id)
                    }
                    true
                }
                // A key-up launches through the same onClick as touch. A key-down matches no
                // branch, returns false and stays unconsumed.
                event.key == Key.ButtonA && event.type == KeyEventType.KeyUp -> {
                    onClick()
                    true
                }
                // X closes the shortcut only when its id is among the running games. Otherwise the
                // event falls to the last branch and is not consumed.
                event.key == Key.ButtonX && event.type == KeyEventType.KeyUp &&
                    ShortcutId.of(state.id) in runningGamesUi.ids -> {
                    runningGamesUi.onClose(ShortcutId.of(state.id))
                    true
                }
                else -> false
            }
        }
    }
    // focusRequester and onFocusChanged sit before focusable so they attach to and observe this
    // tile's focus target. The key handler follows focusable so it receives key events while the
    // tile is focused.
    val surfaceModifier = modifier
        .focusBlocked(LocalInertPreviewModifier.current)
        .focusRequester(focusRequester)
        .onGloballyPositioned { coordinates[0] = it }
        .onFocusChanged { focusState ->
            isFocused = focusState.isFocused
            onFocusEvent(focusState)
        }
        .focusable()
        .onKeyEvent(onKeyEvent)
        .pointerInput(state.id) {
            // Every press requests focus, even one already consumed further down the chain. A
            // touch therefore moves focus to the tile alongside the click that combinedClickable
            // handles.
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                focusRequester.requestFocus()
            }
        }
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
        .drawBehind { drawOutline(shape.createOutline(size, layoutDirection, this), fill()) }
    Box(surfaceModifier, contentAlignment = Alignment.Center) {
        // When menuAnchored is true the content is made transparent, so only the lifted copy
        // inside the options menu is seen at the tile's position.
        SurfaceContent(state, hideBadges, menuAnchored, content)
        // Skipped in inspection mode because RenderDialog injects from Koin unconditionally. It
        // runs for any non-None state, and RenderDialog itself filters by shortcut id.
        if (!LocalInspectionMode.current && dialogState != ShortcutDialogState.None) {
            // The preview redraws the tile's background and content without the hidden flag.
            // TileMenu shows it as the lifted tile while the original stays invisible.
            RenderDialog(state, dialogState, data, callbacks, coordinates) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .drawBehind { drawOutline(shape.createOutline(size, layoutDirection, this), fill()) },
                    contentAlignment = Alignment.Center,
                ) {
                    SurfaceContent(state, hideBadges, content = content)
                }
            }
        }
    }
}

/**
 * Composes the UI for the current dialog state. Each tile calls it whenever any dialog is active,
 * so it injects dependencies and collects flows even for dialogs aimed elsewhere. Every branch
 * renders only when the dialog's shortcutId equals state.id, so exactly one tile shows each
 * dialog.
 */
@Composable
internal fun RenderDialog(
    state: ShortcutViewState,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    callbacks: ShortcutCallbacks,
    coordinates: Array<LayoutCoordinates?>,
    preview: @Composable () -> Unit,
) {
    val optionRegistry = koinInject<ShortcutOptionRegistry>()
    val homeShortcutsRepository = koinInject<HomeShortcutsRepository>()
    val indexRepository = koinInject<ShortcutIndexRepository>()
    val selectorGateway = koinInject<ShortcutSelectorGateway>()
    val smartFolderResolver = koinInject<SmartFolderResolver>()
    val smartFolderEditor = koinInject<SmartFolderEditor>()
    val view = LocalView.current
    // Null when the view is not attached to a display. It is passed unchanged to the launch-with,
    // profile, target and copies callbacks.
    val displayId = view.display?.displayId
    val launchDialogRegistry = koinInject<ShortcutLaunchDialogRegistry>()
    val scope = rememberCoroutineScope()
    val navigator = LocalAppNavigator.current
    // Starts as an empty list. It is used below as the initial guess for whether this shortcut is
    // on the home screen.
    val homeShortcuts by homeShortcutsRepository.homeShortcutsFlow().collectAsState(initial = emptyList())
    val folders by indexRepository.folderEntitiesFlow.collectAsState(initial = emptyList())
    when (dialogState) {
        is ShortcutDialogState.Options -> {
            val runningGamesUi = LocalRunningGames.current
            val isRunning = ShortcutId.of(state.id) in runningGamesUi.ids
            val closeLabel = stringResource(2131888311)
            val closeIcon = ClIcons.toImageVector(ClIcon.Close)
            val removeLabel = stringResource(2131888313)
            val removeIcon = ClIcons.toImageVector(ClIcon.Remove)
            // A running shortcut with no ShortcutData gets a menu with just two entries: remove,
            // which forgets it, and close.
            if (dialogState.shortcutId == state.id && data == null && isRunning) {
                val options = ShortcutOptions(emptyList(), emptyList())
                    .addDestructiveOption(removeIcon, removeLabel) { runningGamesUi.onForget(ShortcutId.of(state.id)) }
                    .addOption(closeIcon, closeLabel) { runningGamesUi.onClose(ShortcutId.of(state.id)) }
                TileMenu(
                    options,
                    tileBounds = remember { coordinates[0]?.takeIf { it.isAttached }?.let(::boundsOf) },
                    onClose = { callbacks.dialogCallbacks.onDismiss() },
                    liftedTile = preview,
                )
            } else if (dialogState.shortcutId == state.id && data != null) {
                val context = LocalContext.current
                val widgetHost = LocalWidgetHostController.current
                // The flow is remembered per id so it is not rebuilt on recomposition. Until it
                // emits, membership is guessed from the already-collected homeShortcuts list.
                val showsOnHomeState = remember(state.id) { homeShortcutsRepository.showsOnHomeFlow(ShortcutId.of(state.id)) }
                    .collectAsState(initial = ShortcutId.of(state.id) in homeShortcuts)
                // Smart-folder choices need a RetroEntity or a runtime marked as a game. The
                // release-feature flag must also be set before they are included.
                val canUseSmartFolders = data.entity is RetroEntity || data.runtimeInfo.isGame == true
                val releaseFeatures = LocalReleaseFeatures.current
                val folderChoices = rememberFolderChoices(
                    folders,
                    canUseSmartFolders && releaseFeatures.notForNextRelease,
                    indexRepository,
                    smartFolderResolver,
                )
                val folderToggleItems = folderToggleItems(
                    folderChoices,
                    state.id,
                    remember(scope, smartFolderEditor, state) { FolderToggleCallback(scope, smartFolderEditor, state) },
                    remember(scope, selectorGateway) { FolderCandidatesCallback(scope, selectorGateway) },
                )
                // Null in inspection mode or when no Koin context has started, so koinInject is
                // never reached in those cases.
                val gameSources: GameSources? =
                    if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
                // Starts false, so the copies option is absent until the check completes. The
                // producer restarts whenever data or gameSources changes.
                val hasOtherCopies by produceState(initialValue = false, data, gameSources) {
                    hasOtherCopies(this, gameSources, data)
                }
                // Passed to the registry as null when no other copies were found.
                val onShowCopies: (() -> Unit)? = if (hasOtherCopies) {
                    { callbacks.onShowCopies(state.id, data, displayId) }
                } else {
                    null
                }
                var options = optionRegistry.optionsFor(
                    state,
                    data,
                    folderToggleItems,
                    showsOnHomeState.value,
                    { dialog -> callbacks.dialogCallbacks.showState(dialog) },
                    { launcher -> callbacks.onLaunchWith(state.id, launcher, displayId) },
                    {
                        // Reads the state when the option is chosen, so it removes or adds
                        // according to the latest emitted value rather than the value at menu
                        // creation.
                        if (showsOnHomeState.value) {
                            homeShortcutsRepository.removeFromHome(ShortcutId.of(state.id), widgetHost)
                        } else {
                            homeShortcutsRepository.addShortcut(state.id, true)
                        }
                    },
                    {
                        // The menu is dismissed before navigating so it does not remain over the
                        // media screen.
                        callbacks.dialogCallbacks.onDismiss()
                        navigator.navigate(SharedScreen.ShortcutMedia(ShortcutId.of(state.id)))
                    },
                    { callbacks.dialogCallbacks.showState(ShortcutDialogState.Resize(state.id)) },
                    { profile -> callbacks.onLaunchProfile(state.id, profile, displayId) },
                    { target -> callbacks.onLaunchOn(state.id, target, displayId) },
                    onShowCopies,
                )
                // For running shortcuts, remove and close are appended after the registry's
                // options.
                if (isRunning) {
                    options = options
                        .addDestructiveOption(removeIcon, removeLabel) { runningGamesUi.onForget(ShortcutId.of(state.id)) }
                        .addOption(closeIcon, closeLabel) { runningGamesUi.onClose(ShortcutId.of(state.id)) }
                }
                TileMenu(
                    options,
                    tileBounds = remember { coordinates[0]?.takeIf { it.isAttached }?.let(::boundsOf) },
                    onClose = { callbacks.dialogCallbacks.onDismiss() },
                    liftedTile = preview,
                )
            }
        }
        is ShortcutDialogState.ConfirmUninstall -> {
            // Confirms uninstall. Confirming calls onUninstall for this id, and cancelling
            // dismisses the dialog.
            if (dialogState.shortcutId == state.id) {
                ShortcutRemoveDialog(
                    state.entity,
                    dialogState.title,
                    { callbacks.dialogCallbacks.onUninstall(state.id) },
                    { callbacks.dialogCallbacks.onDismiss() },
                )
            }
        }
        is ShortcutDialogState.ConfirmRemoveHome -> {
            if (dialogState.shortcutId == state.id) {
                // The message is formatted with the dialog's title. Confirming calls onRemoveHome
                // for this tile.
                ConfirmationDialogWithMessage(
                    { callbacks.dialogCallbacks.onRemoveHome(state.id) },
                    stringResource(2131888048, dialogState.title),
                    true,
                    { callbacks.dialogCallbacks.onDismiss() },
                )
            }
        }
        is ShortcutDialogState.AddShortcut -> {
            if (dialogState.shortcutId == state.id) {
                // Bounds are captured once on entry, so the dialog anchors to where the tile was
                // when it opened.
                launchDialogRegistry.AddShortcutDialog(
                    { callbacks.dialogCallbacks.onDismiss() },
                    remember { coordinates[0]?.takeIf { it.isAttached }?.let(::boundsOf) },
                )
            }
        }
        is ShortcutDialogState.Resize -> {
            if (dialogState.shortcutId == state.id) {
                // The initial value is the stored settings' current spans, so the dialog opens on
                // the saved size instead of flashing a default.
                val tileSpans by homeShortcutsRepository.homeTileSpansFlow().collectAsState(
                    initial = homeShortcutsRepository.settings.homeFlow.value.homeTileSpans,
                )
                // A tile with no stored span is treated as a single cell.
                val span = tileSpans[ShortcutId.of(state.id)] ?: GridSpan.singleCell
                ResizeTileDialog(
                    span,
                    { newSpan -> homeShortcutsRepository.setShortcutSpan(state.id, newSpan) },
                    { callbacks.dialogCallbacks.onDismiss() },
                    0,
                    0,
                )
            }
        }
        is ShortcutDialogState.Launch -> {
            if (dialogState.shortcutId == state.id) {
                // The coordinator is remembered by this branch, so leaving Launch state discards
                // it along with its rendered UI.
                val coordinator = rememberShortcutLaunchCoordinator()
                val reduceMotion = LocalReducedMotion.current
                // Runs once per entry into Launch. The dialog is closed only after the launch
                // returns (dialogLaunchRoutine reports onLaunched/onCancelled), so Render stays
                // composed during the launch.
                LaunchedEffect(Unit) {
                    dialogLaunchRoutine(state, coordinates, view, reduceMotion, dialogState, coordinator, callbacks)
                }
                coordinator.Render()
            }
        }
        is ShortcutDialogState.Custom -> {
            if (dialogState.shortcutId == state.id) {
                // The custom dialog's composable comes from the callbacks and is keyed by this
                // tile's id.
                callbacks.dialogCallbacks.ShowCustom(state.id)
            }
        }
        ShortcutDialogState.None -> Unit
    }
}

/**
 * Filters and maps the folder list into menu choices. Unflagged folders are always kept. Flagged
 * folders survive only when smart folders are enabled, the id starts with "smart-" and the folder
 * is not built in. So a flagged folder without that prefix is dropped even with smart folders on.
 * Each kept folder collects its own ShortcutData, and its title falls back to the raw id until
 * data arrives.
 */
@Composable
private fun rememberFolderChoices(
    folders: List<FolderEntity>,
    includeSmartFolders: Boolean,
    indexRepository: ShortcutIndexRepository,
    smartFolderResolver: SmartFolderResolver,
): List<FolderChoice> =
    folders
        .filter { folder ->
            !ShortcutId.of(folder.id).isFolderFlagged() ||
                (includeSmartFolders && folder.id.startsWith("smart-") &&
                    !SmartFolderMetadata.isBuiltIn(folder.id))
        }
        .map { folder ->
            val folderId = ShortcutId.of(folder.id)
            // Collected per folder inside the mapping. Before the first emission the value is
            // null, so the title and members use their fallbacks.
            val folderShortcut by indexRepository.shortcutData(folder.id).collectAsState(initial = null)
            if (folderId.value.startsWith("smart-")) {
                // Keyed on folderId so the members flow wrapper is built once per smart folder
                // rather than on every recomposition.
                val members by remember(folderId) {
                    FolderChoicesFlow(smartFolderResolver.membersFlow(folderId))
                }.collectAsState(initial = emptyList())
                // The trailing true marks the choice as a smart folder, whose members come from
                // the resolver instead of stored child ids.
                FolderChoice(folder.id, folderShortcut?.runtimeInfo?.displayTitle ?: folderId.value, members, true)
            } else {
                // A regular folder whose data has not loaded, or whose metadata is not
                // FolderMetadata, lists no members.
                val members = (folderShortcut?.metadata as? FolderMetadata)?.childIds ?: emptyList()
                FolderChoice(folder.id, folderShortcut?.runtimeInfo?.displayTitle ?: folderId.value, members)
            }
        }

/**
 * Draws the tile's inner layers in order: content, then a launch spinner or a running dot, then at
 * most one top-end badge. hidden hides only the content; the spinner, dot and badges still draw.
 */
@Composable
internal fun BoxScope.SurfaceContent(
    state: ShortcutViewState,
    hideBadges: Boolean,
    hidden: Boolean = false,
    content: @Composable () -> Unit,
) {
    val remoteBadge = state.remote
    val contentModifier = if (hidden) {
        // Alpha zero keeps the content measured and laid out, so the tile keeps its size while
        // invisible.
        Modifier.padding(0.dp).graphicsLayer { alpha = 0f }
    } else {
        Modifier
    }
    // Content of a remote item that is downloading is inset by 4dp. Every other case centres it
    // with no inset.
    if (remoteBadge != null && remoteBadge.download) {
        Box(contentModifier.padding(4.dp)) {
            content()
        }
    } else {
        Box(contentModifier, contentAlignment = Alignment.Center) {
            content()
        }
    }
    // The launching spinner takes precedence over the running dot. Its size is a third of the
    // width, so a 120dp-wide tile shows a 40dp spinner.
    if (state.isLaunching) {
        BoxWithConstraints(Modifier.matchParentSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).size(maxWidth / 3))
        }
    } else if (ShortcutId.of(state.id) in LocalRunningGames.current.ids) {
        // The running dot is a sixteenth of the width and sits a sixteenth of the height above the
        // bottom edge. On a 128dp square tile that gives an 8dp dot lifted 8dp.
        BoxWithConstraints(Modifier.matchParentSize()) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = maxHeight / 16)
                    .size(maxWidth / 16)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
            )
        }
    }
    // The remote badge wins over the core-download badge. The core badge shows only when there is
    // no remote state, and hideBadges suppresses both.
    if (remoteBadge != null && !hideBadges) {
        Box(Modifier.matchParentSize()) {
            drawRemoteBadgeState(remoteBadge, Modifier.align(Alignment.TopEnd))
        }
    } else if (state.coreDownload && remoteBadge == null && !hideBadges) {
        Box(Modifier.matchParentSize()) {
            CoreDownloadBadge(Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Returns the node's top-left position in window coordinates together with its pixel size. Every
 * caller in this document checks isAttached before passing coordinates here.
 */
fun boundsOf(coordinates: LayoutCoordinates): Rect =
    Rect(coordinates.localToWindow(Offset.Zero), coordinates.size.toSize())
