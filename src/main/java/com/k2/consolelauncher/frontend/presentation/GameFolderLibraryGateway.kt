package com.k2.consolelauncher.frontend.presentation

import android.net.Uri

/** Game folder removal operations used by the presentation layer. */
interface GameFolderLibraryGateway {
    /**
     * Returns how many games would leave the library if this folder were removed.
     */
    suspend fun gamesLeaving(folder: Uri, submittedMonths: ArrayList<Uri>): Int
    suspend fun removeFolders(folders: ArrayList<Uri>): Map<Uri, Int>
    /**
     * Removes the folder; returns how many games left the library with it.
     */
    suspend fun planRemoval(folder: Uri, submittedMonths: ArrayList<Uri>): Int
}
