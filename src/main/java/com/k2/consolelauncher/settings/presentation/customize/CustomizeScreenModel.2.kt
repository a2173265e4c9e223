/*
 * Backs the customize settings screen. It exposes localized dropdown option lists, sets the
 * background image, and runs a bulk image search for shortcuts. onSearchImages reads the search
 * mode, image-role priorities and shortcut-type filter from SettingsRepository, picks matching
 * shortcuts from the index, and asks RetroScrapeService to search images for each one in turn on
 * the IO dispatcher. Progress is published through progressState, which this class writes only on
 * the main dispatcher and sets back to null after the run. searchJob lets at most one search run
 * at a time.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.ImageRolePrioritySettings
import com.k2.consolelauncher.settings.data.MediaDownloadCallback
import com.k2.consolelauncher.settings.data.MediaSearchMode
import com.k2.consolelauncher.settings.data.MediaSearchShortcutType
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomizeScreenModel(
    private val context: Context,
    private val backgroundManager: BackgroundManager,
    private val settingsRepository: SettingsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val retroScrapeService: RetroScrapeService,
) : ScreenModel {

    /**
     * One progress snapshot for the UI; a null progressState means no search progress is shown.
     */
    data class ImageSearchProgress(
        val message: String,
        val progress: Float, // 0.0 to 1.0
    )

    /**
     * Null while idle, non-null from the first entity until one second after the success message
     * is shown.
     */
    val progressState: MutableState<ImageSearchProgress?> = mutableStateOf(null)
    private var searchJob: Job? = null

    // HomeThemes values
    val homeThemeItems = listOf(
        DropdownItem(context.getString(R.string.theme_auto), 0),
        DropdownItem(context.getString(R.string.home_theme_solid_color), 1),
        DropdownItem(context.getString(R.string.home_theme_wallpaper), 2),
    )

    // SortType values
    val sortTypeItems = listOf(
        DropdownItem(context.getString(R.string.theme_auto), 0),
        DropdownItem(context.getString(R.string.sort_type_name_asc), 1),
        DropdownItem(context.getString(R.string.sort_type_name_desc), 2),
        DropdownItem(context.getString(R.string.sort_type_most_played), 3),
    )

    /**
     * Item values are the ShortcutViewType ordinals, so reordering that enum changes the value
     * each option carries.
     */
    val viewTypeItems = listOf(
        DropdownItem(context.getString(R.string.shortcut_view_tile), ShortcutViewType.Tile.ordinal),
        DropdownItem(
            context.getString(R.string.shortcut_view_poster),
            ShortcutViewType.Poster.ordinal
        ),
        DropdownItem(
            context.getString(R.string.shortcut_view_app_drawer),
            ShortcutViewType.AppDrawer.ordinal
        ),
        DropdownItem(
            context.getString(R.string.shortcut_view_banner),
            ShortcutViewType.Banner.ordinal
        ),
    )

    // ThemeMode values
    val themeModeItems = listOf(
        DropdownItem(
            context.getString(R.string.theme_mode_follow_system),
            0
        ),
        DropdownItem(context.getString(R.string.theme_mode_dark), 1),
        DropdownItem(context.getString(R.string.theme_mode_light), 2),
        DropdownItem(context.getString(R.string.theme_mode_black), 3),
        DropdownItem(context.getString(R.string.theme_mode_special), 4),
        DropdownItem(context.getString(R.string.theme_mode_environment), 5),
    )

    // FolderViewType values
    val folderViewItems = listOf(
        DropdownItem(context.getString(R.string.folder_grid), 0),
        DropdownItem(context.getString(R.string.folder_posters), 1),
        DropdownItem(context.getString(R.string.folder_banners), 2),
    )

    // IconShape values
    val iconShapeItems = listOf(
        DropdownItem(context.getString(R.string.shape_circle), 0),
        DropdownItem(context.getString(R.string.shape_rounded_square), 1),
        DropdownItem(context.getString(R.string.shape_square), 2),
        DropdownItem(context.getString(R.string.shape_squircle), 3),
        DropdownItem(context.getString(R.string.shape_teardrop), 4),
    )

    override fun onDispose() {
    }

    /**
     * Runs in screenModelScope, so the replacement stops if the screen model is disposed.
     */
    fun setBackground(uri: Uri?) {
        screenModelScope.launch { setBackgroundFile(uri) }
    }

    fun onSearchImages() {
        // A call while a search is still running is ignored; once the job finishes, a new search
        // can start.
        if (searchJob?.isActive == true) return

        searchJob = screenModelScope.launch(Dispatchers.IO) {
            val imageTypes = buildImageTypes(
                mode = settingsRepository.getMediaSearchMode().first(),
                settings = settingsRepository.getImageRolePrioritySettings().first()
            )
            val shortcutTypes = settingsRepository.getMediaSearchShortcutTypes().first()

            // Entities that fail the shortcut-type filter are left out of the total, so progress
            // counts only the shortcuts actually searched.
            val entities = indexRepository.allEntities.first().filter {
                shouldShowEntity(it, runtimeResolver.isGame(it), shortcutTypes)
            }
            // With no matching entities the loop never runs, so the division by total never
            // happens and the run goes straight to the success message.
            val total = entities.size
            var processed = 0

            // Progress is reported before each search: with 4 entities it reads 0, 0.25, 0.5 and
            // 0.75, then 1.0 on success.
            entities.forEach { entity ->
                updateProgress("Processing ${entity.label}...", processed / total.toFloat())

                retroScrapeService.searchImages(entity, imageTypes)

                processed++
            }
            updateProgress(context.getString(R.string.success), 1.0f)
            // Keeps the success message on screen for one second before it is cleared.
            coroutineScope {
                delay(1000)
            }
            withContext(Dispatchers.Main) {
                progressState.value = null
            }
        }
    }

    /**
     * Switches to the main dispatcher because the search loop runs on IO and progressState is UI
     * state.
     */
    private suspend fun updateProgress(message: String, progress: Float) {
        withContext(Dispatchers.Main) {
            progressState.value = ImageSearchProgress(message, progress)
        }
    }

    /**
     * A null isGame counts as not a game, so such app shortcuts are excluded. Entities that are
     * neither retro nor app entities are always excluded.
     */
    private fun shouldShowEntity(
        entity: ShortcutEntity, isGame: Boolean?, shortcutTypes: List<MediaSearchShortcutType>
    ): Boolean {
        return if (entity is RetroEntity) {
            shortcutTypes.contains(MediaSearchShortcutType.RetroGames)
        } else if (entity is AppEntity) {
            shortcutTypes.contains(MediaSearchShortcutType.AndroidGames) && isGame == true
        } else {
            false
        }
    }

    /**
     * ANY keeps only the first prioritized type of each role, BOTH keeps every prioritized type.
     * For example, if role A lists [X, Y] and role B lists [Y, Z], ANY gives [X, Y] and BOTH gives
     * [X, Y, Z]. distinct keeps the first occurrence of each type.
     */
    private fun buildImageTypes(
        mode: MediaSearchMode,
        settings: ImageRolePrioritySettings
    ): List<ImageType> {
        return when(mode) {
            MediaSearchMode.ANY -> ImageRole.entries.mapNotNull { settings.prioritizedTypes(it).firstOrNull() }.distinct()
            MediaSearchMode.BOTH -> ImageRole.entries.flatMap { settings.prioritizedTypes(it) }.distinct()
        }
    }

    /**
     * Inside apply, fileManager, replaceWallpaperFile and the this passed to MediaDownloadCallback
     * all refer to backgroundManager. A null uri is passed on as a null file.
     */
    private suspend fun setBackgroundFile(uri: Uri?) = backgroundManager.apply {
        val file = fileManager.getFile("downloaded_media")
        replaceWallpaperFile(file, "background", uri?.let { PlatformFile(it) }, MediaDownloadCallback(this, 0))
    }

    companion object
}
