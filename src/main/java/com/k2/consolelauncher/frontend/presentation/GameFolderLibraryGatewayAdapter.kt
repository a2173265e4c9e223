/*
 * Adapts GameFolderRemovalService to GameFolderLibraryGateway by forwarding each call, reshaping a
 * result where the types differ.
 */
package com.k2.consolelauncher.frontend.presentation

import android.net.Uri
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService

internal class GameFolderLibraryGatewayAdapter(
    private val removalService: GameFolderRemovalService,
) : GameFolderLibraryGateway {

    /**
     * Returns only the size of what the service reports as leaving.
     */
    override suspend fun gamesLeaving(folder: Uri, submittedMonths: ArrayList<Uri>): Int =
        removalService.gamesLeaving(folder, submittedMonths).size

    /**
     * Returns the service's per-folder game counts.
     */
    override suspend fun removeFolders(folders: ArrayList<Uri>): Map<Uri, Int> =
        removalService.gameCounts(folders)

    /**
     * Passes the service's Int result through unchanged.
     */
    override suspend fun planRemoval(
        folder: Uri,
        submittedMonths: ArrayList<Uri>,
    ): Int = removalService.remove(folder, submittedMonths)
}
