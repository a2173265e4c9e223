/*
 * Builds and drives the dock. rememberDockState keeps one DockState per composition and, on each
 * recomposition, pushes in the icon pack, button names, display count and layout, then rewires the
 * callbacks to sounds, haptics, settings saves and launches. The saved layout becomes
 * visibleButtons: when it equals the default layout, unavailable defaults are swapped for extra
 * docks. shownButtons then drops backdrop and unavailable docks. A drop reorders the shown docks
 * back into the visible slots and saves the result. A click goes through onButtonClick, which may
 * hand the launch to a display picker. Picker tiles let paid users toggle dock membership.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.DockThemeDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.UpgradePrompt
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.domain.DisplayModeResult
import com.k2.consolelauncher.shortcuts.presentation.PendingDialog
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.themes.data.DockThemeRepository
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.themeAccent
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Observable state and callbacks of the dock.
 */
class DockState(
    visibleButtons: List<DockId> = emptyList(),
    colorMode: DockColorMode = DockColorMode.Default,
    packTransparentBackground: Boolean = false,
    themedIcons: Map<DockId, Any?> = emptyMap(),
    shouldTintIcons: Boolean = true,
    buttonNames: Map<DockId, String> = emptyMap(),
    onSettle: (id: DockId, anchorOffsetPx: Float) -> Unit = { _, _ -> },
    onMove: () -> Unit = {},
    onDragStart: () -> Unit = {},
    onButtonClick: (id: DockId) -> Unit = {},
    renderOverlay: @Composable () -> Unit = {},
) {
    // Read once per click in onButtonClick and passed to the button's launch together with the
    // chosen display.
    var launchSource: LaunchSource? = null
    // Layout in saved order after any default swaps; shownButtons is filtered from it, and a drop
    // or a removal writes both.
    val visibleButtons = mutableStateOf(visibleButtons)
    val colorModeState = mutableStateOf(colorMode)
    val packTransparentBackgroundState = mutableStateOf(packTransparentBackground)
    val themedIconsState = mutableStateOf(themedIcons)
    val shouldTintIconsState = mutableStateOf(shouldTintIcons)
    val buttonNamesState = mutableStateOf(buttonNames)
    var settingsAnchorOffsetPx by mutableStateOf<Float?>(null)
    var settingsSettleOffsetPx by mutableStateOf<Float?>(null)

    var onSettle: (id: DockId, anchorOffsetPx: Float) -> Unit = onSettle
    // rememberDockState reassigns this handler and the drag-start, click, drop, cancel, overlay
    // and close handlers on every recomposition, so each captures that composition's values.
    var onMove: () -> Unit = onMove
    var onDragStart: () -> Unit = onDragStart
    var onButtonClick: (id: DockId) -> Unit = onButtonClick
    var renderOverlay: @Composable () -> Unit = renderOverlay

    var onDragEnd: () -> Unit = {}
    // The constructor's cancel only clears dragging; rememberDockState replaces it with
    // cancelDrag, which does the same.
    var onDragCancel: () -> Unit = { dragging.value = false }
    // Receives the dragged dock's index in the shown list and the index where it lands.
    var onDrop: (id: Int, initial: Int) -> Unit = { _, _ -> }
    var onClose: () -> Unit = {}

    val overlayItems = mutableStateOf<List<Any>>(emptyList())
    val dragging = mutableStateOf(false)

    /** Shown while more than one display is active. */
    val displaySelectorVisible = mutableStateOf(false)

    /** The visible buttons less those a backdrop shows or whose shortcut is unavailable. */
    val shownButtons = mutableStateOf<List<DockId>>(emptyList())

    /** The dock whose overlay is open, if any. */
    val overlayDockId = mutableStateOf<DockId?>(null)

    /** The dock waiting for the user to confirm its removal. */
    val pendingRemoval = mutableStateOf<DockId?>(null)

    /** The dock whose launch is under way. */
    val selectedDock = mutableStateOf<DockId?>(null)

    val currentButtons: List<DockId>
        get() = visibleButtons.value

    // Reads the three icon states, so a composable that calls it recomposes when the pack or its
    // flags change.
    fun iconSpec(id: DockId): DockIconSpec =
        resolveDockIconSpec(id, themedIconsState.value, shouldTintIconsState.value, packTransparentBackgroundState.value)

    // The shown order, which is the list the drag indices refer to.
    fun orderedButtons(): List<DockId> = shownButtons.value

    fun cancelDrag() {
        dragging.value = false
    }

    /** Takes the pending dock out of the layout and closes the confirmation. */
    fun confirmRemoval() {
        // Returns without change when no removal is pending.
        val id = pendingRemoval.value ?: return
        pendingRemoval.value = null
        // Removes the id from both lists in memory; this method does not save the layout.
        visibleButtons.value = visibleButtons.value - id
        shownButtons.value = shownButtons.value - id
    }

    /** True when the pack asks for a transparent background and [id] is drawn from the pack. */
    fun isTransparentPackIcon(id: DockId): Boolean {
        val spec = iconSpec(id)
        // Example: a transparent pack with any non-null icon gives true even for a button drawn as
        // a pack-styled glyph; with no pack icons the spec is BuiltInGlyph and the result is
        // false.
        return packTransparentBackgroundState.value && spec !is DockIconSpec.BuiltInGlyph
    }
}

