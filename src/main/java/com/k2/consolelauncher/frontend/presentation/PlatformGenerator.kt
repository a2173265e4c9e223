/*
 * Shows a settings card with two switches for the platform auto-scanner: fuzzy matching and
 * aggressive scanning of hidden directories. Both switches read from the autoScannerSettings in
 * the repository's libraryState. Each change writes back a whole new settings object through
 * LibrarySettingsManager, built by copying the current object and changing one field.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.LibrarySettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.settings.presentation.components.SettingsSwitch
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorScreenModel

import org.kodein.emoji.Emoji
import org.kodein.emoji.travel_places.sky_weather.HighVoltage
import org.koin.compose.koinInject

@Composable
fun PlatformGeneratorSection(
  model: PlatformCreatorScreenModel = koinInject<PlatformCreatorScreenModel>()
) {
  val settingsRepository: SettingsRepository = koinInject()
  val libraryManager: LibrarySettingsManager = koinInject()
  // Because this state is collected, both switches recompose from the stored autoScannerSettings
  // after each update, rather than keeping a local checked value.
  val libraryState by settingsRepository.libraryState.collectAsState()
  
  SettingsCard(
    icon = Emoji.HighVoltage,
    title = stringResource(R.string.title_platform_generator)
  ) {
    // Auto-scanner settings
    SettingsSwitch(
      title = stringResource(R.string.setting_fuzzy_matching),
      description = stringResource(R.string.setting_fuzzy_matching_desc),
      checked = libraryState.autoScannerSettings.enableFuzzyMatching,
      onCheckedChange = { enabled ->
        libraryManager.updateAutoScannerSettings(
          libraryState.autoScannerSettings.copy(enableFuzzyMatching = enabled)
        )
      }
    )
    
    // The copy keeps every other auto-scanner field as it is in the current libraryState. For
    // example, if fuzzy matching is on and this switch is turned on, the object sent has both
    // fields set to true.
    SettingsSwitch(
      title = stringResource(R.string.setting_aggressively_scan_hidden_dirs),
      description = stringResource(R.string.setting_aggressively_scan_hidden_dirs_desc),
      checked = libraryState.autoScannerSettings.aggressivelyScanHiddenDirectories,
      onCheckedChange = { aggressively ->
        libraryManager.updateAutoScannerSettings(
          libraryState.autoScannerSettings.copy(aggressivelyScanHiddenDirectories = aggressively)
        )
      }
    )
  }
}
