package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.themes.data.IconPackImageList
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository

internal class ApplyMinimalImageAction(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
    private val force: Boolean,
) {
    /**
     * Downloads the icon-pack icon for the entity, stores it as its icon and fills the minimal art.
     * Returns false when no target resolves, when a custom icon exists and [force] is off,
     * or when the download yields nothing.
     */
    suspend operator fun invoke(): Boolean {
        val target = service.resolveImageTarget(entity) ?: return false
        val imageType = ImageType.Icon
        // The icon type is fixed, so only an existing custom icon blocks the download.
        val exists = service.hasCustomImage(target, imageType)
        // With force on, an existing custom icon is overwritten.
        if (exists && !force) return false
        val systemName = target.a
        // The icon address is built from the target's system name alone, so entities sharing a
        // system name share one icon.
        val slugName: String = ShortcutIconPackRepository.buildIconUrl(systemName, IconPackImageList.ICON)
        val fileType: List<String> = FileType.IMAGE.extensions
        // A null download result ends the action before anything is stored or the minimal art is
        // filled.
        val mediaFile =
            service.mediaDownloader.downloadMedia(
                slugName,
                fileType,
            ) ?: return false
        service.setImage(
            entity = entity,
            mediaFile = mediaFile,
            type = imageType,
            saveMedia = 2,
        )
        // Runs only after the icon has been set.
        service.applyMinimalArt(entity, target)
        return true
    }
}
