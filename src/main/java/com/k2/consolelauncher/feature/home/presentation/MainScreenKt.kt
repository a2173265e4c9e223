@file:JvmName("MainScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalScreenState
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.model.resolveTheme
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.ownRestartIntent
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.model.BannerLocation
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.notifications.ArrivalCard
import com.k2.consolelauncher.core.presentation.notifications.LocalHomeNotificationBadges
import com.k2.consolelauncher.core.presentation.slots.LocalPortraitTopStackActive
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.core.domain.stableInsets
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropView
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenu
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditBannerEdge
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeView
import com.k2.consolelauncher.feature.home.presentation.home_menus.SpotlightMenu
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenu
import com.k2.consolelauncher.feature.home.presentation.home_menus.LocalEditBannerEdge
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoHost
import com.k2.consolelauncher.shortcuts.presentation.FocusedArtStyle
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.screenContentBackground
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import com.jakewharton.processphoenix.ProcessPhoenix

@Composable
internal fun HomeThemeContent(
    themes: HomeThemes,
    vm: MainScreenViewModel,
    portrait: Boolean,
) {
    val badges by vm.notificationBadges.collectAsState()
    val handheldUiState by vm.handheldUiState.collectAsState()
    val selectedId by vm.focusedShortcutIdFlow
    // Each resume re-reads the pause service's access state. Nothing on the home host needs
    // releasing when it pauses.
    LifecycleResumeEffect(vm) {
        vm.pauseWatch?.gateway?.refreshAccess()
        onPauseOrDispose { }
    }
    // Remembered so one EditBannerEdge instance is shared through the local across recompositions.
    val editEdge = remember { EditBannerEdge() }
    HomeReturnLandingEffect(vm.dockReturnFocus)

    CompositionLocalProvider(
        LocalHomeNotificationBadges provides badges,
        LocalEditBannerEdge provides editEdge,
    ) {
        // The selected theme's menu and its corner badge (HomeThemeContent.java): Spotlight,
        // Backdrop, Canvas, Stream or Lounge.
        val arrivalCue = vm.arrivalCue.collectAsState()
        val pauseCueActive = vm.pauseOverlayActive.collectAsState()
        CustomizeHomeEntry(Modifier.fillMaxWidth().testTag("homeThemeRoot")) {
            // Each theme is its own branch, so switching themes swaps the whole menu instead of
            // carrying remembered state from one menu into another.
            when (themes) {
                HomeThemes.Spotlight -> SpotlightMenu(vm)
                HomeThemes.Backdrop -> BackdropView(vm)
                HomeThemes.Canvas -> CanvasMenu(vm)
                HomeThemes.Stream -> StreamMenu(vm)
                // The lounge is compact in portrait, unless a stacked stream is shown.
                HomeThemes.Lounge -> LoungeView(vm, !LocalStackedStream.current && portrait)
            }
            // Every theme except Canvas leaves room for the layout's header.
            val badgeModifier = homeBadgeModifier(this, themes != HomeThemes.Canvas)
            val cue = arrivalCue.value
            // An arrival cue takes priority over the pause cue.
            if (cue != null) {
                ArrivalCard(cue.appLabel, cue.title, cue.text, badgeModifier)
            } else if (pauseCueActive.value) {
                // Both callbacks are rebuilt only when the model instance changes.
                val onOpenPause = remember(vm) { { vm.fixPauseService() } }
                val onDismissCue = remember(vm) { { vm.dismissPauseServiceCue() } }
                PauseServiceCue(onOpenPause, onDismissCue, badgeModifier)
            }
        }
    }
}

/**
 * The home background behind the theme's menu: the pack background, then the focused shortcut's
 * art over it.
 */
@Composable
internal fun HomeThemeBackground(themes: HomeThemes) {
    // Only Lounge gets the Lounge background; every other theme uses Home.
    val screen = if (themes == HomeThemes.Lounge) BackgroundScreen.Lounge else BackgroundScreen.Home
    PackBackground(screen, ScreenWallpaperTarget.MainScreen)
    // Spotlight, Lounge and Canvas blur the focused art; Stream and Backdrop follow the setting.
    val style = when (themes) {
        HomeThemes.Spotlight, HomeThemes.Lounge, HomeThemes.Canvas -> FocusedArtStyle.BlurredBackdrop
        HomeThemes.Stream, HomeThemes.Backdrop -> FocusedArtStyle.FollowSetting
    }
    screenContentBackground(
        ScreenWallpaperTarget.MainScreen,
        BannerLocation.MainScreen,
        Modifier.fillMaxSize(),
        screenSlot = MediaSlotId("home.default.focusBg"),
        style = style,
    )
}

@Composable
fun MainScreen() {
    LogOnLaunch("MainScreen")
    val vm = koinViewModel<MainScreenViewModel>()
    val selectionResetTick = vm.selectionResetTick
    val context = LocalContext.current
    val settings = koinInject<SettingsRepository>()
    val homeSettings by settings.homeFlow.collectAsState()
    val activeDisplays by koinInject<ActiveDisplayTracker>().activeDisplayIdsFlow.collectAsState()
    var restartRequired by remember { mutableStateOf(false) }
    // Touch mode is left while at least one pad focus is counted.
    PadLeavesTouchModeEffect(vm.controllerCount.collectAsState().value > 0)
    // Keyed on vm, so the restart check runs once per view model, not on every recomposition.
    LaunchedEffect(vm) {
        restartRequired = vm.gateway.isShortcutIndexEmpty()
    }
    val onMain = LocalAppNavigator.current.current == SharedScreen.Main
    // Keyed on onMain, so it reruns each time the main screen is entered or left.
    LaunchedEffect(onMain) {
        // Leaving the main screen closes an open shortcut options dialog.
        val session = vm.shortcutListSession
        if (!onMain && session.shortcutDialog is ShortcutDialogState.Options) {
            session.shortcutDialog = ShortcutDialogState.None
        }
    }
    // This is checked during composition, so the restart fires as soon as the check sets the flag.
    if (restartRequired) {
        ProcessPhoenix.triggerRebirth(context, context.ownRestartIntent())
    }
    val focusRequest by koinInject<FocusedShortcutSource>().focusState()
    // A newer focused-shortcut request clears the selection and the dock return target.
    remember(focusRequest) {
        // Only a strictly newer request applies, so an equal or older value never resets the
        // selection twice.
        if (focusRequest > vm.lastFocusRequest) {
            vm.lastFocusRequest = focusRequest
            vm.setFocusedShortcut(null)
            val dock = vm.dockReturnFocus
            dock.requestedIdState.value = null
            dock.focusPending.value = false
            dock.requestedId = null
            // Bumping the tick lets observers of the reset know the selection was cleared.
            selectionResetTick.intValue++
        }
    }
    // The home's pause key (ScreenContent) opens the pause menu over the screen.
    ScreenContent(LocalScreenState.current, settings, Modifier) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // A visible top stack forces the portrait layout even when the area is wider than it is
        // tall.
        val portrait = maxHeight > maxWidth || LocalPortraitTopStackActive.current
        // Runs on first composition and whenever the orientation flips, keeping the view model and
        // gateway in step with it.
        LaunchedEffect(portrait) {
            vm.sortReversed = portrait
            vm.gateway.setSortAscending(portrait)
        }
        // The theme depends on the orientation and on how many displays are active.
        val themes = resolveTheme(homeSettings, portrait, activeDisplays.size, LocalReleaseFeatures.current.notForNextRelease)
        // The wallpaper promo sits between the theme's background and its menu.
        WallpaperPromoHost(
            content = { HomeThemeBackground(themes) },
            overlay = {
                HomeThemeContent(
                    themes = themes,
                    vm = vm,
                    portrait = portrait,
                )
            },
        )
    }
    }
    // These run after the themed content, outside the constraints box.
    HomeSelectionRestoreEffect(vm)
    SwitchToManualOrderHost(vm)
    WelcomeDialog()
    updatePrompt(vm)
}
@Composable
fun SwitchToManualOrderHost(model: MainScreenViewModel) {
    // A non-null orderedShortcuts is what opens the prompt; the title falls back to the default
    // resource.
    if (model.orderedShortcuts.value != null) {
        promptDialog(
            model::confirmSwitchToManual,
            model::dismissSwitchToManual,
            messageRes = if (model.sortType.value.ordinal != 1) R.string.switch_to_manual_order_message else R.string.switch_to_manual_order_message_auto
        )
    }
}

/**
 * Where HomeThemeContent puts its corner badge: top-end, 16 from the end, below the stable top
 * inset plus 12, and below the header too when the theme has one (header themes at least 84,
 * Canvas at least 16). With a top inset of 24, header 48 and gap 8: 24 + 56 + 12 = 92.
 */
@Composable
internal fun homeBadgeModifier(scope: BoxScope, hasChrome: Boolean): Modifier {
    val layout = LocalClLayout.current
    val inset = stableInsets().only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding()
    val top = if (hasChrome) {
        (inset + layout.barHeight + layout.edgeBottom + 12.dp).coerceAtLeast(84.dp)
    } else {
        (inset + 12.dp).coerceAtLeast(16.dp)
    }
    return with(scope) { Modifier.align(Alignment.TopEnd) }.padding(top = top, end = 16.dp)
}
