/*
 * Builds the scrollable body of the drawer settings tab from two settings cards, one for screen
 * options and one for display options. The settings repository's screen and appearance flows are
 * collected as Compose state. That state is passed, together with the repository, to the section
 * composable inside each card. Dropdown option lists pair localized labels with integer values and
 * are rebuilt only when one of their labels changes. In inspection mode no repository is looked
 * up, so both states fall back to default settings objects.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import com.k2.consolelauncher.ui.theme.Dimensions

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.FileCabinet
import org.kodein.emoji.travel_places.place_geographic.Mountain
import org.koin.compose.koinInject

/**
 * Works with a null repository, in which case each section receives null together with default
 * state.
 */
@Composable
fun DrawerSettingsContent() {
        // No repository is injected in inspection mode (previews)
        val viewModel: SettingsRepository? = if (LocalInspectionMode.current) null else koinInject()
        // Both branches yield a State of ScreenSettings, so the sections below are called the same
        // way in previews. There the state is a remembered default ScreenSettings() that is never
        // replaced here.
        val screenState = viewModel?.screenState?.collectAsState() ?: remember { androidx.compose.runtime.mutableStateOf(com.k2.consolelauncher.settings.data.ScreenSettings()) }
        val appearanceSettings = viewModel?.appearanceState?.collectAsState() ?: remember { androidx.compose.runtime.mutableStateOf(com.k2.consolelauncher.settings.data.AppearanceSettings()) }

        // Labels are resolved here, outside remember, so they can serve as remember keys. The
        // option lists are then rebuilt when a label's text changes, for example after a locale
        // change.
        val tileLabel = stringResource(R.string.view_type_tile)
        val posterLabel = stringResource(R.string.view_type_poster)
        val drawerLabel = stringResource(R.string.view_type_drawer)
        val bannerLabel = stringResource(R.string.view_type_banner)
        val squareLabel = stringResource(R.string.icon_shape_square)
        val circleLabel = stringResource(R.string.icon_shape_circle)
        val squircleLabel = stringResource(R.string.icon_shape_squircle)
        val teardropLabel = stringResource(R.string.icon_shape_teardrop)
        val hexagonLabel = stringResource(R.string.icon_shape_hexagon)
        val landscapeLabel = stringResource(R.string.banner_view_landscape)
        val portraitLabel = stringResource(R.string.banner_view_portrait)
        val landscapeScrollingLabel = stringResource(R.string.banner_view_landscape_scrolling)
        val portraitScrollingLabel = stringResource(R.string.banner_view_portrait_scrolling)

        // Values are the BannerViewType constants
        val bannerViewOptions = remember(landscapeLabel, portraitLabel, landscapeScrollingLabel, portraitScrollingLabel) {
            listOf(
                DropdownItem(landscapeLabel, 0),
                DropdownItem(portraitLabel, 1),
                DropdownItem(landscapeScrollingLabel, 2),
                DropdownItem(portraitScrollingLabel, 3)
            )
        }
        // Each value is the ordinal of its ShortcutViewType entry, so the values follow that
        // enum's declaration order rather than fixed numbers.
        val viewTypeOptions = remember(tileLabel, posterLabel, drawerLabel, bannerLabel) {
            listOf(
                DropdownItem(tileLabel, ShortcutViewType.Tile.ordinal),
                DropdownItem(posterLabel, ShortcutViewType.Poster.ordinal),
                DropdownItem(drawerLabel, ShortcutViewType.AppDrawer.ordinal),
                DropdownItem(bannerLabel, ShortcutViewType.Banner.ordinal)
            )
        }
        // Values are the IconShape constants
        val iconShapeOptions = remember(squareLabel, circleLabel, squircleLabel, teardropLabel, hexagonLabel) {
            listOf(
                DropdownItem(squareLabel, 0),
                DropdownItem(circleLabel, 1),
                DropdownItem(squircleLabel, 2),
                DropdownItem(teardropLabel, 3),
                DropdownItem(hexagonLabel, 4)
            )
        }

        // verticalScroll lets the cards scroll when they are taller than the available space, and
        // Dimensions.spacing sets the gap between the two cards.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
        ) {
            SettingsCard(
                icon = Emoji.FileCabinet,
                title = stringResource(R.string.settings_screen),
            ) {
                // The screen section gets the view type and icon shape lists plus the screen state
                // and the possibly null repository.
                ScreenSettingsSection(
                    viewTypes = viewTypeOptions,
                    viewModel = viewModel,
                    iconShapeOptions = iconShapeOptions,
                    screenState = screenState
                )
            }

            SettingsCard(
                icon = Emoji.Mountain,
                title = stringResource(R.string.settings_display),
            ) {
                // The display section needs only the banner view list, the appearance state and
                // the possibly null repository.
                DisplaySettingsTab(
                    bannerViewOptions = bannerViewOptions,
                    viewModel = viewModel,
                    appearanceSettings = appearanceSettings
                )
            }
        }
    }
