package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.data.PlatformFileMediaSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gateway for shortcut media operations.
 */
interface ShortcutMediaGateway {
    /**
     * Both settings holders are exposed as properties, so implementations must supply them.
     */
    val mediaSettings: StateFlow
    /**
     * Several queries default to false, null or an empty list, so an implementation that leaves
     * them out reports no media instead of failing.
     */
    suspend fun hasMedia(entity: ShortcutEntity): Boolean = false
    fun loadMediaSource(path: String): Flow
    suspend fun findArtwork(entity: ShortcutEntity): ArtworkFiles? = null
    fun deleteMediaFor(path: String)
    suspend fun clearMediaAt(entity: ShortcutEntity, index: Int): Boolean = false
    val mediaStore: StateFlow
    suspend fun syncMedia(entity: ShortcutEntity): ShortcutData?
    suspend fun hasArtwork(entity: ShortcutEntity?): Boolean = false
    /**
     * Manual media assignment reports its outcome as a ManualSetResult rather than a Boolean.
     */
    suspend fun applyMediaSource(entity: ShortcutEntity?, source: ShortcutMediaSource, destType: ImageType): ManualSetResult
    suspend fun saveMediaList(
        originalPath: String,
        mediaList: List<String>
    ): Boolean

    suspend fun copyImage(
        entity: ShortcutEntity,
        sourceType: ImageType,
        destType: ImageType,
    ): Boolean =false

    /**
     * The file import default returns Failed, so callers must handle it even when the method is
     * not overridden.
     */
    suspend fun importFromFile(entity: ShortcutEntity, source: PlatformFileMediaSource): ManualSetResult =ManualSetResult.Failed
    suspend fun fetchImage(entity: ShortcutEntity, type: ImageType): ImageFetchResult
    /**
     * videoIndex picks which of several entries to download for the given image type.
     */
    suspend fun downloadImage(data: ShortcutData, imageType: ImageType, videoIndex: Int): ImageFetchResult
    suspend fun scrapeMedia(data: ShortcutData, selectedSources: ScraperSources, query: String): ImageFetchResult
    suspend fun scanMedia(data: ShortcutData): List<String> = emptyList()
    /**
     * Unlike most members this is neither suspending nor result-returning, so callers get no
     * confirmation that the path was stored.
     */
    fun setMediaPath(entity: ShortcutEntity, path: String)
}
