package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.data.DockThemeDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.UpgradePrompt
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.LocalHaptics
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.components.dockButtonDrawable
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.themes.data.DockThemeRepository
import com.k2.consolelauncher.ui.theme.clFocus

import org.koin.compose.koinInject

import unnamed.LocalClTheme

/** Default docks that are swapped out of a complete layout when their shortcut is unavailable. */
private val defaultDockIds = setOf(
    DockId.BROWSER,
    DockId.MUSIC
)

/** Optional docks that can take the place of swapped-out docks. */
private val extraDockIds = listOf(
    DockId.YOUTUBE,
    DockId.GAME_RANDOMIZER,
    DockId.BLUETOOTH_SETTINGS,
    DockId.FILES
)

/** Shows the dock overlay while [id] is the dock it belongs to. */
@Composable
internal fun DockButtonOverlay(state: DockState, id: DockId) {
    // Only the dock matching the overlay id renders it, so at most one overlay is shown at a time.
    if (state.overlayDockId.value == id) {
        state.renderOverlay()
    }
}

/** Asks for confirmation while a dock removal is pending. */
@Composable
internal fun DockRemovalDialog(state: DockState) {
    val pending = state.pendingRemoval.value
    if (pending != null) {
        ConfirmationDialogWithMessage(
            onDismiss = { state.pendingRemoval.value = null },
            message = stringResource(2131887138, state.buttonNames.value[pending] ?: pending.name),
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

    val homeSettings = settings.home.collectAsState()
    val packId = DockThemeRepository.sanitizePackId(settings.appearance.collectAsState().value.iconPack)
    // A drawable bundled for the pack wins; the downloaded icon file is used only when none
    // exists.
    val icon = dockButtonDrawable(packId, dockId) ?: downloader.findIconFile(packId, dockId)
    val adaptiveIcons = downloader.isTinted(packId)
    // Not remembered, so it is rebuilt from the saved settings on every recomposition; the local
    // flip only shows until the settings update arrives.
    val inDock = mutableStateOf(dockId in homeSettings.value.dockButtons)
    val isPaidUser = LocalEntitlements.current.isPaid
    val focused = remember { mutableStateOf(false) }
    val onClick: () -> Unit = {
        if (isPaidUser) {
            // The local value is flipped first so the tile redraws at once, before
            // toggleDockButton's change reaches the collected settings.
            inDock.value = !inDock.value
            homeSettingsManager.toggleDockButton(button.type)
        } else {
            upgradePrompt.show()
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val containerColor = if (inDock.value) LocalClTheme.current.colors.accent else Color.Transparent
        val shape = LocalClTheme.current.shapes.card
        val shadowElevation = if (inDock.value) 2.dp else 0.dp
        Surface(
            modifier = Modifier
                .aspectRatio(1f)
                .testTag("dock-picker-tile-${dockId.name}")
                .onFocusChanged { focused.value = it.isFocused }
                .clFocus(LocalClTheme.current.shapes.card, focused.value),
            shape = shape,
            color = containerColor,
            tonalElevation = 2.dp,
            shadowElevation = shadowElevation,
        ) {
            DockPickerTileIcon(button, icon, adaptiveIcons, isPaidUser, onClick, inDock)
        }
        Text(
            text = button.label,
            color = LocalClTheme.current.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalClTheme.current.typography.label
        )
    }
}

/** Default docks whose shortcut is unavailable, when [selected] holds exactly the default layout; else empty. */
internal fun unselectedDefaultDocks(
    selected: List<DockId>,
    isShortcutAllowed: (DockId) -> Boolean
): Set<DockId> {
    val layout = DockId.defaultLayout()
    // Comparison is by set, so any order of exactly the default ids counts; duplicates or extra
    // ids return an empty set.
    if (selected.toSet() != layout.toSet()) return emptySet()
    // Only BROWSER and MUSIC can be reported; other default ids are never treated as unavailable,
    // whatever the predicate says.
    return layout.filter { id -> id in defaultDockIds && !isShortcutAllowed(id) }.toSet()
}

@Composable
internal fun dockPackOf(): DockPack {
    val repo = koinInject<SettingsRepository>()
    val downloader = koinInject<DockThemeDownloader>()
    val iconPackId = DockThemeRepository.sanitizePackId(
        repo.appearance.collectAsState().value.iconPack
    )
    // Keyed on the downloader's update counter so the icons are recomputed when it changes.
    val thumbsVersion = downloader.updates.collectAsState().value
    // Keyed on the pack id and the downloader's counter, so a finished download refreshes the
    // icons without changing pack.
    return remember(iconPackId, thumbsVersion) {
        DockPack(
            themedIcons = DockId.entries.associateWith { dockId ->
                dockButtonDrawable(iconPackId, dockId)
                    ?: downloader.findIconFile(iconPackId, dockId)
            },
            shouldTintIcons = downloader.isTinted(iconPackId),
            transparentBackground = downloader.isAdaptive(iconPackId)
        )
    }
}

@Composable
internal fun rememberDockState(
    buttons: ArrayList<DockButton>,
    colorMode: DockColorMode = DockColorMode.Default,
    backdropDockIds: Set<DockId> = emptySet(),
): DockState {
    val haptics = LocalHaptics.current
    val view = LocalView.current
    val displayTracker = koinInject<ActiveDisplayTracker>()
    val settingsRepository = koinInject<SettingsRepository>()
    val homeSettingsManager = koinInject<HomeSettingsManager>()
    val soundEffects = LocalSoundEffects.current
    val controller = koinInject<FocusedShortcutController>()
    val screenState = LocalScreenState.current
    val navigator = LocalAppNavigator.current
    val shortcutLaunchCoordinator = rememberShortcutLaunchCoordinator()
    val activeDisplayId = view.display?.displayId
    val homeSettings = settingsRepository.home.collectAsState()
    val activeDisplayIds = displayTracker.activeDisplayIds.collectAsState()
    val iconPack = dockPackOf()
    val returnFocus = LocalDockReturnFocus.current
    val resumeResetSuppressor: ResumeResetSuppressor? = rememberResetSuppressor()

    // Created once and then refreshed on every recomposition below, so its callbacks always see
    // current settings.
    val dockState = remember { DockState() }
    // Shared by drag and move sounds so both use one last-scroll timestamp.
    val lastScrollAtMs = remember { mutableStateOf(0L) }
    dockState.colorMode.value = colorMode
    dockState.themedIcons.value = iconPack.themedIcons
    dockState.shouldTintIcons.value = iconPack.shouldTintIcons
    dockState.packTransparentBackground.value = iconPack.transparentBackground
    // Keyed on the list instance, so names are rebuilt only when a different list is passed in,
    // not when the same list is mutated.
    dockState.buttonNames.value = remember(buttons) {
        buttons.associate { it.type to it.label }
    }
    // The display selector shows only with two or more active displays; with one display the
    // rotate button stays in the dock instead.
    dockState.displaySelectorVisible.value = activeDisplayIds.value.size > 1

    val packageManager = LocalContext.current.packageManager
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
        // Only a set equal to the default layout is rewritten; any other selection, including a
        // reordered or partial one, is shown exactly as saved.
        if (selected.toSet() != DockId.defaultLayout().toSet()) {
            selected
        } else {
            // ROTATE_SCREEN is also swapped out unless more than one display is active, in which
            // case it stays in place.
            val replacedDockIds = unselectedDefaultDocks(selected, isDefaultAvailable) +
                (if (singleDockMode) emptySet() else setOf(DockId.ROTATE_SCREEN))
            // Extras are handed out in declaration order, one per replaced slot; once they run
            // out, the remaining replaced ids keep their original slot.
            val extraDocks = ArrayDeque(
                extraDockIds.filter { id ->
                    id !in selected && (id == DockId.GAME_RANDOMIZER || isShortcutAvailable(id, false))
                }
            )
            // The mapping preserves the layout's length and order, so the saved list and the shown
            // list stay index-aligned. Example: default layout with BROWSER unavailable and
            // YOUTUBE available gives YOUTUBE in BROWSER's slot.
            selected.map { id ->
                if (id in replacedDockIds && extraDocks.isNotEmpty()) extraDocks.removeFirst() else id
            }
        }
    }

    val unavailableDockIds = remember(homeSettings.value.dockButtons, buttons) {
        // Unlike the swap above, this check allows backdrops, so a default dock reachable only
        // through a backdrop is not counted as unavailable here.
        unselectedDefaultDocks(homeSettings.value.dockButtons) { isShortcutAvailable(it, true) }
    }
    // True when no swap happened; then drops are applied against the saved layout without the
    // unavailable-id adjustment.
    val layoutUnchanged = dockState.visibleButtons.value == homeSettings.value.dockButtons
    val isShown: (DockId) -> Boolean = { id ->
        id !in backdropDockIds && id !in unavailableDockIds
    }
    dockState.shownButtons.value = remember(
        dockState.visibleButtons.value,
        dockState.displaySelectorVisible.value,
        backdropDockIds,
        unavailableDockIds
    ) {
        dockState.visibleButtons.value.filter(isShown)
    }

    dockState.onDragStart = {
        haptics.drag()
        playForwardSound(view, soundEffects, lastScrollAtMs)
    }
    dockState.onMove = {
        haptics.blockedEdge()
        playContactSound(view, soundEffects, lastScrollAtMs)
    }

    // Both orders are captured for this composition; onDrop is reassigned each recomposition so it
    // never works from an older layout.
    val visibleOrder = dockState.visibleButtons.value
    val shownOrder = dockState.orderedButtons()
    // Unavailable ids are only passed on when the visible layout differs from the saved one, so a
    // drop can put them back in their saved positions.
    val unavailableHomedIds = if (layoutUnchanged) emptySet() else unavailableDockIds
    dockState.onDrop = { id, initial ->
        onDrop(
            id = id,
            initial = initial,
            shown = shownOrder,
            visible = visibleOrder,
            unavailableHomedIds = unavailableHomedIds,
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
    dockState.onClose = {
        returnFocus.restore(navigator)
    }
    return dockState
}
