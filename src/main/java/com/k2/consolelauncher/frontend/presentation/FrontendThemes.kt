/*
 * Builds the theme settings screen in Compose. ThemeScreen gets its screen model, the settings
 * repository and the library settings manager from Koin, then hands them, with the collected
 * settings state, to ThemeSectionContent inside a SettingsSection. RegionPrioritySection is a
 * collapsible item that keeps its open state and a tier1 copy locally, plays a click sound on each
 * toggle, and reports edits through onChange. StepperRow shows a label followed by decrement and
 * increment buttons whose enabled flags and callbacks come from the caller.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.model.LaunchBoxRegion
import com.k2.consolelauncher.settings.data.RegionPrioritySettings
import com.k2.consolelauncher.settings.presentation.components.SettingsSection
import com.k2.consolelauncher.settings.presentation.frontend.ThemeScreenModel
import com.k2.consolelauncher.settings.presentation.ncomponents.ExpandableSettingsItem

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.ArtistPalette
import org.kodein.emoji.travel_places.place_map.GlobeShowingAmericas
import org.koin.compose.koinInject

@Composable
fun ThemeScreen() {
    val themeScreenModel = koinInject<ThemeScreenModel>()
    val settingsRepository = koinInject<com.k2.consolelauncher.settings.domain.SettingsRepository>()
    val librarySettingsManager = koinInject<com.k2.consolelauncher.settings.domain.LibrarySettingsManager>()
    // collectAsState with no initial value needs a StateFlow, so the screen starts from the flow's
    // current value and recomposes on each new emission; the State object itself, not its value,
    // is passed down.
    val settings = settingsRepository.settingsFlow.collectAsState()
    val context = LocalContext.current

    SettingsSection(
        settingsIcon = Emoji.ArtistPalette,
        title = stringResource(R.string.theme_screen_title),
        sectionContent = {
            ThemeSectionContent(
                screenModel = themeScreenModel,
                libraryManager = librarySettingsManager,
                context = context,
                settings = settings,
            )
        }
    )
}

@Composable
fun RegionPrioritySection(
    settings: RegionPrioritySettings,
    onChange: (RegionPrioritySettings) -> Unit
) {
    val audio = koinInject<Audio>()
    val expanded = remember { mutableStateOf(false) }
    // Keyed on settings, so whenever the caller passes a settings value not equal to the previous
    // one, the local tier1 copy is rebuilt from settings.tier1 and any local value it held is
    // dropped.
    val tier1 = remember(settings) { mutableStateOf(settings.tier1) }
    // Remembered with no key, so it is computed once while this item stays in composition and does
    // not follow later changes to the default region.
    val defaultRegion = remember { LaunchBoxRegion.defaultRegion().code }

    ExpandableSettingsItem(
        settingsIcon = Emoji.GlobeShowingAmericas,
        title = stringResource(R.string.theme_screen_region_priority_section),
        subtitle = stringResource(R.string.theme_screen_region_priority_summary),
        onClick = {
            audio.playClick()
            expanded.value = !expanded.value
        },
        expandedPage = {
            RegionPriorityContent(
                tier1 = tier1,
                defaultRegion = defaultRegion,
                expanded = expanded,
                audio = audio,
                onChange = onChange,
                settings = settings
            )
        }
    )
}

@Composable
fun StepperRow(
    label: String,
    canDecrement: Boolean,
    canIncrement: Boolean,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label
        )
        // The weighted spacer takes all leftover width and pushes the buttons to the end of the
        // row; the fixed 16dp spacer keeps a gap from the label even when a long label leaves no
        // leftover width.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(16.dp))
        IconButton(
            onClick = onDecrement,
            enabled = canDecrement,
            modifier = Modifier.size(32.dp)
        ) {

        }
        IconButton(
            onClick = onIncrement,
            enabled = canIncrement,
            modifier = Modifier.size(32.dp)
        ) {

        }
    }
}
