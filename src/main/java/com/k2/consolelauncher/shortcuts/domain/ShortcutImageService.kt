package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.convertImageToCL
import com.k2.consolelauncher.core.domain.createFileUsing
import com.k2.consolelauncher.core.domain.isPathWithin
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository

import java.util.Locale

import unnamed.CrashReporter
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.StorageFile
import unnamed.copyTo
import unnamed.exists
import unnamed.extension
import unnamed.path

/**
 * Manages saving and clearing custom artwork images tied to each shortcut entity.
 */
class ShortcutImageService(
    private val customImageRepository: CustomImageRepository,
    private val fileManager: FileManager,
) {

    /**
     * Saves [sourceFile] as custom artwork for [shortcutEntity] + [imageType].
     * A null [sourceFile] clears the custom image instead.
     */
    suspend fun setImage(
        shortcutEntity: ShortcutEntity,
        sourceFile: StorageFile?,
        imageType: ImageType,
        convertImage: Boolean,
        batcher: ScrapeMetadataBatcher? = null,
        diskSize: Int? = null,
    ): Boolean {
        val target = resolveImageTarget(shortcutEntity) ?: return false
        val imageName = target.imageName
        val shortcutId = target.shortcutId

        // Read before any change so the old file can still be found and removed.
        val previousImageUri = customImageRepository.resolveImageUri(imageName, shortcutId, imageType)

        if (sourceFile == null) {
            // No new file: drop the previous image and clear its record.
            if (previousImageUri != null &&
                customImageRepository.canDeleteImage(imageName, shortcutId, imageType, previousImageUri)
            ) {
                previousImageUri.safeDelete()
            }
            customImageRepository.clearImage(imageName, shortcutId, imageType)
            updateImageModel(shortcutEntity, imageType, null)
            saveScrapeMetadata(shortcutEntity.id, null)
            // Clearing reports success even when no previous image existed.
            return true
        }

        val destDir = fileManager.getImageFile(imageType, shortcutId)
        if (!sourceFile.exists()) {
            ClLog.warn(LogCategory.Storage, "ShortcutImageService", "setImage: source file no longer exists, skipping copy for entity ${shortcutEntity.id}", null)
            // Nothing is copied or cleared, and the previous image stays registered.
            return false
        }

        // Files already in the temp folder skip the staging copy.
        val tempFile = if (isPathWithin(sourceFile, fileManager.tempFolder)) {
            null
        } else {
            copyToStaging(shortcutEntity, sourceFile)
        }
        // From here stagedSource is either the staging copy or, for a file already in the temp
        // folder, the caller's own file.
        val stagedSource = tempFile ?: sourceFile

        return try {
            // Lowercased only for the video lookup; the saved name keeps the source's original
            // extension case.
            val ext = stagedSource.extension.lowercase(Locale.ROOT)
            val isRawVideo = FileType.VIDEO.extensions.contains(ext)
            val savedFile = if (stagedSource.extension.equals("gif", ignoreCase = true) || isRawVideo || !convertImage) {
                // GIFs and videos are never converted.
                val newFile = createFileUsing(destDir, "$imageName.${stagedSource.extension}", null, true) { }
                stagedSource.copyTo(newFile)
                newFile.stampContentVersion()
                // This deletes the staging copy, or the caller's file when it was already in the
                // temp folder.
                stagedSource.safeDelete()
                newFile
            } else {
                val converted = convertImageToCL(stagedSource, imageType)
                val newFile = createFileUsing(destDir, "$imageName.${converted.extension}", null, true) { }
                converted.copyTo(newFile)
                newFile.stampContentVersion()
                stagedSource.safeDelete()
                // The converted output is a separate file and must be removed as well as the
                // staged source.
                converted.safeDelete()
                newFile
            }

            // An old file with a different path is deleted only after the new one is registered.
            var deletePrevious = false
            // Skip the delete when the new file landed on the old path, since deleting that path
            // would remove the image just saved.
            if (previousImageUri != null && previousImageUri.path != savedFile.path) {
                // Deletability is checked before saveImageFile changes the record, so it is judged
                // against the old registration.
                deletePrevious = customImageRepository.canDeleteImage(imageName, shortcutId, imageType, previousImageUri)
            }
            customImageRepository.saveImageFile(imageName, shortcutId, imageType, savedFile)
            if (deletePrevious && previousImageUri != null) {
                // The old file goes only after saveImageFile returns; if saving throws, the old
                // image stays on disk.
                previousImageUri.safeDelete()
            }

            updateImageModel(shortcutEntity, imageType, diskSize)
            saveScrapeMetadata(shortcutEntity.id, batcher)
            true
        } catch (e: Exception) {
            ClLog.error(LogCategory.Storage, LogLevel.Error, "ShortcutImageService", "Error saving image for entity ${shortcutEntity.id}, imageType: $imageType", e)
            CrashReporter.getInstance().recordException(e)
            // tempFile is null when no staging copy was made, so a source in the temp folder is
            // not deleted here.
            tempFile?.safeDelete()
            false
        }
    }

}
