package com.k2.consolelauncher.frontend.presentation

import android.net.Uri
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService

/** Game folder removal operations used by the presentation layer. */
interface GameFolderLibraryGateway {
    /**
     * Returns how many games would leave the library if this folder were removed.
     */
    suspend fun gamesLeaving(folder: Uri, submittedMonths: ArrayList<Uri>): Int
    suspend fun removeFolders(folders: ArrayList<Uri>): Map<Uri, Int>
    /**
     * Returns null when there is no removal plan for the folder.
     */
    suspend fun planRemoval(folder: Uri, submittedMonths: ArrayList<Uri>): GameFolderRemovalService.Plan?
}
