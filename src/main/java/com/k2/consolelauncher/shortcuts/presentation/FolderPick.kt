package com.k2.consolelauncher.shortcuts.presentation

import android.net.Uri

/**
 * Hands the folder picked in the host's folder picker to the coordinator.
 */
internal suspend fun ShortcutLaunchCoordinator.resumeFolderPick(uri: Uri) {
    // Only forwards the uri; all folder handling lives in folderChosen.
    folderChosen(uri)
}