/** Default docks that are swapped out of a complete layout when their shortcut is unavailable. */
private val defaultDockIds = setOf(
    DockId.BROWSER,
    DockId.MUSIC
)


/** Shows the dock overlay while [id] is the dock it belongs to. */
@Composable
internal fun DockButtonOverlay(state: DockState, id: DockId) {
    // Renders nothing unless this button's id is the dock whose overlay is open.
    if (state.overlayDockId.value == id) {
        state.renderOverlay()
    }
}

/** Asks for confirmation while a dock removal is pending. */
@Composable
internal fun DockRemovalDialog(state: DockState) {
    val pending = state.pendingRemoval.value
    if (pending != null) {
        // Dismissing only clears the pending id; the message falls back to the enum name when the
        // dock has no button name.
        ConfirmationDialogWithMessage(
            onDismiss = { state.pendingRemoval.value = null },
            message = stringResource(R.string.dock_remove_confirm, state.buttonNamesState.value[pending] ?: pending.name),
            onConfirm = { state.confirmRemoval() },
        )
    }
}

/** Single tile in the dock picker for one dock. */
@Composable
internal fun DockPickerTile(button: DockButton) {
    val dockId = button.type
    val soundEffects = LocalSoundEffects.current
    val upgradePrompt = koinInject<UpgradePrompt>()
    val settings = koinInject<SettingsRepository>()
    val downloader = koinInject<DockThemeDownloader>()
    val homeSettingsManager = koinInject<HomeSettingsManager>()

    val homeSettings = settings.homeFlow.collectAsState()
    val packId = DockThemeRepository.sanitizePackId(settings.appearanceFlow.collectAsState().value.dockIconPack)
    // The pack id is sanitized before lookup; a bundled icon wins, then a downloaded file, and
    // null makes the tile draw the built-in glyph.
    val icon = iconFor(packId, dockId) ?: downloader.findIconFile(packId, dockId)
    // Taken from isTinted, and decides whether DockPickerTileIcon tints the pack image.
    val adaptiveIcons = downloader.isTinted(packId)
    // Remembered per saved value, so it is rebuilt from the saved settings when they change; the
    // local flip shows until the settings update arrives.
    val inDock = remember(dockId in homeSettings.value.dockButtons) {
        mutableStateOf(dockId in homeSettings.value.dockButtons)
    }
    // A missing entitlements value counts as not paid.
    val isPaidUser = LocalEntitlements.current?.isPaid == true
    val focused = remember { mutableStateOf(false) }
    val onClick: () -> Unit = {
        if (isPaidUser) {
            inDock.value = !inDock.value
            homeSettingsManager.toggleDockButton(button.type)
        } else {
            // Non-paid users get the upgrade prompt and the layout does not change.
            upgradePrompt.show()
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The accent fill and the 2 dp shadow mark a dock that is in the layout.
        val containerColor = if (inDock.value) LocalThemeTokens.current.colors.accent else Color.Transparent
        val shape = LocalThemeTokens.current.shapes.card
        val shadowElevation = if (inDock.value) 2.dp else 0.dp
        Surface(
            modifier = Modifier
                .aspectRatio(1f)
                .testTag("dock-picker-tile-${dockId.name}")
                .onFocusChanged { focused.value = it.isFocused }
                .clFocusIndicator(LocalThemeTokens.current.shapes.card, focused.value),
            shape = shape,
            color = containerColor,
            tonalElevation = 2.dp,
            shadowElevation = shadowElevation,
        ) {
            DockPickerTileIcon(button, icon, adaptiveIcons, isPaidUser, onClick, inDock)
        }
        Text(
            text = button.name,
            color = LocalThemeTokens.current.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalThemeTokens.current.typography.label
        )
    }
}

/** Default docks whose shortcut is unavailable, when [selected] holds exactly the default layout; else empty. */
internal fun unselectedDefaultDocks(
    selected: List<DockId>,
    isShortcutAllowed: (DockId) -> Boolean
): Set<DockId> {
    val layout = DockId.defaultLayout()
    // Compared as sets, so order and duplicates do not matter; a layout with any dock added or
    // removed returns an empty set.
    if (selected.toSet() != layout.toSet()) return emptySet()
    // Only BROWSER and MUSIC can be returned. Example: the default layout with MUSIC not allowed
    // gives {MUSIC}.
    return layout.filter { id -> id in defaultDockIds && !isShortcutAllowed(id) }.toSet()
}

/**
 * Builds the current DockPack, rebuilt only when the sanitized pack id or the downloader's update
 * value changes. Each DockId maps to a bundled icon, else a downloaded file, else null. tints
 * comes from isTinted and transparentBackground from isAdaptive.
 */
@Composable
internal fun dockPackOf(): DockPack {
    val repo = koinInject<SettingsRepository>()
    val downloader = koinInject<DockThemeDownloader>()
    val iconPackId = DockThemeRepository.sanitizePackId(
        repo.appearanceFlow.collectAsState().value.dockIconPack
    )
    // Keyed on the downloader's update counter so the icons are recomputed when it changes.
    val thumbsVersion = downloader.observableUpdates.collectAsState().value
    return remember(iconPackId, thumbsVersion) {
        DockPack(
            themedIcons = DockId.entries.associateWith { dockId ->
                iconFor(iconPackId, dockId)
                    ?: downloader.findIconFile(iconPackId, dockId)
            },
            tints = downloader.isTinted(iconPackId),
            transparentBackground = downloader.isAdaptive(iconPackId)
        )
    }
}

/** The picker's icon of [button]: the pack's image when there is one, else the built-in glyph. */
@Composable
internal fun DockPickerTileIcon(
    button: DockButton,
    icon: Any?,
    adaptiveIcons: Boolean,
    isPaidUser: Boolean,
    onClick: () -> Unit,
    inDock: State<Boolean>,
) {
    val contentDescription = stringResource(R.string.dock_picker_button_cd, button.name)
    if (icon != null) {
        // Only an adaptive pack is tinted: the content colour for a paid user, else the accent.
        val colorFilter = if (adaptiveIcons) {
            ColorFilter.tint(if (isPaidUser) LocalContentColor.current else themeAccent())
        } else {
            null
        }
        CLImage(
            icon,
            Modifier.clickable(onClick = onClick).padding(4.dp).fillMaxSize(),
            ContentScale.Fit,
            contentDescription,
            colorFilter,
        )
    } else {
        // Without a pack image, non-paid users see the accent; paid users see the highlight when
        // the dock is in the layout, else the content colour.
        val tint = when {
            !isPaidUser -> themeAccent()
            inDock.value -> LocalThemeTokens.current.colors.highlight
            else -> LocalThemeTokens.current.colors.contentColor
        }
        Icon(
            iconFor(button.type),
            contentDescription,
            Modifier
                .testTag("dock-picker-glyph-${button.type.name}")
                .clickable(onClick = onClick)
                .padding(12.dp)
                .fillMaxSize(),
            tint,
        )
    }
}

/** True when [dockId]'s button opens an installed app; [fallback] when the dock has no such button. */
internal fun dockButtonAvailable(
    buttons: List<DockButton>,
    packageManager: PackageManager,
    dockId: DockId,
    fallback: Boolean,
): Boolean {
    // rememberDockState passes false when checking defaults for swaps and true when checking for
    // hidden docks, so a dock with no button counts as unavailable in the first check and
    // available in the second.
    val button = buttons.firstOrNull { it.type == dockId } ?: return fallback
    // resolveActivity returns null when no installed activity handles the intent.
    return button.intent.resolveActivity(packageManager) != null
}

/** The resume-reset suppressor, or null in previews or where none is bound. */
@Composable
internal fun rememberResetSuppressor(): ResumeResetSuppressor? {
    // Checked before getKoin, so previews and runs without a started Koin context get null.
    if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) return null
    val koin = getKoin()
    // getOrNull yields null when no suppressor is bound; the result is remembered per Koin
    // instance.
    return remember(koin) { koin.getOrNull<ResumeResetSuppressor>() }
}

