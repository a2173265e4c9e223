/*
 * Shows the platforms settings card and keeps its list of platforms in step with the repository.
 * The composable takes its collaborators from the current Koin scope and loads the list once on
 * first composition. It then passes the list as mutable state, along with a document picker and a
 * coroutine scope, to the card content. Each helper changes the repository first and then reloads
 * the whole list into that same state.
 */
package com.k2.consolelauncher.frontend.presentation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.toDocumentFile
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.settings.domain.PlatformSettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.emoji.Emoji
import org.kodein.emoji.travel_places.place_map.GlobeShowingAmericas
import org.koin.compose.currentKoinScope

@Composable
fun PlatformSettings() {
    val koinScope = currentKoinScope()
    // Keyed on the scope, so each lookup runs again only when the Koin scope changes, not on every
    // recomposition.
    val soundEffectsPlayer = remember(koinScope) { koinScope.get<SoundEffectsPlayer>() }
    val appState = remember(koinScope) { koinScope.get<AppState>() }
    val repository = remember(koinScope) { koinScope.get<RetroPlatformRepository>() }
    val settingsRepository = remember(koinScope) { koinScope.get<SettingsRepository>() }
    val manager = remember(koinScope) { koinScope.get<PlatformSettingsManager>() }
    val settingsState = settingsRepository.platformState.collectAsState()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Starts empty, so the content first composes with no platforms until the load below
    // completes.
    val platforms = remember { mutableStateOf(listOf<PlatformInfo>()) }

    // The Unit key runs this load once while the composable stays in composition.
    LaunchedEffect(Unit) {
        platforms.value = repository.loadPlatforms()
    }

    val platformOverridePicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri: Uri? ->
            uri?.let {
                scope.launch {
                    updateOverride(it, context, repository, platforms)
                }
            }
        }
    )

    SettingsCard(
        icon = Emoji.GlobeShowingAmericas,
        title = stringResource(R.string.settings_card_title_platforms),
    ) {
        PlatformSettingsContent(
            manager = manager,
            context = context,
            repository = repository,
            appState = appState,
            iconPickerLauncher = platformOverridePicker,
            settings = settingsState,
            platforms = platforms,
            soundEffectsPlayer = soundEffectsPlayer,
            coroutineScope = scope
        )
    }
}

private suspend fun updatePlatforms(
    repository: RetroPlatformRepository,
    platforms: MutableState<List<PlatformInfo>>,
    progress: (ProgressInfo) -> Unit
) {
    // A progress of NaN marks the step as having no known fraction while the refresh runs.
    progress(
        ProgressInfo(
            title = "Updating Platforms...",
            progress = Float.NaN
        )
    )
    try {
        val refreshed = repository.refreshPlatforms()
        // Reports the count the refresh returned, e.g. "Updated 12 Platforms" for twelve entries,
        // with progress at 1f.
        progress(
            ProgressInfo(
                title = "Updated ${refreshed.size} Platforms",
                progress = 1f
            )
        )
        // Writes the list on the main dispatcher, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            platforms.value = repository.loadPlatforms()
        }
    } catch (e: Exception) {
        // On failure no final progress is sent, so the last report stays the NaN one.
        e.printStackTrace()
        NotificationManager.showMessage("Failed to update platform database: ${e.message}")
    }
}

private suspend fun refreshPlatform(
    repository: RetroPlatformRepository,
    platform: PlatformInfo,
    platforms: MutableState<List<PlatformInfo>>
) {
    // Reloads the full list after syncing the single platform rather than replacing one entry.
    repository.syncPlatform(platform)
    platforms.value = repository.loadPlatforms()
}

private suspend fun updateOverride(
    uri: Uri,
    context: Context,
    repository: RetroPlatformRepository,
    platforms: MutableState<List<PlatformInfo>>
) {
    // The picked URI becomes a document file that the repository stores as the custom document
    // before the list is reloaded.
    val file = context.toDocumentFile(uri)
    repository.setCustomDocument(file)
    platforms.value = repository.loadPlatforms()
}
