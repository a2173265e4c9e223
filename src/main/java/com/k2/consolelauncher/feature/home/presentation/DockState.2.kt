package com.k2.consolelauncher.feature.home.presentation

import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.domain.DisplayModeResult
import com.k2.consolelauncher.shortcuts.presentation.PendingDialog
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator
import com.k2.consolelauncher.ui.theme.themeAccent
import org.koin.compose.getKoin
import org.koin.core.context.GlobalContext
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
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.themes.data.DockThemeRepository
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

import org.koin.compose.koinInject

/** Optional docks that can take the place of swapped-out docks. */
private val extraDockIds = listOf(
    DockId.YOUTUBE,
    DockId.GAME_RANDOMIZER,
    DockId.BLUETOOTH_SETTINGS,
    DockId.FILES
)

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
    val activeDisplayId = view.display?.displayId
    val homeSettings = settingsRepository.homeFlow.collectAsState()
    val activeDisplayIds = displayTracker.activeDisplayIdsFlow.collectAsState()
    val iconPack = dockPackOf()
    val returnFocus = LocalDockReturnFocus.current
    val resumeResetSuppressor: ResumeResetSuppressor? = rememberResetSuppressor()

    // Created once and then refreshed on every recomposition below, so its callbacks always see
    // current settings.
    val dockState = remember { DockState() }
    // Shared by drag and move sounds so both use one last-scroll timestamp.
    val lastScrollAtMs = remember { mutableStateOf(0L) }
    dockState.colorModeState.value = colorMode
    dockState.themedIconsState.value = iconPack.themedIcons
    dockState.shouldTintIconsState.value = iconPack.tints
    dockState.packTransparentBackgroundState.value = iconPack.transparentBackground
    // Keyed on the list instance, so names are rebuilt only when a different list is passed in,
    // not when the same list is mutated.
    dockState.buttonNamesState.value = remember(buttons) {
        buttons.associate { it.type to it.name }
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
        haptics.performViewFeedback(view)
        playForwardSound(view, soundEffects, lastScrollAtMs)
    }
    dockState.onMove = {
        haptics.performViewFeedback(view)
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
    soundEffects.playButton()
    when (type) {
        DockId.APP_DRAWER -> {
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
        DockId.ROTATE_SCREEN -> displayTracker.rotateDisplays()
        else -> {
            val launchSource = dockState.launchSource
            // Marked before any display is known, so it stays selected while the picker is open.
            dockState.selectedDock.value = type
            val launch: (Int?) -> Unit = { displayId ->
                returnFocus?.requestedId = type
                resumeResetSuppressor?.setSuppressed(true)
                buttons.firstOrNull { it.type == type }?.launch(displayId, launchSource)
            }
            val gateway = launchCoordinator.launcher.gateway
            val result = when (val mode = gateway.getLaunchMode()) {
                DisplayLaunchMode.Manual ->
                    if (gateway.isEnabled) DisplayModeResult.NeedsSelection(gateway.listDisplays()) else DisplayModeResult.Resolved(null)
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
    val id = this?.requestedId ?: return
    if (navigator.current != SharedScreen.Main) return
    requestedId = null
    requestFocus(id)
}
