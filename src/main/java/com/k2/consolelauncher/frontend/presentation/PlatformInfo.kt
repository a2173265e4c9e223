/*
 * Shows platform information as a settings section. On first composition, PlatformInfo loads the
 * platform list on the IO dispatcher and selects the first entry, while PlatformInfoSection
 * renders the screen model's content under an information heading.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.components.SettingsSection
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallScreenModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kodein.emoji.Emoji
import org.kodein.emoji.symbols.alphanum.Information
import org.koin.compose.koinInject

@Composable
fun PlatformInfo(
    screenModel: PlayerInstallScreenModel = koinInject()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once when PlatformInfo enters composition and is cancelled
    // if it leaves; it runs again only after it leaves and re-enters.
    LaunchedEffect(Unit) {

        withContext(Dispatchers.IO) {

            // The first platform is read only after this call returns, because the calls in this
            // block run one after another.
            screenModel.loadPlatforms()
            // Nothing is selected if loadPlatforms leaves the list empty.
            screenModel.platforms.firstOrNull()?.let { screenModel.selectPlatform(it, context) }

        }

    }

    PlatformInfoSection(screenModel)
}

@Composable
fun PlatformInfoSection(
    screenModel: PlayerInstallScreenModel
) {
    val context = LocalContext.current
    SettingsSection(
        settingsIcon = Emoji.Information,
        title = stringResource(R.string.player_install_section_platform_info),
        sectionContent = {
            PlatformInfoContent(
                screenModel = screenModel,
                context = context,
            )
        }
    )
}
