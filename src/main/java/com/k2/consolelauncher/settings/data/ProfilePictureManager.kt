/*
 * Keeps one user-chosen profile picture as a copy in the app's "profile_picture" directory and
 * exposes it to Compose through a MutableState. Construction scans that directory for an existing
 * picture. Setting a picture checks its extension, empties the directory, copies the file under a
 * new name and publishes it. Clearing empties the directory and publishes null.
 */
package com.k2.consolelauncher.settings.data

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.deleteFile
import com.k2.consolelauncher.core.domain.toPlatformFile
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.isRegularFile
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture

class ProfilePictureManager(
    private val context: Context,
    private val fileManager: FileManager
) {
    /**
     * Null means no picture was found, or it was cleared. The suspend functions write it on Main,
     * but loadProfilePicture writes it on whichever thread calls it.
     */
    val profilePictureFile: MutableState<PlatformFile?> = mutableStateOf(null)

    init {
        loadProfilePicture()
    }

    private suspend fun clearManualProfilePictureInternal() {
        val src = fileManager.getDirectory("profile_picture")
        // Removes every entry in the directory, not only files with the profile_picture_ prefix.
        src.list().forEach { entry ->
            entry.clearRecursively()
        }
    }

    private suspend fun PlatformFile.clearRecursively() {
        // Delete all children first if this is a directory
        if (this.isDirectory()) {
            this.list().forEach { it.clearRecursively() }
        }
        // Delete the file or the now-empty directory
        this.deleteFile()
    }

    suspend fun clearManualProfilePicture() {
        withContext(Dispatchers.IO) {
            clearManualProfilePictureInternal()
            withContext(Dispatchers.Main) {
                profilePictureFile.value = null
            }
        }
    }

    fun loadProfilePicture() {
        val src = fileManager.getDirectory("profile_picture")
        // If several matching files exist, only the first one in listing order is used. Any
        // exception while listing leaves the state null.
        val file = try {
            src.list()
                .asSequence()
                .filter { it.isRegularFile() }
                .filter { it.name.startsWith("profile_picture_") }
                .firstOrNull()
        } catch (e: Exception) {
            null
        }
        profilePictureFile.value = file
    }

    suspend fun setManualProfilePicture(file: PlatformFile): Boolean {
        return withContext(Dispatchers.IO) {
            // Lowercased so that, for example, PHOTO.PNG yields png and matches the same way as
            // photo.png.
            val ext = file.extension.lowercase()
            if (ext !in FileType.IMAGE.extensions) {
                NotificationManager.showMessage(
                    context.getString(
                        R.string.notif_invalid_image_format,
                        ext
                    )
                )
                return@withContext false
            }

            // Clear existing profile pictures
            clearManualProfilePictureInternal()

            // A random UUID gives each copy a new name and keeps the prefix that
            // loadProfilePicture filters on.
            val name = "profile_picture_${UUID.randomUUID()}.$ext"
            val destFile = name.toPlatformFile(null, fileManager.getDirectory("profile_picture"))
            file.copyTo(destFile)

            withContext(Dispatchers.Main) {
                profilePictureFile.value = destFile
            }
            NotificationManager.showNotification(
                Emoji.FramedPicture,
                context.getString(R.string.notif_pfp_set),
            )
            return@withContext true
        }
    }
}
