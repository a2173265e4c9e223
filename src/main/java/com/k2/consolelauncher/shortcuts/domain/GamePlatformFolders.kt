/*
 * Declares an asynchronous lookup of a platform folder name.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri

interface GamePlatformFolders {
    suspend fun resolvePlatformFolder(
        name: String,
        folderUri: Uri
    ): String?
}
