/*
 * Shows the screen settings as a tabbed dialog whose tab list depends on how many displays are
 * active. Display ids come from ActiveDisplayTracker, except in inspection mode, where nothing is
 * injected.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalInspectionMode

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.StableDisplayId
import com.k2.consolelauncher.core.presentation.components.TabbedMenuDialog
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import com.k2.consolelauncher.core.presentation.screensettings.DrawerSettingsTab
import com.k2.consolelauncher.core.presentation.screensettings.FolderSettingsTab
import com.k2.consolelauncher.core.presentation.screensettings.InfoScreenSettingsTab
import com.k2.consolelauncher.core.presentation.screensettings.MainScreenSettingsTab
import com.k2.consolelauncher.core.presentation.screensettings.StartupSettingsTab

import org.koin.compose.koinInject

@Composable
fun ScreenSettingsDialog(
    initialTab: TabbedMenuTab = MainScreenSettingsTab,
    onDismissRequest: () -> Unit,
) {
    // In inspection mode Koin is skipped and an empty remembered set stands in, which yields four
    // tabs.
    val isInspectionMode = LocalInspectionMode.current
    val displayTracker =
        if (isInspectionMode) {
            null
        } else {
            koinInject<ActiveDisplayTracker>()
        }
    val displayIds = displayTracker?.displayIds?.collectAsState() ?: remember { mutableStateOf(setOf<StableDisplayId>()) }
    // The info screen tab needs at least two displays; one display gives four tabs and two give
    // five.
    val showInfoScreenTab = displayIds.value.size > 1
    val settingsTabs =
        remember(showInfoScreenTab) {
            buildList {
                add(MainScreenSettingsTab)
                add(DrawerSettingsTab)
                add(FolderSettingsTab)
                add(StartupSettingsTab)
                if (showInfoScreenTab) {
                    add(InfoScreenSettingsTab)
                }
            }
        }
    TabbedMenuDialog(
        tabs = settingsTabs,
        initialTab = initialTab.takeIf(settingsTabs::contains) ?: MainScreenSettingsTab,
        onDismissRequest = onDismissRequest,
    )
}