/** The sound of a drag starting; also restarts the shared 45 ms window. */
internal fun playForwardSound(view: View, soundEffects: SoundEffects, lastScrollAtMs: MutableState<Long>) {
    soundEffects.playSecondary()
    // Stamping the time opens the 45 ms window, so a contact sound right after a drag starts is
    // skipped.
    lastScrollAtMs.value = SystemClock.uptimeMillis()
}

/** The sound of a dragged dock passing another, at most once every 45 ms. */
internal fun playContactSound(view: View, soundEffects: SoundEffects, lastScrollAtMs: MutableState<Long>) {
    val now = SystemClock.uptimeMillis()
    // Example: with the last sound at 1000 ms and now at 1030, 30 < 45, so the sound is skipped
    // and the time is kept; at 1050 it plays and the window restarts from 1050.
    if (now - lastScrollAtMs.value < 45) return
    lastScrollAtMs.value = now
    soundEffects.playSecondary()
}

/**
 * Moves the dock at index [id] of [shown] to index [initial] and saves the layout: the shown docks
 * take the new order, the docks hidden from the dock keep their slots of [visible].
 */
internal fun onDrop(
    id: Int,
    initial: Int,
    shown: List<DockId>,
    visible: List<DockId>,
    isShown: (DockId) -> Boolean,
    dockState: DockState,
    soundEffects: SoundEffects,
    haptics: Haptics,
    view: View,
    homeSettingsManager: HomeSettingsManager,
) {
    val reordered = shown.toMutableList()
    // Example: shown [A, B, C] with id 0 and initial 2: removeAt gives [B, C], then add at 2 gives
    // [B, C, A].
    reordered.add(initial, reordered.removeAt(id))
    var next = 0
    // Each visible slot holding a shown dock takes the next reordered dock in turn, and hidden
    // docks keep their slots. Example: visible [A, X, B, C] with X hidden becomes [B, X, C, A].
    // The count of shown docks in visible must equal the size of reordered.
    val layout = visible.map { dockId ->
        if (isShown(dockId)) reordered[next++] else dockId
    }
    dockState.visibleButtons.value = layout
    dockState.shownButtons.value = reordered
    soundEffects.play(SfxCue.DragTick, 1f)
    haptics.tick()
    // Saves the merged layout, hidden docks included, not only the shown order.
    homeSettingsManager.setDockButtons(layout)
}

