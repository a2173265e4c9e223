/*
 * Builds the main-screen settings tab. Outside inspection mode it takes the settings repository,
 * the two managers and the app state from Koin, collects four settings flows into Compose state,
 * and builds localized dropdown lists. All of these go into four SettingsCard sections inside one
 * scrolling column. A local flag shared with the third section opens the theme customization
 * dialog. In inspection mode every dependency is null and default settings objects are shown, so a
 * preview needs no Koin container.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.settings.data.AppearanceSettings
import com.k2.consolelauncher.settings.data.HomeSettings
import com.k2.consolelauncher.settings.data.ScreenSettings
import com.k2.consolelauncher.settings.data.SystemSettings
import com.k2.consolelauncher.settings.domain.HomeSettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.domain.SystemSettingsManager
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationDialog
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationTab
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import com.k2.consolelauncher.ui.theme.Dimensions

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.computer.Battery
import org.kodein.emoji.objects.phone.MobilePhone
import org.kodein.emoji.travel_places.place_building.House
import org.kodein.emoji.travel_places.place_geographic.Mountain

import org.koin.compose.koinInject

/**
 * Main screen settings: a scrollable column of four settings sections.
 * In inspection mode no dependencies are injected and default settings are shown.
 */
@Composable
fun MainScreenSettingsTabContent() {
    val isPreview = LocalInspectionMode.current
    // Each dependency is null in a preview, and that null is passed on unchanged to the section
    // composables, so they must accept a missing repository or manager.
    val settingsRepository = if (isPreview) null else koinInject<SettingsRepository>()
    val homeSettingsManager = if (isPreview) null else koinInject<HomeSettingsManager>()
    val systemSettingsManager = if (isPreview) null else koinInject<SystemSettingsManager>()
    val appState = if (isPreview) null else koinInject<AppState>()

    // When the repository exists, collectAsState recomposes this tab on each emission. Otherwise a
    // remembered state holding a default HomeSettings stands in. The delegate therefore always
    // reads a State, and the next three lines work the same way for their settings types.
    val homeState by (settingsRepository?.homeState?.collectAsState() ?: remember { mutableStateOf(HomeSettings()) })
    val screenState by (settingsRepository?.screenState?.collectAsState() ?: remember { mutableStateOf(ScreenSettings()) })
    val appearanceState by (settingsRepository?.appearanceState?.collectAsState() ?: remember { mutableStateOf(AppearanceSettings()) })
    val systemState by (settingsRepository?.systemState?.collectAsState() ?: remember { mutableStateOf(SystemSettings()) })

    // The flag is remembered only for the life of this composition, so the dialog starts closed
    // each time the tab is composed again.
    var showCustomizeDialog by remember { mutableStateOf(false) }

    // The dialog is composed whenever the flag is true, opens on the Dock tab, and clears the flag
    // on dismiss.
    if (showCustomizeDialog) {
        ThemeCustomizationDialog(
            onDismissRequest = { showCustomizeDialog = false },
            tab = ThemeCustomizationTab.Dock
        )
    }

    // Labels are read from resources during composition so they follow the current locale. They
    // also serve as remember keys below, so the dropdown lists are rebuilt when the text changes.
    val themeAuto = stringResource(R.string.settings_theme_auto)
    val themeLight = stringResource(R.string.settings_theme_light)
    val themeDark = stringResource(R.string.settings_theme_dark)
    val bannerWelcome = stringResource(R.string.settings_banner_welcome)
    val bannerUptime = stringResource(R.string.settings_banner_uptime)
    val bannerDate = stringResource(R.string.settings_banner_date)
    val bannerBattery = stringResource(R.string.settings_banner_battery)
    val sortManual = stringResource(R.string.settings_sort_manual)
    val sortAZ = stringResource(R.string.settings_sort_az)
    val sortZA = stringResource(R.string.settings_sort_za)

    // BannerViewType values
    val bannerItems = remember(bannerWelcome, bannerUptime, bannerDate, bannerBattery) {
        // Each DropdownItem pairs a label with a fixed integer; here the integers run 0 to 3 in
        // list order.
        listOf(
            DropdownItem(bannerWelcome, 0),
            DropdownItem(bannerUptime, 1),
            DropdownItem(bannerDate, 2),
            DropdownItem(bannerBattery, 3)
        )
    }
    // HomeThemes values
    val themeItems = remember(themeAuto, themeLight, themeDark) {
        // The integers run 0 to 2 in list order.
        listOf(
            DropdownItem(themeAuto, 0),
            DropdownItem(themeLight, 1),
            DropdownItem(themeDark, 2)
        )
    }
    // SortType values
    val sortItems = remember(themeAuto, sortManual, sortAZ, sortZA) {
        // Keyed on themeAuto as well because that label is used for value 0; the integers run 0 to
        // 3.
        listOf(
            DropdownItem(themeAuto, 0),
            DropdownItem(sortManual, 1),
            DropdownItem(sortAZ, 2),
            DropdownItem(sortZA, 3)
        )
    }

    val shortcutTile = stringResource(R.string.settings_view_tile)
    val shortcutPoster = stringResource(R.string.settings_view_poster)
    val shortcutAppDrawer = stringResource(R.string.settings_view_app_drawer)
    val shortcutBanner = stringResource(R.string.settings_view_banner)
    val iconShapeRounded = stringResource(R.string.settings_icon_shape_rounded)
    val iconShapeCircle = stringResource(R.string.settings_icon_shape_circle)
    val iconShapeTapered = stringResource(R.string.settings_icon_shape_tapered)
    val iconShapeRoundedInv = stringResource(R.string.settings_icon_shape_rounded_inv)
    val iconShapeSquare = stringResource(R.string.settings_icon_shape_square)

    // The values are the ShortcutViewType ordinals, so reordering that enum changes the numbers
    // these items carry.
    val shortcutItems = remember(shortcutTile, shortcutPoster, shortcutAppDrawer, shortcutBanner) {
        listOf(
            DropdownItem(shortcutTile, ShortcutViewType.Tile.ordinal),
            DropdownItem(shortcutPoster, ShortcutViewType.Poster.ordinal),
            DropdownItem(shortcutAppDrawer, ShortcutViewType.AppDrawer.ordinal),
            DropdownItem(shortcutBanner, ShortcutViewType.Banner.ordinal)
        )
    }
    // IconShape values
    val iconShapeItems = remember(
        iconShapeRounded, iconShapeCircle, iconShapeTapered, iconShapeRoundedInv, iconShapeSquare
    ) {
        // The integers 0 to 4 are fixed literals in list order.
        listOf(
            DropdownItem(iconShapeRounded, 0),
            DropdownItem(iconShapeCircle, 1),
            DropdownItem(iconShapeTapered, 2),
            DropdownItem(iconShapeRoundedInv, 3),
            DropdownItem(iconShapeSquare, 4)
        )
    }

    // Vertical scrolling lets the four cards extend past the screen height, and spacedBy puts
    // Dimensions.spacing between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
    ) {
        SettingsCard(
            icon = Emoji.MobilePhone,
            title = stringResource(R.string.settings_category_home)
        ) {
            // Gets the home manager, the repository (both null in a preview) and the current home
            // settings, plus the theme and sort lists.
            AccountProfileCardContent(
                themeItems = themeItems,
                homeSettingsManager = homeSettingsManager,
                sortItems = sortItems,
                settingsRepository = settingsRepository,
                homeSettings = homeState
            )
        }

        SettingsCard(
            icon = Emoji.House,
            title = stringResource(R.string.settings_category_theme)
        ) {
            // Gets the repository and the current screen settings, but no manager, along with the
            // shortcut view and icon shape lists.
            FolderSettingsSectionLambda(
                shortcutItems = shortcutItems,
                settingsRepository = settingsRepository,
                iconShapeItems = iconShapeItems,
                screenSettings = screenState
            )
        }

        SettingsCard(
            icon = Emoji.Battery,
            title = stringResource(R.string.settings_category_account)
        ) {
            // onCustomizeDock sets the flag, and the next recomposition of this tab shows the
            // dialog above.
            AccountSignInDialogContent(
                systemSettingsManager = systemSettingsManager,
                settingsRepository = settingsRepository,
                appState = appState,
                systemSettings = systemState,
                appearanceSettings = appearanceState,
                onCustomizeDock = { showCustomizeDialog = true }
            )
        }

        SettingsCard(
            icon = Emoji.Mountain,
            title = stringResource(R.string.settings_category_customize)
        ) {
            // Gets only the banner list, the repository and the current appearance settings.
            DisplaySectionLambda(
                bannerItems = bannerItems,
                settingsRepository = settingsRepository,
                appearanceSettings = appearanceState
            )
        }
    }
}
