/*
 * Handles a file the user picked as a shortcut image. It rejects extensions outside
 * FileType.VISUAL, copies the file into a temp file named with the shortcut's prefix, and hands it
 * to ShortcutImageService.setImage, returning its result.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.getShortcutFilePrefix
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import java.util.Locale
import io.github.vinceglb.filekit.PlatformFile
import unnamed.copyTo
import unnamed.fileExtension

private class OnImageSelectedAction(
    private val scope: PlatformFile,
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
    private val type: ImageType
) {
    suspend fun run(): Any? {
        // Locale.ROOT keeps the lowercasing the same under every device locale.
        val ext = scope.fileExtension().lowercase(Locale.ROOT)

        if (ext !in FileType.VISUAL.extensions) {
            NotificationManager.showError(
                service.context.getString(R.string.unsupportedImageFormat, ext),
                NotificationDuration.Normal
            )
            // Rejected files return false before any temp file is made.
            return false
        }

        val tempFile = service.fileManager.createTempFile(
            getShortcutFilePrefix(entity.getId()), ".$ext"
        )

        // Video extensions pass isEdited = false; every other visual type passes true.
        val isNotVideo = ext !in FileType.VIDEO.extensions

        scope.copyTo(tempFile)

        return service.setImage(
            entity,
            tempFile,
            type,
            isEdited = isNotVideo
        )
    }
}
