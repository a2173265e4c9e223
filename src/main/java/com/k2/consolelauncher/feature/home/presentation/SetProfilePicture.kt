package com.k2.consolelauncher.feature.home.presentation

import unnamed.DirectoryHandle

/**
 * The picture is stored as the manual profile picture.
 */
internal suspend fun OverLauncherPauseModel.setProfilePicture(picture: DirectoryHandle) {
    profilePictures.setManualProfilePicture(picture)
}