/** Optional docks that can take the place of swapped-out docks. */
private val extraDockIds = listOf(
    DockId.YOUTUBE,
    DockId.GAME_RANDOMIZER,
    DockId.BLUETOOTH_SETTINGS,
    DockId.FILES
)

/**
 * The order of the steps matters: visibleButtons is set before shownButtons, which filters it, and
 * the drop callback captures both lists as they stand at this recomposition.
 */
@Composable
internal fun rememberDockState(
    buttons: ArrayList<DockButton>,
    colorMode: DockColorMode = DockColorMode.Default,
    backdropDockIds: Set<DockId> = emptySet(),
): DockState {
    val haptics = LocalVibrate.current
    val view = LocalView.current
    val displayTracker = koinInject<ActiveDisplayTracker>()
    val settingsRepository = koinInject<SettingsRepository>()
    val homeSettingsManager = koinInject<HomeSettingsManager>()
    val soundEffects = LocalSoundEffects.current
    val controller = koinInject<FocusedShortcutController>()
    val screenState = LocalScreenState.current
    val navigator = LocalAppNavigator.current
    val shortcutLaunchCoordinator = rememberShortcutLaunchCoordinator()
    // Null when the view has no display; Same mode then launches with a null display id.
    val activeDisplayId = view.display?.displayId
    val homeSettings = settingsRepository.homeFlow.collectAsState()
    val activeDisplayIds = displayTracker.activeDisplayIdsFlow.collectAsState()
    val iconPack = dockPackOf()
    val returnFocus = LocalDockReturnFocus.current
    val resumeResetSuppressor: ResumeResetSuppressor? = rememberResetSuppressor()

    // Created once; the assignments below run on every recomposition and overwrite the earlier
    // values.
    val dockState = remember { DockState() }
    val lastScrollAtMs = remember { mutableStateOf(0L) }
    dockState.colorModeState.value = colorMode
    dockState.themedIconsState.value = iconPack.themedIcons
    dockState.shouldTintIconsState.value = iconPack.tints
    dockState.packTransparentBackgroundState.value = iconPack.transparentBackground
    dockState.buttonNamesState.value = remember(buttons) {
        buttons.associate { it.type to it.name }
    }
    // More than one active display shows the selector; the same flag decides below whether
    // ROTATE_SCREEN is swapped out.
    dockState.displaySelectorVisible.value = activeDisplayIds.value.size > 1

    val packageManager = LocalContext.current.packageManager
    // The Boolean is passed as dockButtonAvailable's fallback for docks that have no button in
    // buttons.
    val isShortcutAvailable: (DockId, Boolean) -> Boolean = { dockId, allowBackdrops ->
        dockButtonAvailable(buttons, packageManager, dockId, allowBackdrops)
    }

    // A layout equal to the default one swaps unavailable defaults for available extra docks.
    dockState.visibleButtons.value = remember(
        homeSettings.value.dockButtons,
        dockState.displaySelectorVisible.value,
        buttons
    ) {
        val selected = homeSettings.value.dockButtons
        val singleDockMode = dockState.displaySelectorVisible.value
        val isDefaultAvailable: (DockId) -> Boolean = { isShortcutAvailable(it, false) }
        if (selected.toSet() != DockId.defaultLayout().toSet()) {
            selected
        } else {
            // With the selector hidden (one active display or none), ROTATE_SCREEN is replaced as
            // well; with the selector shown, ROTATE_SCREEN stays.
            val replacedDockIds = unselectedDefaultDocks(selected, isDefaultAvailable) +
                (if (singleDockMode) emptySet() else setOf(DockId.ROTATE_SCREEN))
            // GAME_RANDOMIZER is always eligible; the other extras need an available button, and
            // an extra already in the layout is skipped.
            val extraDocks = ArrayDeque(
                extraDockIds.filter { id ->
                    id !in selected && (id == DockId.GAME_RANDOMIZER || isShortcutAvailable(id, false))
                }
            )
            // Replaced docks take extras in list order as they appear in the layout; once the
            // extras run out, the remaining replaced docks stay. Example: if YOUTUBE is
            // unavailable, the first replaced dock becomes GAME_RANDOMIZER.
            selected.map { id ->
                if (id in replacedDockIds && extraDocks.isNotEmpty()) extraDocks.removeFirst() else id
            }
        }
    }

    // Uses fallback true, so a default dock is hidden only when it has a button whose intent
    // resolves to nothing; this applies only while the saved layout equals the default set.
    val unavailableDockIds = remember(homeSettings.value.dockButtons, buttons) {
        unselectedDefaultDocks(homeSettings.value.dockButtons) { isShortcutAvailable(it, true) }
    }
    val isShown: (DockId) -> Boolean = { id ->
        id !in backdropDockIds && id !in unavailableDockIds
    }
    // Keys include the display flag and the backdrop set, so the filter reruns when visibleButtons
    // is unchanged but what is hidden changes.
    dockState.shownButtons.value = remember(
        dockState.visibleButtons.value,
        dockState.displaySelectorVisible.value,
        backdropDockIds,
        unavailableDockIds
    ) {
        dockState.visibleButtons.value.filter(isShown)
    }

    dockState.onDragStart = {
        haptics.performViewFeedback(view)
        playForwardSound(view, soundEffects, lastScrollAtMs)
    }
    dockState.onMove = {
        haptics.performViewFeedback(view)
        playContactSound(view, soundEffects, lastScrollAtMs)
    }

    // The drop callback uses these lists, so a drop between recompositions indexes the shown order
    // as it was last composed.
    val visibleOrder = dockState.visibleButtons.value
    val shownOrder = dockState.orderedButtons()
    dockState.onDrop = { id, initial ->
        onDrop(
            id = id,
            initial = initial,
            shown = shownOrder,
            visible = visibleOrder,
            isShown = isShown,
            dockState = dockState,
            soundEffects = soundEffects,
            haptics = haptics,
            view = view,
            homeSettingsManager = homeSettingsManager
        )
    }
    dockState.onButtonClick = { type ->
        onButtonClick(
            type = type,
            soundEffects = soundEffects,
            returnFocus = returnFocus,
            shortcutController = controller,
            navigator = navigator,
            dockState = dockState,
            screenState = screenState,
            displayTracker = displayTracker,
            launchCoordinator = shortcutLaunchCoordinator,
            activeDisplayId = activeDisplayId,
            buttons = buttons,
            resumeResetSuppressor = resumeResetSuppressor
        )
    }
    dockState.onDragCancel = {
        dockState.cancelDrag()
    }
    dockState.renderOverlay = {
        DockOverlay(launchCoordinator = shortcutLaunchCoordinator)
    }
    // On close, focus goes back to the recorded dock button, provided home is the current screen.
    dockState.onClose = {
        returnFocus.restore(navigator)
    }
    return dockState
}

