/*
 * Passes a PlatformFile to profilePictures to set as the manual profile picture.
 */
package com.k2.consolelauncher.feature.home.presentation

import io.github.vinceglb.filekit.PlatformFile

internal suspend fun OverLauncherPauseModel.setProfilePicture(picture: PlatformFile) {
    profilePictures.setManualProfilePicture(picture)
}
