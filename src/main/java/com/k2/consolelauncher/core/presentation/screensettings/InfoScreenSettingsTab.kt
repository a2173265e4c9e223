/*
 * Defines the info screen entry of the tabbed settings menu and its content. The tab object
 * supplies a title and icon, and it renders InfoScreenSettingsTabContent. That function looks up
 * SettingsRepository in Koin, collects its appearance state and shows two cards in a scrolling
 * column. Both cards read the same appearance snapshot and receive the repository. Under layout
 * inspection the repository is null and a default AppearanceSettings is shown.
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Info
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import com.k2.consolelauncher.settings.data.AppearanceSettings
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.ui.theme.Dimensions
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.kodein.emoji.travel_places.place_geographic.Mountain
import org.koin.compose.currentKoinScope

object InfoScreenSettingsTab : TabbedMenuTab {
    @Composable
    override fun tabOptions(): TabOptions {
        val title = stringResource(R.string.menu_info_screen)
        val icon = rememberVectorPainter(Lucide.Info)
        // remember has no keys, so the TabOptions built on first composition is reused on every
        // later call, with the title and icon read at that time. The index is 4u here and 0u for
        // the main screen tab.
        return remember { TabOptions(index = 4u, title = title, icon = icon) }
    }

    /**
     * Content only delegates, so all state lookups live in InfoScreenSettingsTabContent.
     */
    @Composable override fun Content() = InfoScreenSettingsTabContent()
}

@Composable
fun InfoScreenSettingsTabContent() {
    val isLayoutInspection =
        LocalInspectionMode.current

    // Uses the same guard as FolderSettingsTab: there is no Koin lookup in previews, and otherwise
    // the lookup is remembered per scope.
    val settingsRepository =
        if (isLayoutInspection) null
        else currentKoinScope().let { scope -> remember(null, scope) { scope.get<SettingsRepository>() } }

    // Follows the repository flow when there is one. Otherwise it is a remembered default that
    // nothing here updates.
    val appearanceState by
    (settingsRepository?.appearanceState?.collectAsState()
        ?: remember { mutableStateOf(AppearanceSettings()) })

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
            // Rebuilt only when one of the four labels changes; picking the twenty-one-by-nine
            // label yields 3.
            listOf(
                DropdownItem(bannerViewFourByThree, 0),
                DropdownItem(bannerViewThreeByTwo, 1),
                DropdownItem(bannerViewSixteenByNine, 2),
                DropdownItem(bannerViewTwentyOneByNine, 3),
            )
        }

    Column(
        modifier =
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
    ) {
        SettingsCard(
            icon = Emoji.FramedPicture,
            title = stringResource(R.string.folder_view_settings_title)
        ) {
                // Receives the repository and the appearance state by position; the repository is
                // null under layout inspection.
                InfoFramedPicture(
                    settingsRepository,
                    appearanceState
                )
        }

        SettingsCard(
            icon = Emoji.Mountain,
            title = stringResource(R.string.banner_view_settings_title)
        ) {
            // Uses the same arguments as the DisplaySection call in FolderSettingsTab, so both
            // tabs render this card from the same appearance state and options.
            DisplaySection(
                settingsRepository = settingsRepository,
                bannerViewItems = bannerViewItems,
                appearanceState = appearanceState
            )
        }
    }
}
