/*
 * Keeps the launcher's wallpapers and custom music in a downloaded-media folder under the file
 * manager's base, and publishes them as state flows. Each wallpaper slot has a user file and a
 * theme file, and refreshWallpaperFlows merges the two into the slot state that slotFlow exposes.
 * The setters clear the old copy first, then copy the picked file into the folder and refresh the
 * flows. The music choice is kept in a small text record that readMusicState parses, and
 * refreshMusicFile turns it into musicFileState.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AudioFileMatcher
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ThemeStateGateway
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.deleteFilesWithName
import com.k2.consolelauncher.core.domain.deleteIfSafe
import com.k2.consolelauncher.core.domain.findFile
import com.k2.consolelauncher.core.domain.isSameFile
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.WallpaperSlot
import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as FileHandle
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as UriHandle
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.filesDir
import io.github.vinceglb.filekit.path

/** The wallpaper slot with the same scope as this target; throws if there is none. */
fun ScreenWallpaperTarget.findSlot(): WallpaperSlot =
    WallpaperSlot.entries.first { it.scope == scope }

/**
 * The scope only runs the theme observer started in init; setThemeWallpaper and
 * clearThemeWallpapers switch to the IO dispatcher, while the other suspend setters run in the
 * caller's context.
 */
class BackgroundManager(
    private val context: Context,
    private val fileManager: FileManager,
    private val themeGateway: ThemeStateGateway,
    scope: CoroutineScope
) {
    /**
     * Wallpapers the user picked, one flow per slot; null when no file was found or the pick was
     * cleared.
     */
    val wallpaperFiles: Map<WallpaperSlot, MutableStateFlow<PlatformFile?>> =
        WallpaperSlot.entries.associateWith { MutableStateFlow<PlatformFile?>(null) }

    /**
     * Wallpapers supplied by the theme, read from the theme_wallpapers folder.
     */
    internal val themeWallpaperFiles: Map<WallpaperSlot, MutableStateFlow<PlatformFile?>> =
        WallpaperSlot.entries.associateWith { MutableStateFlow<PlatformFile?>(null) }

    /**
     * Effective wallpaper per slot, written only by refreshWallpaperFlows; any other write is
     * replaced on the next refresh.
     */
    private val slotStates: Map<WallpaperSlot, MutableStateFlow<PlatformFile?>> =
        WallpaperSlot.entries.associateWith { MutableStateFlow<PlatformFile?>(null) }

    val allScreensFlow = slotFlow(WallpaperSlot.AllScreens)

    /**
     * Resolved on first use and stored in the app's files directory, outside the downloaded-media
     * folder.
     */
    private val musicRecord by lazy { CustomMusicRecord(File(FileKit.filesDir.path, "custom_music.txt")) }

    val musicFileState = MutableStateFlow<PlatformFile?>(null)
    val musicFileFlow = musicFileState.asStateFlow()

    /**
     * Goes false while setScreenWallpaper replaces a target's file, and true once a load or
     * replace has finished.
     */
    val screenWallpaperLoaded: Map<ScreenWallpaperTarget, MutableStateFlow<Boolean>> =
        ScreenWallpaperTarget.entries.associateWith { MutableStateFlow(false) }

    /**
     * Both load calls end in loadThemeWallpapers, so every slot flow is merged before the theme
     * observer starts.
     */
    init {
        loadBackgroundWallpaper()
        refreshMusicFile()
        loadScreenWallpapers()

        // Re-merges the slot flows whenever the set of hidden user wallpapers changes, so hiding
        // or unhiding a slot takes effect without reading files again.
        scope.launch {
            themeGateway.observeTheme()
                .map { it.hiddenUserWallpapers }
                .distinctUntilChanged()
                .collect { refreshWallpaperFlows() }
        }
    }

    fun slotFlow(slot: WallpaperSlot) = slotStates.getValue(slot).asStateFlow()

    /**
     * Adopts the first audio file listed in the downloaded-media folder and saves it to the
     * record; returns null when there is none.
     */
    fun findDownloadedMusic(name: String): CustomMusicRecord.State.Music? {
        val root = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR)
        val file = root.list()
            .firstOrNull { file ->
                val extension = file.extension
                // Files without an extension are skipped, and the lower-cased extension must be in
                // AUDIO_EXTENSIONS.
                extension.isNotBlank() && extension.lowercase(Locale.ROOT) in AudioFileMatcher.AUDIO_EXTENSIONS
            }
            ?: return null
        // Saved with owned = false, so deleteMusicFile never deletes an adopted file;
        // readMusicState passes the root path as name, so the stored folder matches on later
        // reads.
        return CustomMusicRecord.State.Music(file.toPathString(), owned = false, folder = name)
            .also(musicRecord::save)
    }

    /**
     * Each slot uses its theme file when the slot is hidden, otherwise the user file when one
     * exists, otherwise the theme file; for example, a user wallpaper on AllScreens wins unless
     * AllScreens is in hiddenUserWallpapers.
     */
    fun refreshWallpaperFlows() {
        val hidden = themeGateway.observeTheme().value.hiddenUserWallpapers
        WallpaperSlot.entries.forEach { slot ->
            slotStates.getValue(slot).value = when {
                slot in hidden -> themeWallpaperFiles.getValue(slot).value
                wallpaperFiles.getValue(slot).value != null -> wallpaperFiles.getValue(slot).value
                else -> themeWallpaperFiles.getValue(slot).value
            }
        }
    }

    /**
     * Parses the record: "none" then a folder, or "adopted"/"owned" then a path and a folder; any
     * other shape reads as Unset.
     */
    private fun readMusicState(): CustomMusicRecord.State.Music? {
        val root = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR).toPathString()
        // A missing or unreadable record gives null here, which becomes Unset.
        val record = runCatching { musicRecord.file.readLines() }.getOrNull()
        val state = when {
            record == null -> CustomMusicRecord.State.Unset
            record.firstOrNull() == "none" -> record.getOrNull(1)
                ?.let(CustomMusicRecord.State::None)
                ?: CustomMusicRecord.State.Unset

            record.firstOrNull() == "adopted" ||
                record.firstOrNull() == "owned" -> {
                val path = record.getOrNull(1)
                val name = record.getOrNull(2)
                // A record cut short, such as one holding only "owned" and a path, counts as Unset
                // rather than failing.
                if (path == null || name == null) CustomMusicRecord.State.Unset
                else CustomMusicRecord.State.Music(
                    path,
                    owned = record[0] == "owned",
                    folder = name
                )
            }

            else -> CustomMusicRecord.State.Unset
        }

        // A record made for another base folder is ignored; a matching None means music was turned
        // off, so nothing is adopted, while Unset or a foreign None falls back to scanning the
        // folder.
        return when (state) {
            is CustomMusicRecord.State.Music -> state.takeIf { it.folder == root }
            is CustomMusicRecord.State.None -> if (state.folder == root) null else findDownloadedMusic(root)
            CustomMusicRecord.State.Unset -> findDownloadedMusic(root)
        }
    }

    /**
     * Looks for a file named background in the downloaded-media folder, then refreshes the flows
     * and reloads the theme wallpapers.
     */
    fun loadBackgroundWallpaper() {
        val root = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR)
        wallpaperFiles.getValue(WallpaperSlot.AllScreens).value = root.findFile(BACKGROUND_FILE_NAME)
        refreshWallpaperFlows()
        loadThemeWallpapers()
    }

    fun refreshMusicFile() {
        val state = readMusicState()
        // Null when there is no music state or the stored path no longer exists; a failing exists
        // check also counts as missing.
        musicFileState.value = state?.let { music ->
            toMediaFile(music.location).takeIf { file ->
                runCatching { file.exists() }.getOrDefault(false)
            }
        }
    }

    /**
     * Each target's file is looked up by its scope name inside screen_wallpapers, and the target
     * is then marked loaded.
     */
    fun loadScreenWallpapers() {
        ScreenWallpaperTarget.entries.forEach { target ->
            val dir = FileManager.resolveChild(
                fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                SCREEN_WALLPAPERS_DIR
            )
            wallpaperFiles.getValue(target.findSlot()).value = dir.findFile(target.scope)
            screenWallpaperLoaded.getValue(target).value = true
        }
        loadThemeWallpapers()
    }

    fun loadThemeWallpapers() {
        val dir = FileManager.resolveChild(fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR), THEME_WALLPAPERS_DIR)
        WallpaperSlot.entries.forEach { slot ->
            themeWallpaperFiles.getValue(slot).value =
                runCatching { dir.findFile(slot.scope) }.getOrNull()
        }
        refreshWallpaperFlows()
    }

    /**
     * Returns true when the source is in place afterwards, either already the stored file or newly
     * copied; returns false when clearing or when the source no longer exists.
     */
    private suspend fun replaceWallpaperFile(
        dir: PlatformFile,
        fileName: String,
        source: PlatformFile?,
        update: (PlatformFile?) -> Unit
    ) = when {
        source == null -> {
            // Observers drop the file before it is deleted.
            update(null)
            dir.deleteFilesWithName(fileName)
            false
        }

        !source.exists() -> false

        // When the picked file is the stored one, nothing is copied or deleted.
        dir.findFile(fileName)?.let { isSameFile(source, it) } == true -> true

        else -> {
            update(null)
            dir.deleteFilesWithName(fileName)
            // The copy keeps the source's extension, for example background.jpg; deleting by name
            // first removes a copy left with a different extension.
            source.copyTo(createChildFile("$fileName.${source.extension}", null, dir))
            // The callback receives the new file on the main dispatcher; the clearing calls above
            // run in the caller's context.
            withContext(Dispatchers.Main) { update(dir.findFile(fileName)) }
            NotificationManager.show(
                NotificationIcon.Image,
                context.getString(R.string.message_background_set)
            )
            true
        }
    }

    suspend fun saveCustomMusic(uri: Uri) {
        try {
            val source = PlatformFile(uri)
            val stored = readMusicState()
            // Picking the current music again only refreshes the state, compared either as the
            // same file or by equal path strings.
            if (stored != null &&
                (isSameFile(source, toMediaFile(stored.location)) || source.toPathString() == stored.location)
            ) {
                refreshMusicFile()
                return
            }

            // Only a copy the manager made is deleted; an adopted file stays.
            if (stored?.owned == true) safeDelete(toMediaFile(stored.location))
            val root = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR)
            // The copy is named cl-custom-music plus the source's lower-cased extension, for
            // example cl-custom-music.mp3.
            val file = createChildFile("$CUSTOM_MUSIC_BASE_NAME.${source.extension.lowercase()}", null, root)
                .also { target -> source.copyTo(target) }
            musicRecord.save(
                CustomMusicRecord.State.Music(
                    location = file.toPathString(),
                    owned = true,
                    folder = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR).toPathString()
                )
            )
            NotificationManager.show(
                NotificationIcon.Music,
                context.getString(R.string.message_music_set, source.name)
            )
            refreshMusicFile()
        } catch (e: Exception) {
            NotificationManager.showError(
                context.getString(R.string.message_music_error),
                NotificationDuration.Normal
            )
        }
    }

    suspend fun setBackground(sourceFile: PlatformFile?) {
        val dir = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR)
        if (replaceWallpaperFile(dir, BACKGROUND_FILE_NAME, sourceFile) {
                wallpaperFiles.getValue(WallpaperSlot.AllScreens).value = it
                refreshWallpaperFlows()
            }) {
            val slot = WallpaperSlot.AllScreens
            // A successful pick removes the slot from the hidden set so the user's file shows;
            // that theme change also triggers the observer's refresh.
            if (slot in themeGateway.observeTheme().value.hiddenUserWallpapers)
                themeGateway.updateTheme { it.copy(hiddenUserWallpapers = it.hiddenUserWallpapers - slot) }
        }
    }

    suspend fun setScreenWallpaper(target: ScreenWallpaperTarget, sourceFile: PlatformFile?) {
        val loading = screenWallpaperLoaded.getValue(target)
        // Set back to true in finally, so the flag recovers even when the copy throws.
        loading.value = false
        try {
            val dir = FileManager.resolveChild(
                fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                SCREEN_WALLPAPERS_DIR
            )
            if (replaceWallpaperFile(dir, target.scope, sourceFile) {
                    wallpaperFiles.getValue(target.findSlot()).value = it
                    refreshWallpaperFlows()
                }) {
                val slot = target.findSlot()
                if (slot in themeGateway.observeTheme().value.hiddenUserWallpapers)
                    themeGateway.updateTheme { it.copy(hiddenUserWallpapers = it.hiddenUserWallpapers - slot) }
            }
        } finally {
            loading.value = true
        }
    }

    suspend fun setThemeWallpaper(slot: WallpaperSlot, sourceFile: PlatformFile?) {
        withContext(Dispatchers.IO) {
            val dir = FileManager.resolveChild(
                fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                THEME_WALLPAPERS_DIR
            )
            // Clearing removes the stored file if the folder exists and empties the slot's theme
            // flow.
            if (sourceFile == null) {
                if (dir.exists()) dir.deleteFilesWithName(slot.scope)
                themeWallpaperFiles.getValue(slot).value = null
                refreshWallpaperFlows()
                return@withContext
            }
            // A source that no longer exists leaves the current theme wallpaper unchanged.
            if (!sourceFile.exists()) return@withContext
            dir.deleteIfSafe()
            dir.deleteFilesWithName(slot.scope)
            sourceFile.copyTo(createChildFile("${slot.scope}.${sourceFile.extension}", null, dir))
            themeWallpaperFiles.getValue(slot).value = dir.findFile(slot.scope)
            refreshWallpaperFlows()
        }
    }

    suspend fun clearThemeWallpapers() {
        withContext(Dispatchers.IO) {
            val dir = FileManager.resolveChild(
                fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                THEME_WALLPAPERS_DIR
            )
            // Only files in the folder that pass the check below are deleted; every theme flow is
            // cleared afterwards regardless.
            if (dir.exists()) {
                // only delete regular files that sit directly inside the theme wallpaper folder
                dir.list().filter { file ->
                    val themeDir = FileManager.resolveChild(
                        fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                        THEME_WALLPAPERS_DIR
                    )
                    val handle = file.androidFile
                    val dirHandle = themeDir.androidFile
                    when {
                        // For plain files, the real path of the entry's parent must equal the real
                        // path of the theme folder, and the entry must be a regular file without
                        // following links.
                        handle is FileHandle && dirHandle is FileHandle -> try {
                            val path = handle.file.toPath().normalize()
                            val parent = path.parent?.toRealPath()
                            parent != null && parent == dirHandle.file.toPath().toRealPath() &&
                                Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS)
                        } catch (e: Exception) {
                            false
                        }

                        // For content URIs, the entry's URI must appear in a fresh listing of the
                        // theme folder; mixed handle types are never deleted.
                        handle is UriHandle && dirHandle is UriHandle -> runCatching {
                            themeDir.list().any { (it.androidFile as? UriHandle)?.uri == handle.uri }
                        }.getOrDefault(false)

                        else -> false
                    }
                }.forEach { safeDelete(it) }
            }
            themeWallpaperFiles.values.forEach { it.value = null }
            refreshWallpaperFlows()
        }
    }

    suspend fun deleteMusicFile() {
        // Only an owned copy is deleted; an adopted file is kept.
        readMusicState()?.takeIf(CustomMusicRecord.State.Music::owned)
            ?.let { safeDelete(toMediaFile(it.location)) }
        // Recording None for the current folder makes readMusicState return null, so a downloaded
        // file is not adopted again.
        musicRecord.save(
            CustomMusicRecord.State.None(
                folder = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR).toPathString()
            )
        )
        refreshMusicFile()
    }

    companion object {
        private const val DOWNLOADED_MEDIA_DIR = "downloaded_media"
        private const val BACKGROUND_FILE_NAME = "background"
        private const val CUSTOM_MUSIC_BASE_NAME = "cl-custom-music"
        private const val SCREEN_WALLPAPERS_DIR = "screen_wallpapers"
        private const val THEME_WALLPAPERS_DIR = "theme_wallpapers"

        /**
         * Plain files map to their absolute path and content handles to their URI string;
         * toMediaFile reverses this.
         */
        fun PlatformFile.toPathString(): String = when (val file = androidFile) {
            is FileHandle -> file.file.absolutePath
            is UriHandle -> file.uri.toString()
        }

        /**
         * Paths starting with "content:" become URI files, and everything else becomes a plain
         * file.
         */
        fun toMediaFile(path: String): PlatformFile =
            if (path.startsWith("content:"))
                PlatformFile(Uri.parse(path))
            else
                PlatformFile(File(path))
    }
}
