/*
 * Backs an icon-pack picker by loading the pack catalog into a StateFlow, computing coverage
 * ratios per pack and installing a chosen pack. The UI observes state. onIconPackSelectorLaunched
 * fills loadedIconPacks from the theme repository. The two suspend ratio functions build
 * "known/total" strings for game apps and for platform entries. applyIconPack sends notifications,
 * downloads the pack in viewModelScope and, on success, writes the pack name into the appearance
 * settings. Background work runs on the injected ioDispatcher, which defaults to Dispatchers.IO.
 */
package com.k2.consolelauncher.frontend.data.themer.domain

import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutIconPackDownloader
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.themes.data.IconPack
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemePackViewModel(
    val soundEffects: SoundEffectsPlayer,
    val indexRepository: ShortcutIndexRepository,
    val imageService: ShortcutImageService,
    val runtimeResolver: ShortcutRuntimeResolver,
    val themeRepository: ShortcutIconPackRepository,
    val notifications: NotificationDispatcher,
    val strings: StringResolver,
    val iconPackDownloader: ShortcutIconPackDownloader,
    val appearanceSettings: AppearanceSettingsRepository,
    val markExternalLaunch: () -> Unit,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Only this class writes the state. Each update copies the current value, so fields not named
     * in copy keep their values.
     */
    private val mutableState = MutableStateFlow(ThemePackState())
    val state: StateFlow<ThemePackState> = mutableState.asStateFlow()

    /**
     * Reports how many of the installed games' image ids the pack covers, as "covered/total".
     * Entities that are not AppEntity are dropped, and apps without stored metadata are resolved
     * against a default SimpleMetadata. An isGame of null counts as not a game. Example: 5 games,
     * 4 of them with an image id, and 3 of those known to the pack, gives "3/4".
     */
    suspend fun loadGameImageAvailableRatio(pack: IconPack): String = withContext(ioDispatcher) {
        try {
            val apps = indexRepository.currentAppEntities().filterIsInstance<AppEntity>()
            val ids = apps.map { ShortcutId.of(it.id) }.toSet()
            val metadata = indexRepository.metadataByIds(ids)
            val gameApps = apps.filter { app ->
                val meta = metadata[ShortcutId.of(app.id)] ?: SimpleMetadata()
                val resolved = runtimeResolver.resolve(app, meta)
                resolved.isGame == true
            }
            // Games without image target info or without an image id are left out of the total as
            // well as the count.
            val keys = gameApps.mapNotNullTo(ArrayList()) { imageService.getImageTargetInfo(it)?.imageId }
            val count = pack.countKnownIcons(keys)
            "$count/${keys.size}"
        } catch (e: Exception) {
            // Any failure while counting is reported as an empty ratio
            "0/0"
        }
    }

    /**
     * Gives the same ratio for platform entities, with no game filter. When there are no keys, the
     * total is 0.
     */
    suspend fun loadPlatformImageAvailableRatio(pack: IconPack): String = withContext(ioDispatcher) {
        try {
            val platformApps = indexRepository.currentPlatformEntities()
            val keys = platformApps.mapNotNullTo(ArrayList()) { app -> imageService.getImageTargetInfo(app)?.imageId }
            val count = pack.countKnownIcons(keys)
            "$count/${keys.size}"
        } catch (e: Exception) {
            "0/0"
        }
    }

    fun applyIconPack(pack: IconPack) {
        soundEffects.playButton()
        // The downloading notice is sent before the download starts, so it shows even if the
        // download later fails.
        notifications.onNotification(NotificationIcon.Download, strings.format(pack.name, id = R.string.notify_icon_pack_downloading))
        viewModelScope.launch(ioDispatcher) {
            // The pack name is stored as the selection, and the success notification sent, only
            // when the download reports success.
            val ok = iconPackDownloader.applyIconPack(pack, null)
            if (ok) {
                // Settings are updated through a transform of the current value, so other
                // appearance fields are kept.
                appearanceSettings.updateSettings { it.copy(iconPack = pack.name) }
                notifications.onNotification(NotificationIcon.Success, strings.format(pack.name, id = R.string.notify_icon_pack_installed))
            }
        }
    }

    /** Opens the themes folder of the pack repository in the browser (the grid's get-more button). */
    fun openIconPackSource(uriHandler: UriHandler) {
        soundEffects.playButton()
        markExternalLaunch()
        uriHandler.openUri("https://repo.example/launcher/tree/main/themes")
    }

    fun onIconPackSelectorLaunched() {
        // Once packs are held, this guard stops any further catalog fetch. An empty result leaves
        // the list empty, so the next launch fetches again.
        if (mutableState.value.loadedIconPacks.isNotEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            mutableState.value = mutableState.value.copy(isLoading = true)
            themeRepository.refreshCatalog()
            // The packs are read from the repository's packs flow after refreshCatalog returns,
            // not from a return value.
            val loaded = themeRepository.packs.value
            // isLoading is cleared on both outcomes before the result is handled.
            mutableState.value = mutableState.value.copy(isLoading = false)
            if (loaded.isEmpty()) {
                notifications.showError(strings.get(R.string.no_theme_registries_configured))
            } else {
                mutableState.value = mutableState.value.copy(loadedIconPacks = loaded)
            }
        }
    }
}