/** Runs the action of the dock button [type]. */
internal fun onButtonClick(
    type: DockId,
    soundEffects: SoundEffects,
    returnFocus: DockReturnFocus?,
    shortcutController: FocusedShortcutController,
    navigator: AppNavigator,
    dockState: DockState,
    screenState: ScreenState,
    displayTracker: ActiveDisplayTracker,
    launchCoordinator: ShortcutLaunchCoordinator,
    activeDisplayId: Int?,
    buttons: ArrayList<DockButton>,
    resumeResetSuppressor: ResumeResetSuppressor?,
) {
    // Every click sounds first, including rotation and launches that wait for a display choice.
    soundEffects.playButton()
    when (type) {
        DockId.APP_DRAWER -> {
            // Requesting now raises the request count, so the button composed when home returns
            // takes focus.
            returnFocus?.requestFocus(type)
            shortcutController.clearFocus()
            navigator.navigate(SharedScreen.AppDrawer())
        }
        DockId.SETTINGS -> {
            returnFocus?.requestFocus(type)
            navigator.openSettings()
        }
        DockId.GAME_RANDOMIZER -> {
            // Only recorded, so focus comes back to the button once the pause menu closes.
            returnFocus?.requestedId = type
            screenState.setPauseMenuType(PauseMenuType.Random)
        }
        // Rotation changes no focus or selection state.
        DockId.ROTATE_SCREEN -> displayTracker.rotateDisplays()
        else -> {
            val launchSource = dockState.launchSource
            // Marked before any display is known, so it stays selected while the picker is open.
            dockState.selectedDock.value = type
            // Runs now or later from the display picker. It records the id for restore, calls
            // setSuppressed(true), then launches the first button of this type; nothing launches
            // when no button of this type exists.
            val launch: (Int?) -> Unit = { displayId ->
                returnFocus?.requestedId = type
                resumeResetSuppressor?.setSuppressed(true)
                buttons.firstOrNull { it.type == type }?.launch(displayId, launchSource)
            }
            val gateway = launchCoordinator.launcher.gateway
            val result = when (val mode = gateway.getLaunchMode()) {
                // Manual mode asks for a display only when the gateway is enabled; otherwise it
                // launches with a null display.
                DisplayLaunchMode.Manual ->
                    if (gateway.isEnabled) DisplayModeResult.NeedsSelection(gateway.listDisplays()) else DisplayModeResult.Resolved(null)
                // Same mode launches on this view's own display.
                DisplayLaunchMode.Same -> DisplayModeResult.Resolved(activeDisplayId)
                is DisplayLaunchMode.Specific -> {
                    // A stable id that no longer maps to a display falls back to the manual rules.
                    val index = gateway.getDisplayIndex(mode.stableId)
                    when {
                        index != null -> DisplayModeResult.Resolved(index)
                        gateway.isEnabled -> DisplayModeResult.NeedsSelection(gateway.listDisplays())
                        else -> DisplayModeResult.Resolved(null)
                    }
                }
            }
            // NeedsSelection puts the display list and the launch lambda into a pending dialog on
            // the coordinator that DockOverlay renders.
            when (result) {
                is DisplayModeResult.Resolved -> launch(result.displayId)
                is DisplayModeResult.NeedsSelection ->
                    launchCoordinator.setPendingDialog(PendingDialog.DisplaySelectionOnly(result.displays, launch))
            }
        }
    }
}

/** The launch dialogs of the dock's buttons. */
@Composable
internal fun DockOverlay(launchCoordinator: ShortcutLaunchCoordinator) {
    launchCoordinator.Render()
}

/** Gives focus back to the dock button recorded for the return, once home is on top again. */
internal fun DockReturnFocus?.restore(navigator: AppNavigator) {
    // Does nothing when there is no DockReturnFocus or no recorded id.
    val id = this?.requestedId ?: return
    // Keeps the id while another screen is on top, so a later call made after returning home can
    // still restore it.
    if (navigator.current != SharedScreen.Main) return
    requestedId = null
    requestFocus(id)
}
