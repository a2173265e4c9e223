package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaLayouts
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.data.PlatformFileMediaSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gateway for shortcut media operations.
 */
interface ShortcutMediaGateway {
    /**
     * Shows [message] to the user.
     */
    fun showMessage(message: String)
    fun shortcutData(id: String): Flow<ShortcutData?>
    /**
     * Both settings holders are exposed, so implementations must supply them.
     */
    val settingsFlowForObserve: StateFlow<ArtworkSettings>
    fun mediaSettings(): StateFlow<MediaLayouts>
    /**
     * Manual assignment reports its outcome as a ManualSetResult rather than a Boolean.
     */
    suspend fun setManual(entity: ShortcutEntity, source: PlatformFileMediaSource): ManualSetResult
    suspend fun copyImage(entity: ShortcutEntity, fromType: ImageType, toType: ImageType): Boolean
    suspend fun isIconComposed(entity: ShortcutEntity): Boolean
    suspend fun loadMediaImages(data: ShortcutData, sources: ScraperSources, query: String): MediaSearchResult?
    fun scrapeAll(entity: ShortcutEntity, name: String)
    /**
     * [version] is part of the image cache key, so a raised version loads the image again.
     */
    suspend fun customImageModel(data: ShortcutData, type: ImageType, version: Int): Any?
    suspend fun saveComposedIcon(entity: ShortcutEntity, tintColor: Int): Boolean
    suspend fun gameFileArtTypes(data: ShortcutData): Set<ImageType>
    suspend fun removeManual(entity: ShortcutEntity): Boolean
    suspend fun manualUri(entity: ShortcutEntity): String?
    suspend fun removeImage(entity: ShortcutEntity, type: ImageType)
    suspend fun removeAllImages(entity: ShortcutEntity)
    suspend fun downloadMedia(downloadKey: String, directUrls: List<String>): ShortcutMediaSource?
    suspend fun setImage(entity: ShortcutEntity, source: ShortcutMediaSource, type: ImageType): Boolean
}
