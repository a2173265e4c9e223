package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.LaunchSource

/**
 * Starts a game and reports the outcome as a GameStartOutcome rather than throwing.
 */
interface GameStartStage {

    suspend fun finish()

    suspend fun startGame(title: String, uri: Uri, launchSource: LaunchSource?): GameStartOutcome

    suspend fun launchShortcut(
        entity: ShortcutEntity,
        title: String?,
        launchSource: LaunchSource?,
        displayIdOverride: Int?,
    ): GameStartOutcome

}
