package com.k2.consolelauncher.feature.home.presentation

/**
 * The "Close" action: removes the resume tile identified by [id].
 */
internal class CloseAction(
    private val model: OverLauncherPauseModel,
    private val id: String,
) {
    suspend fun run() {
        // Removes the tile by the id captured when this action was made.
        model.resumeTiles.close(id)
    }
}
