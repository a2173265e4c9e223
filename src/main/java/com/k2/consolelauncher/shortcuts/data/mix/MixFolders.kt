/*
 * Hands out one `MixFolder` per platform, tied to the current user data URI. A local file tree
 * gets a `FileMixFolder` on `<platform>/<mix folder>`; a document tree gets a `DocumentMixFolder`.
 * Access is synchronized, so concurrent callers share one instance.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import android.content.Context

import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.mix.FileMixFolder
import com.k2.consolelauncher.shortcuts.domain.mix.MixFolder

import java.io.File

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalAccess
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as DocumentAccess

/**
 * Caches one [MixFolder] per platform.
 */
class MixFolders(
    private val userData: () -> PlatformFile,
    private val saveDirectory: (String) -> PlatformFile,
    private val scratchDir: File,
    private val context: Context,
) {
    /**
     * Maps a platform to the user data URI the folder was built for, plus that folder.
     */
    private val folders = HashMap<String, Pair<String, MixFolder>>()

    /**
     * The folder for [platform], rebuilt when the user data tree changes.
     */
    @Synchronized
    fun folderFor(platform: String): MixFolder {
        // `userData` is called on every lookup, so a switch to another tree is noticed.
        val data = userData()
        val dataKey = data.getUri().toString()
        // A cached folder is reused only when its URI matches; otherwise a new one replaces it.
        val cached = folders[platform]?.let { (key, folder) ->
            folder.takeIf { key == dataKey }
        }
        if (cached != null) return cached

        val folder = when (val access = data.androidFile) {
            is LocalAccess ->
                FileMixFolder(File(access.file, "$platform/${ImageType.MixImage.folderName}"))
            is DocumentAccess ->
                DocumentMixFolder(
                    userData = data,
                    platform = platform,
                    saveDirectory = { saveDirectory(platform) },
                    scratchDir = scratchDir,
                    context = context,
                )
        }
        folders[platform] = dataKey to folder
        return folder
    }
}
