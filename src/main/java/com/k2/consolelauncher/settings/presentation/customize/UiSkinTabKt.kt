/*
 * Shows the available UI skin packs as a grid of preview cards and lets the user switch to one of
 * them. The repository, downloader and settings flows drive recomposition: the saved appearance
 * marks the selected card, and the downloader's current pack id marks the card that is busy. A
 * click queues a background job that downloads the pack if needed, saves the choice, adjusts the
 * per-screen highlight settings and then reports completion. While the pack list is loading, a
 * spinner is shown instead of the grid.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.model.ScreenSettings
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.themes.data.UiSkinRepository
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.computer.FloppyDisk
import org.koin.compose.currentKoinScope

/**
 * Puts the pack's preview image into the shared theme-pack card, so UI skins look and behave like
 * the other pack tabs.
 */
@Composable
fun UiSkinPackItem(
    title: String,
    previewUrl: String,
    selected: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    ThemePackPreviewCard(title, selected, isLoading, onClick) {
        PackPreviewImage(previewUrl)
    }
}

@Composable
fun UiSkinTabContent() {
    val scope = currentKoinScope()
    // Each dependency is keyed on the Koin scope, so it is looked up once per scope rather than on
    // every recomposition.
    val settingsRepository = remember(scope) { scope.get<SettingsRepository>() }
    val uiSkinRepository = remember(scope) { scope.get<UiSkinRepository>() }
    val uiSkinDownloader = remember(scope) { scope.get<UiSkinDownloader>() }
    // Each collected flow triggers a recomposition when it emits, so the selection, list and busy
    // marker stay current.
    val appearance by settingsRepository.appearanceFlow.collectAsState()
    val uiSkinPacks by uiSkinRepository.packOptions.collectAsState()
    val isLoading by uiSkinRepository.isLoading.collectAsState()
    val currentUiSkinPackId by uiSkinDownloader.currentPackIdFlow.collectAsState()
    // The saved value and every pack id pass through the same normalization before being compared,
    // so equal ids match even if their raw text differs in the ways normalizeText handles.
    val normalizedSelectedUiSkin = UiSkinRepository.normalizeText(appearance.uiSkinPack)

    // The Unit key runs this once when the tab enters composition; recompositions do not start
    // another refresh.
    LaunchedEffect(Unit) {
        uiSkinRepository.refreshIfNeeded()
    }

    // The early return means the grid is not built at all until loading ends.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // Adaptive columns fit as many cells as the width allows, each at least percentage(25) wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(percentage(25).toDp()),
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.spacing()),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing())
    ) {
        items(uiSkinPacks) { pack ->
            val previewUrl = remember(pack.id) {
                // Keyed on the pack id, so the URL is rebuilt only when the item at this position
                // holds a different pack.
                uiSkinRepository.getPackUrl(pack.id)
            }
            val normalizedPackId = UiSkinRepository.normalizeText(pack.id)
            // The strings are resolved here because stringResource works only during composition,
            // not inside the click handler or the queued job.
            val selectTitle = stringResource(
                R.string.ui_skin_select_procedure_title,
                pack.name
            )
            val downloadErrorToast = stringResource(
                R.string.ui_skin_download_error_toast,
                normalizedPackId
            )
            val packSelectedToast = stringResource(
                R.string.ui_skin_pack_selected_toast,
                pack.name
            )

            // Two cards can differ here: one card can show the saved skin while another shows the
            // pack the downloader is fetching right now.
            UiSkinPackItem(
                title = pack.name,
                previewUrl = previewUrl,
                selected = normalizedSelectedUiSkin == normalizedPackId,
                isLoading = currentUiSkinPackId == normalizedPackId,
                onClick = {
                    Log.d(
                        "UiSkinTab",
                        "UI skin pack selected='${pack.id}', normalized='${normalizedPackId}'"
                    )
                    NotificationManager.enqueueJob(
                        emoji = Emoji.FloppyDisk,
                        title = selectTitle
                    ) { onProgress ->
                        // An empty id is the built-in skin and needs no download.
                        if (normalizedPackId.isNotEmpty()) {
                            // The downloader's progress messages are wrapped as ProgressInfo and
                            // passed to the job's own progress callback.
                            val ready = uiSkinDownloader.ensurePackDownloaded(
                                packId = normalizedPackId,
                                onProgress = { message, progress ->
                                    onProgress(ProgressInfo(message, progress))
                                }
                            )
                            // A failed download ends the job before any setting is written, so the
                            // previously saved skin stays in effect.
                            if (!ready) {
                                NotificationManager.showMessage(downloadErrorToast)
                                return@enqueueJob
                            }
                        }

                        // The appearance is saved before the screen settings, and it is saved
                        // whichever branch the screen-settings update then takes.
                        settingsRepository.updateAppearance {
                            it.copy(uiSkinPack = normalizedPackId)
                        }
                        // The built-in skin restores backgrounds and highlights; an available pack hides the focus highlight.
                        settingsRepository.updateScreenSettings { screenSettings ->
                            if (normalizedPackId.isEmpty()) {
                                ScreenSettings.create(
                                    home = screenSettings.home.copy(
                                        showShortcutBackgroundColor = true,
                                        showFocusHighlight = true
                                    ),
                                    drawer = screenSettings.drawer.copy(
                                        showShortcutBackgroundColor = true,
                                        showFocusHighlight = true
                                    ),
                                    folder = screenSettings.folder.copy(
                                        showShortcutBackgroundColor = true,
                                        showFocusHighlight = true
                                    )
                                )
                            } else if (uiSkinRepository.isPackAvailable(normalizedPackId)) {
                                // All three screens receive the same change, so home, drawer and
                                // folder stay consistent with each other.
                                ScreenSettings.create(
                                    home = screenSettings.home.copy(
                                        showFocusHighlight = false
                                    ),
                                    drawer = screenSettings.drawer.copy(
                                        showFocusHighlight = false
                                    ),
                                    folder = screenSettings.folder.copy(
                                        showFocusHighlight = false
                                    )
                                )
                            } else {
                                // If the pack is not reported available, the screen settings are
                                // kept as they are, even though the pack id was already saved
                                // above.
                                screenSettings
                            }
                        }
                        Log.d(
                            "UiSkinTab",
                            "UI skin pack persisted uiSkinPack='$normalizedPackId'"
                        )
                        // A progress value of 1f with the confirmation text is sent only after
                        // both settings updates have run.
                        onProgress(ProgressInfo(packSelectedToast, 1f))
                    }
                }
            )
        }
    }
}
