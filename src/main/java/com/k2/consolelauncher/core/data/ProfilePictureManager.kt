/*
 * Keeps a single profile picture as a file in the "profile_picture" folder resolved through
 * FileManager, and exposes it as Compose state. On construction the folder is scanned, and the
 * first non-directory file with an image extension becomes the current picture. Setting a picture
 * checks the extension, empties the folder, copies the chosen file in under a random name and
 * publishes the copy on the main dispatcher. If the chosen file already sits in the folder, the
 * other entries are deleted and that file is reused. Clearing deletes all entries and sets the
 * state to null.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.isSameFile
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.FileType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list

class ProfilePictureManager(
    private val context: Context,
    private val fileManager: FileManager
) {
    /**
     * Mutable backing state, changed only inside this class; callers read it through the read-only
     * State view.
     */
    private val _profilePicture = mutableStateOf<PlatformFile?>(null)

    /** The current picture, or null when none is set. */
    val profilePictureFile: State<PlatformFile?> get() = _profilePicture

    init {
        loadProfilePicture()
    }

    fun loadProfilePicture() {
        val folder = fileManager.resolveInBase("profile_picture")
        // Any exception while listing yields null, so a missing or unreadable folder reads as no
        // picture.
        val existing = try {
            folder.list().asSequence()
                .filter { file -> !file.isDirectory() }
                .filter { file -> file.extension.lowercase() in FileType.IMAGE.extensions }
                .firstOrNull()
        } catch (_: Exception) {
            null
        }
        _profilePicture.value = existing
    }
    /**
     * Returns false only for an unsupported extension, after an error notification; reusing a
     * stored file returns true without copying or notifying.
     */
    suspend fun setManualProfilePicture(file: PlatformFile): Boolean = withContext(Dispatchers.IO){
        val extension = file.extension.lowercase()
        val validExtensions = FileType.IMAGE.extensions

        if (extension !in validExtensions) {
            NotificationManager.showError(
                context.getString(R.string.unsupported_format, extension),
                NotificationDuration.Normal
            )
            return@withContext false
        }
        val profileDir = fileManager.resolveInBase("profile_picture")
        // Catches a chosen file that is already stored, so it is kept rather than deleted before
        // it could be copied.
        val alreadyEnabled = profileDir.list().firstOrNull { isSameFile(file, it) }
        if (alreadyEnabled != null) {
            clearManualProfilePictureInternal(keep = alreadyEnabled)
            withContext(Dispatchers.Main) {
                _profilePicture.value = alreadyEnabled
            }
            return@withContext true
        }
        // Emptying the folder first leaves the new copy as its only entry, which the first-match
        // scan in loadProfilePicture relies on.
        clearManualProfilePictureInternal(keep = null)

        val newName = "profile_picture_${UUID.randomUUID()}.$extension"
        val copy: PlatformFile = createChildFile(newName, null, fileManager.resolveInBase("profile_picture"))
        file.copyTo(copy)

        withContext(Dispatchers.Main) {
            _profilePicture.value = copy
        }
        NotificationManager.show(
            NotificationIcon.Image,
            context.getString(R.string.profile_picture_set)
        )
        return@withContext true
    }

    suspend fun clearManualProfilePicture() = withContext(Dispatchers.IO){
        clearManualProfilePictureInternal(keep = null)
        withContext(Dispatchers.Main) {
            _profilePicture.value = null
        }
    }
    /**
     * Deletes every folder entry not matching keep, including nested directories; a null keep
     * removes everything.
     */
    private suspend fun clearManualProfilePictureInternal(keep: PlatformFile?) {
        // Deletes directory contents depth-first before the entry itself
        suspend fun clearRecursively(file: PlatformFile) {
            if (file.isDirectory()) {
                file.list().forEach { clearRecursively(it) }
            }
            safeDelete(file)
        }

        val oldFiles = fileManager.resolveInBase("profile_picture")
            .list()
            .filter { keep == null || !isSameFile(it, keep) }
        oldFiles.forEach { clearRecursively(it) }
    }

    companion object
}
