/*
 * Shows a settings card with a switch for recursive ROM scanning and a clickable item that opens
 * the screen for managing saved game entries. The switch reads its checked value from the
 * repository's libraryState, and changes are sent to LibrarySettingsManager, so what the switch
 * shows is whatever libraryState holds, not the value the user just clicked.
 */
package com.k2.consolelauncher.frontend.presentation

import android.content.Intent

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.LibrarySettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.ClickableSettingItem
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.settings.presentation.components.SettingsSwitch

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.tool.Gear
import org.koin.compose.koinInject

@Composable
fun FrontendSettingsSection() {
  val settingsRepository: SettingsRepository = koinInject()
  val libraryManager: LibrarySettingsManager = koinInject()
  // collectAsState recomposes this section each time libraryState emits, which keeps the switch in
  // step with the stored setting.
  val libraryState by settingsRepository.libraryState.collectAsState()
  val context = LocalContext.current
  
  SettingsCard(
    icon = Emoji.Gear,
    title = stringResource(R.string.title_frontend_settings)
  ) {
    SettingsSwitch(
      title = stringResource(R.string.setting_recursive_rom_scanning),
      description = stringResource(R.string.setting_recursive_rom_scanning_desc),
      checked = libraryState.recursiveScanEnabled,
      onCheckedChange = { value: Boolean ->
        libraryManager.updateRecursiveScanEnabled(value)
      }
    )
    
    HorizontalDivider()
    
    // Opens SavedEntriesActivity with an explicit Intent built from the composition's current
    // Context.
    ClickableSettingItem(
      title = stringResource(R.string.setting_manage_game_entries),
      description = stringResource(R.string.setting_manage_game_entries_desc),
      onClick = {
        context.startActivity(Intent(context, SavedEntriesActivity::class.java))
      }
    )
  }
}
