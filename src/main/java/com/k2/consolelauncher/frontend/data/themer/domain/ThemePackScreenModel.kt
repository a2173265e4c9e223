/*
 * Backs an icon pack screen: it loads the available packs once into Compose state, reports how
 * many game and platform images a pack could supply, and applies a pack by saving its matching
 * icons, posters and banners onto shortcuts. Loading and applying run in screenModelScope on the
 * IO dispatcher, and Compose state is written back on Main. Applying shows one notification when
 * it starts and another after every shortcut has been processed.
 */
package com.k2.consolelauncher.frontend.data.themer.domain

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.resolveFile
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.themes.data.IconPack
import com.k2.consolelauncher.themes.data.IconPackImageList
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.emoji.Emoji
import org.kodein.emoji.symbols.av_symbol.DownwardsButton
import org.kodein.emoji.symbols.other_symbol.CheckMarkButton

class ThemePackScreenModel(
    private val sfx: SoundEffectsPlayer,
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService,
    private val runtimeResolver: ShortcutRuntimeResolver,
    val themeRepository: ShortcutIconPackRepository
) : ScreenModel {
    /**
     * Filled only by onIconPackSelectorLaunched; being non-empty is what stops a second load.
     */
    val iconPacks = mutableStateListOf<IconPack>()
    val isLoading = mutableStateOf(false)

    /**
     * Counts only apps whose runtime resolution reports available, using an empty SimpleMetadata
     * when none is stored. Apps without an image target path drop out of both numbers. For
     * example, 10 available apps with 8 paths, of which the pack covers 5, give "5/8".
     */
    suspend fun getGameImageAvailableRatio(pack: IconPack): String {
        val apps = indexRepository.getApps().filterIsInstance<AppEntity>()
        val metadataMap = indexRepository.getMetadataByShortcut()
        val availableApps = apps.filter { app ->
            val metadata = metadataMap[ShortcutId.of(app.id)] ?: SimpleMetadata()
            runtimeResolver.resolve(app, metadata).available == true
        }
        val allImagePaths = availableApps.mapNotNull { imageService.getImageTargetInfo(it)?.path }
        return pack.countImages(allImagePaths).toString() + "/" + allImagePaths.size.toString()
    }

    /**
     * Same ratio as for games, but every platform is counted, with no availability filter.
     */
    suspend fun getPlatformImageAvailableRatio(pack: IconPack): String {
        val platforms = indexRepository.getPlatforms()
        val allImagePaths = platforms.mapNotNull { imageService.getImageTargetInfo(it)?.path }
        return pack.countImages(allImagePaths).toString() + "/" + allImagePaths.size.toString()
    }

    fun onApplyIconPack(pack: IconPack, context: Context) {
        sfx.play()
        NotificationManager.showNotification(
            iconText = Emoji.DownwardsButton,
            text = context.getString(R.string.replacing_all_logos, pack.name)
        )
        // The start notification is already shown before this coroutine begins, so the user gets
        // feedback at once.
        screenModelScope.launch(Dispatchers.IO) {
            val shortcuts = indexRepository.getShortcuts()
            // The label lets a shortcut with no image target skip to the next shortcut.
            shortcuts.forEach shortcutLoop@{ shortcut ->
                val imageTargetInfo = imageService.getImageTargetInfo(shortcut) ?: return@shortcutLoop
                // Each image list is tried on its own: a missing image or file for one list skips
                // only that list. allowOverwrite replaces images the shortcut already has.
                IconPackImageList.entries.forEach { imageList ->
                    val foundImage =
                        pack.findImagePath(imageTargetInfo.path, imageList) ?: return@forEach
                    // Resolves the pack's path to an existing file with one of the image
                    // extensions; null means no usable file.
                    val path = resolveFile(foundImage, FileType.IMAGE.extensions) ?: return@forEach
                    imageService.saveImage(
                        shortcut,
                        path,
                        when (imageList) {
                            IconPackImageList.ICONS -> ImageType.Icon
                            IconPackImageList.POSTERS -> ImageType.Poster
                            IconPackImageList.BANNERS -> ImageType.Banner
                        },
                        allowOverwrite = true
                    )
                }
            }
            NotificationManager.showNotification(
                iconText = Emoji.CheckMarkButton,
                text = context.getString(R.string.completed_replacing_all_logos, pack.name)
            )
        }
    }

    fun onIconPackSelectorLaunched(context: Context) {
        // Packs load once per model. A failed load leaves the list empty, so the next launch tries
        // again.
        if (iconPacks.isNotEmpty()) return
        screenModelScope.launch(Dispatchers.IO) {
            // isLoading is Compose state, so it is set on Main while the load itself stays on IO.
            withContext(Dispatchers.Main) {
                isLoading.value = true
            }
            themeRepository.loadIconPacks()
            // Read only after loadIconPacks returns, so it holds that load's result.
            val iconPacks = themeRepository.iconPacks.value

            withContext(Dispatchers.Main) {
                isLoading.value = false
            }

            // isLoading was already cleared above, so an empty result only shows the message and
            // adds nothing.
            if (iconPacks.isEmpty()) {
                NotificationManager.showMessage(context.getString(R.string.cannot_load_logo_pack))
                return@launch
            }

            withContext(Dispatchers.Main) {
                this@ThemePackScreenModel.iconPacks.addAll(iconPacks)
            }
        }
    }

    /**
     * Clears platform icons by saving a null source with overwrite, and only for platforms that
     * currently have an icon.
     */
    private fun onEraseIconPack(context: Context) {
        screenModelScope.launch(Dispatchers.IO) {
            val platforms = indexRepository.getPlatforms()
            platforms.forEach { platform ->
                if (imageService.findImage(platform, ImageType.Icon) != null) {
                    imageService.saveImage(
                        shortcut = platform,
                        imageSource = null,
                        imageType = ImageType.Icon,
                        allowOverwrite = true
                    )
                }
            }
            withContext(Dispatchers.Main) {
                NotificationManager.showNotification(
                    iconText = Emoji.CheckMarkButton,
                    text = context.getString(R.string.logos_cleared)
                )
            }
        }
    }

    /**
     * screenModelScope is cancelled by Voyager on dispose, so there is nothing extra to release.
     */
    override fun onDispose() {
        // Do nothing
    }
}
