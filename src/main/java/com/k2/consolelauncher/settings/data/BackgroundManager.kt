/*
 * Tracks the launcher's custom background, music and per-screen wallpaper files in state flows
 * that UI code can observe, filling each flow from app storage when constructed. Saving music or a
 * wallpaper removes the old file, copies the picked file into the "downloaded_media" or wallpaper
 * directory, publishes the new file and posts a notification. Music is found by scanning for the
 * first file with an allowed extension, while the background and wallpapers are looked up by a
 * fixed base name.
 */
package com.k2.consolelauncher.settings.data

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.deleteExisting
import com.k2.consolelauncher.core.domain.deleteFile
import com.k2.consolelauncher.core.domain.resolveFile
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.kodein.emoji.objects.music.MusicalNote

class BackgroundManager(
    private val context: Context,
    private val fileManager: FileManager,
) {
    private val backgroundFileFlow = MutableStateFlow<PlatformFile?>(null)
    val backgroundFileState: StateFlow<PlatformFile?> = backgroundFileFlow.asStateFlow()

    private val musicExtensions = listOf("mp3", "wav", "aac", "ogg", "m4a")

    private val musicFileFlow = MutableStateFlow<PlatformFile?>(null)
    val musicFileState: StateFlow<PlatformFile?> = musicFileFlow.asStateFlow()

    /**
     * Each ScreenWallpaperTarget entry gets its own flow, so getValue cannot fail for any target
     * passed in.
     */
    private val wallpaperFileFlows = ScreenWallpaperTarget.entries.associateWith { MutableStateFlow<PlatformFile?>(null) }
    private val wallpaperSetFlags = ScreenWallpaperTarget.entries.associateWith { MutableStateFlow(false) }

    /**
     * The loads run synchronously in the constructor, so the flows already hold what is on disk
     * before any observer reads them.
     */
    init {
        loadBackgroundFile()
        refreshMusicFile()
        loadWallpaperFiles()
    }

    fun loadBackgroundFile() {
        backgroundFileFlow.value = resolveFile(fileManager.directory("downloaded_media"), "background")
    }

    fun refreshMusicFile() {
        musicFileFlow.value = findMusicFile()
    }

    fun loadWallpaperFiles() {
        ScreenWallpaperTarget.entries.forEach { target ->
            wallpaperFileFlows.getValue(target).value = resolveFile(fileManager.wallpaperDirectory(), target.fileName)
            wallpaperSetFlags.getValue(target).value = true
        }
    }

    suspend fun deleteMusicFile() {
        // Only the file the flow last saw is deleted; the rescan that follows can then pick up
        // another leftover file with an allowed extension.
        musicFileFlow.value?.let { musicFile -> deleteFile(musicFile) }
        refreshMusicFile()
    }

    suspend fun saveCustomMusic(uri: Uri) {
        try {
            val source = PlatformFile(uri)
            // A disallowed extension makes check throw, which the catch below turns into the
            // failure message before anything is deleted.
            check(source.extension.lowercase() in musicExtensions)
            // The old file goes first so the first-match scan finds the new one; if the copy then
            // fails, no music file is left.
            findMusicFile()?.let { oldFile -> deleteFile(oldFile) }
            val dest = createFile(source.name, directory = fileManager.directory("downloaded_media"))
            source.copyTo(dest)
            NotificationManager.showNotification(Emoji.MusicalNote, context.getString(R.string.confirm_music_set, source.name))
            refreshMusicFile()
        } catch (e: Exception) {
            NotificationManager.showMessage(context.getString(R.string.music_set_failed))
        }
    }

    fun observeWallpaper(target: ScreenWallpaperTarget): StateFlow<PlatformFile?> {
        return wallpaperFileFlows.getValue(target).asStateFlow()
    }

    suspend fun setWallpaper(target: ScreenWallpaperTarget, file: PlatformFile) {
        wallpaperSetFlags.getValue(target).value = false
        replaceWallpaperFile(fileManager.wallpaperDirectory(), target.fileName, file) { newFile ->
            wallpaperFileFlows.getValue(target).value = newFile
        }
    }

    suspend fun replaceWallpaperFile(
        directory: PlatformFile,
        fileName: String,
        sourceFile: PlatformFile?,
        update: (PlatformFile?) -> Unit,
    ) {
        // A null source clears the wallpaper: observers get null, then the stored file is removed.
        if (sourceFile == null) {
            update(null)
            deleteExisting(directory, fileName)
            return
        }
        // A missing source returns without touching the stored file, the flow or notifications.
        if (!sourceFile.exists()) return

        // Observers drop the old file before it is deleted.
        update(null)
        deleteExisting(directory, fileName)
        // The destination keeps the source's extension, e.g. fileName "x" with source "photo.png"
        // gives "x.png", found again later by base name.
        val destFile = createFile("$fileName.${sourceFile.extension}", directory = directory)
        sourceFile.copyTo(destFile)
        withContext(Dispatchers.Main) {
            update(resolveFile(directory, fileName))
        }
        // This is reached only after the copy succeeds; copy errors propagate to the caller,
        // unlike in saveCustomMusic.
        NotificationManager.showNotification(Emoji.FramedPicture, context.getString(R.string.confirm_screen_wallpaper_set))
    }

    private fun findMusicFile(): PlatformFile? {
        val allowedExtensions = musicExtensions
        val musicDir = fileManager.directory("downloaded_media")
        // Only the first file with an allowed extension counts, and the comparison ignores
        // case, so "MP3" is matched.
        return musicDir.list().firstOrNull { it.extension.lowercase() in allowedExtensions }
    }

    companion object
}
