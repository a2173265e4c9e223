/*
 * Shows a game's menu screen. The view model is told which shortcut to observe, and its state
 * supplies both the list of tabs and the loaded model that auto-play launches. The frame draws
 * those tabs with an active tab kept in local saveable state. Each effect is keyed on one value:
 * the shortcut id, the not-found flag, or whether the model has loaded. So each one runs again
 * only when that value changes. Two private mappings give each tab its title string and its
 * rounded Material icon.
 */
@file:JvmName("ShortcutMenuScreenKt")

package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.MilitaryTech
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrame
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuTabItem
import org.koin.compose.viewmodel.koinViewModel

/**
 * A game's menu: the tabs [ShortcutMenuViewModel] builds for [shortcutId], opened on [tab]. B
 * closes it, the bumpers switch tabs; a shortcut that is gone closes it too. With [autoPlay] the
 * game is launched as the menu opens.
 */
@Composable
fun ShortcutMenuScreen(shortcutId: ShortcutId, tab: ShortcutMenuTab, autoPlay: Boolean) {
    val navigator = LocalAppNavigator.current
    val viewModel = koinViewModel<ShortcutMenuViewModel>()
    val state = viewModel.state.value
    // rememberSaveable keeps the chosen tab across recreation, and the tab parameter only seeds
    // the first value, so a later change to it is ignored.
    var activeTab by rememberSaveable { mutableStateOf(tab) }

    // Keyed on the id, this effect is cancelled and relaunched only when a different shortcut is
    // shown.
    LaunchedEffect(shortcutId) { viewModel.observeShortcut(shortcutId.value) }
    // On the first composition notFound is usually false and nothing happens; the effect runs
    // again, and pops once, when the flag flips to true.
    LaunchedEffect(state.notFound) {
        if (state.notFound) navigator.pop()
    }
    // Opened with autoPlay (a widget's game), the game is played once, as soon as its data has
    // loaded, on this view's display.
    val view = LocalView.current
    val coordinator = rememberShortcutLaunchCoordinator()
    val model = state.model
    // Being saveable, the flag stops a recreated screen from launching the game a second time.
    var autoPlayed by rememberSaveable { mutableStateOf(false) }
    // Keyed on model != null rather than on the model itself, so later updates to a loaded model
    // do not re-run the check.
    LaunchedEffect(model != null) {
        if (autoPlay && !autoPlayed && model != null) {
            autoPlayed = true
            // If the view is not attached to a display, a null display id is passed on.
            coordinator.launch(model, view.display?.displayId)
        }
    }
    coordinator.Render()

    // The frame's items keep the view model's tab order, with each title resolved from its string
    // resource.
    val items = ArrayList(state.tabs.map { ShortcutMenuTabItem(it.menuTab, stringResource(it.menuTab.titleRes()), it.menuTab.icon()) })
    // Tab content is looked up in state.tabs by the selected tab; a selection missing from that
    // list composes nothing.
    ShortcutMenuFrame(
        availableTabs = items,
        activeTab = activeTab,
        onTabSelected = { activeTab = it },
        onBack = { navigator.pop() },
        onTabContentChange = { selected -> state.tabs.firstOrNull { it.menuTab == selected }?.Content() },
        tabGridContent = {},
    )
}

/**
 * The when is exhaustive, so a new ShortcutMenuTab will not compile until it has a title here and
 * an icon below.
 */
private fun ShortcutMenuTab.titleRes(): Int = when (this) {
    ShortcutMenuTab.GameInfo -> R.string.shortcut_menu_tab_game_info
    ShortcutMenuTab.Edit -> R.string.shortcut_menu_tab_edit
    ShortcutMenuTab.GameRetroAchievements -> R.string.shortcut_menu_tab_game_retro_achievements
    ShortcutMenuTab.PlatformRetroAchievements -> R.string.shortcut_menu_tab_platform_retro_achievements
    ShortcutMenuTab.PlatformSettings -> R.string.shortcut_menu_tab_platform_settings
    ShortcutMenuTab.RetroSettings -> R.string.shortcut_menu_tab_retro_settings
    ShortcutMenuTab.RetroDetails -> R.string.shortcut_menu_tab_retro_details
    ShortcutMenuTab.SmartRules -> R.string.shortcut_menu_tab_smart_rules
    ShortcutMenuTab.PlayerInstall -> R.string.shortcut_menu_tab_player_install
}

private fun ShortcutMenuTab.icon(): ImageVector = when (this) {
    ShortcutMenuTab.GameInfo -> Icons.Rounded.Info
    ShortcutMenuTab.Edit -> Icons.Rounded.Edit
    ShortcutMenuTab.GameRetroAchievements -> Icons.Rounded.EmojiEvents
    ShortcutMenuTab.PlatformRetroAchievements -> Icons.Rounded.MilitaryTech
    ShortcutMenuTab.PlatformSettings -> Icons.Rounded.Settings
    ShortcutMenuTab.RetroSettings -> Icons.Rounded.Tune
    ShortcutMenuTab.RetroDetails -> Icons.Rounded.Apps
    ShortcutMenuTab.SmartRules -> Icons.Rounded.FilterAlt
    ShortcutMenuTab.PlayerInstall -> Icons.Rounded.Download
}
