/*
 * Builds the folder part of the screen settings as a scrolling column of three cards. It looks up
 * SettingsRepository and HomeSettingsManager in the current Koin scope and collects the home,
 * screen and appearance state from the repository. It also builds the labelled option lists for
 * the dropdowns. Each card passes the repository, one state snapshot and its option lists down to
 * a section composable. Under layout inspection no lookup happens: both dependencies are null and
 * each state falls back to a default-constructed settings object.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.data.AppearanceSettings
import com.k2.consolelauncher.settings.data.HomeSettings
import com.k2.consolelauncher.settings.data.ScreenSettings
import com.k2.consolelauncher.settings.domain.HomeSettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import com.k2.consolelauncher.ui.theme.Dimensions
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.kodein.emoji.objects.office.OpenFileFolder
import org.kodein.emoji.travel_places.place_geographic.Mountain
import org.koin.compose.currentKoinScope

@Composable
fun FolderSettingsTab() {
    // True when the code renders in an IDE preview or inspector, where the Koin lookups below are
    // skipped.
    val isLayoutInspection =
        LocalInspectionMode.current
    // remember is keyed on the scope, so the lookup runs once per scope and not on every
    // recomposition; a different scope triggers a fresh lookup.
    val settingsRepository =
        if (isLayoutInspection) null
        else currentKoinScope()
            .let { scope -> remember(null, scope) { scope.get<SettingsRepository>() } }
    // Resolved the same way as the repository, per scope and skipped under inspection.
    val homeSettingsManager =
        if (isLayoutInspection) null
        else currentKoinScope()
            .let { scope -> remember(null, scope) { scope.get<HomeSettingsManager>() } }

    // With a repository, each state follows its flow and recomposes this tab when it changes.
    // Without one, the remembered default object is held and nothing here updates it, so previews
    // show default settings.
    val homeState by
        (settingsRepository?.homeState?.collectAsState() ?: remember { mutableStateOf(HomeSettings()) })
    val screenState by
        (settingsRepository?.screenState?.collectAsState()
            ?: remember { mutableStateOf(ScreenSettings()) })
    val appearanceState by
        (settingsRepository?.appearanceState?.collectAsState()
            ?: remember { mutableStateOf(AppearanceSettings()) })

    val tileViewLabel = stringResource(R.string.shortcut_tile)
    val posterViewLabel = stringResource(R.string.shortcut_poster)
    val drawerViewLabel = stringResource(R.string.shortcut_drawer)
    val bannerViewLabel = stringResource(R.string.banner)
    // The values are ShortcutViewType ordinals, so reordering that enum changes which integer each
    // label maps to. The list is rebuilt only when one of the four label strings changes.
    val bannerDropdownItems =
        remember(tileViewLabel, posterViewLabel, drawerViewLabel, bannerViewLabel) {
            listOf(
                DropdownItem(tileViewLabel, ShortcutViewType.Tile.ordinal),
                DropdownItem(posterViewLabel, ShortcutViewType.Poster.ordinal),
                DropdownItem(drawerViewLabel, ShortcutViewType.AppDrawer.ordinal),
                DropdownItem(bannerViewLabel, ShortcutViewType.Banner.ordinal),
            )
        }

    val fullscreenLabel = stringResource(R.string.folder_view_fullscreen)
    val gridLabel = stringResource(R.string.folder_view_grid)
    val listLabel = stringResource(R.string.folder_view_list)
    // Values are the FolderViewType constants
    val folderViewItems = remember(fullscreenLabel, gridLabel, listLabel) {
        // List order is the dropdown order; picking the grid label yields 1.
        listOf(
            DropdownItem(fullscreenLabel, 0),
            DropdownItem(gridLabel, 1),
            DropdownItem(listLabel, 2),
        )
    }

    val shapeCircleLabel = stringResource(R.string.icon_shape_circle)
    val shapeRoundedSquareLabel = stringResource(R.string.icon_shape_rounded_square)
    val shapeSquareLabel = stringResource(R.string.icon_shape_square)
    val shapeSquircleLabel = stringResource(R.string.icon_shape_squircle)
    val shapeTeardropLabel = stringResource(R.string.icon_shape_teardrop)
    // Values are the IconShape constants
    val shapeItems =
        remember(
            shapeCircleLabel,
            shapeRoundedSquareLabel,
            shapeSquareLabel,
            shapeSquircleLabel,
            shapeTeardropLabel
        ) {
            // Five entries numbered 0 to 4; picking the teardrop label yields 4.
            listOf(
                DropdownItem(shapeCircleLabel, 0),
                DropdownItem(shapeRoundedSquareLabel, 1),
                DropdownItem(shapeSquareLabel, 2),
                DropdownItem(shapeSquircleLabel, 3),
                DropdownItem(shapeTeardropLabel, 4),
            )
        }

    val bannerViewFourByThree = stringResource(R.string.banner_view_four_by_three)
    val bannerViewThreeByTwo = stringResource(R.string.banner_view_three_by_two)
    val bannerViewSixteenByNine = stringResource(R.string.banner_view_sixteen_by_nine)
    val bannerViewTwentyOneByNine = stringResource(R.string.banner_view_twenty_one_by_nine)

    // Values are the BannerViewType constants
    val bannerViewItems =
        remember(
            bannerViewFourByThree,
            bannerViewThreeByTwo,
            bannerViewSixteenByNine,
            bannerViewTwentyOneByNine
        ) {
            // Rebuilt only when a label changes; picking the sixteen-by-nine label yields 2.
            listOf(
                DropdownItem(bannerViewFourByThree, 0),
                DropdownItem(bannerViewThreeByTwo, 1),
                DropdownItem(bannerViewSixteenByNine, 2),
                DropdownItem(bannerViewTwentyOneByNine, 3),
            )
        }

    // rememberScrollState keeps the scroll offset across recompositions, and Dimensions.spacing
    // sets the gap between cards.
    Column(
        modifier =
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
    ) {
        SettingsCard(
            icon = Emoji.OpenFileFolder,
            title = stringResource(R.string.folder_settings_title)
        ) {
                // Receives the folder view options, the home settings manager, the repository and
                // the current home settings. Both dependencies are null under layout inspection.
                FolderSettingsSection(
                    folderViewItems = folderViewItems,
                    homeSettingsManager = homeSettingsManager,
                    settingsRepository = settingsRepository,
                    homeState = homeState
                )
            }
        SettingsCard(
            icon = Emoji.FramedPicture,
            title = stringResource(R.string.folder_view_settings_title)
        ) {
                // This call uses a different set of named arguments from the first, so it resolves
                // to another FolderSettingsSection overload. That overload takes the banner and
                // shape option lists and the screen settings.
                FolderSettingsSection(
                    settingsRepository = settingsRepository,
                    bannerDropdownItems = bannerDropdownItems,
                    shapeItems = shapeItems,
                    screenState = screenState
                )
        }
        SettingsCard(
            icon = Emoji.Mountain,
            title = stringResource(R.string.banner_view_settings_title)
        ) {
            // Gets the appearance settings and the four banner view options.
            DisplaySection(
                settingsRepository = settingsRepository,
                bannerViewItems = bannerViewItems,
                appearanceState = appearanceState
            )
        }
    }
}
