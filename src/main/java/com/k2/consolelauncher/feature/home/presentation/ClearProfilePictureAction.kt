package com.k2.consolelauncher.feature.home.presentation

/** "Remove" action: clears the manual profile picture. */
internal class ClearProfilePictureAction(private val model: OverLauncherPauseModel) {
    suspend fun run() {
        // Only the manual picture is cleared.
        model.profilePictures.clearManualProfilePicture()
    }
}
