/*
 * Enumerates the outcomes of a launch attempt: a start or resume, a choice the user must still
 * make, navigation into a folder, an error, or cancellation.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGame

sealed class LaunchResult {
    /**
     * startedAgain defaults to false and notClosed to empty; notClosed carries running games that
     * could not be closed.
     */
    data class Launched(
        val packageName: String?,
        val displayId: Int?,
        val startedAgain: Boolean = false,
        val notClosed: List<CloseOutcome.CouldNotClose> = emptyList(),
    ) : LaunchResult()
    data class Resumed(val packageName: String) : LaunchResult()
    data class NeedsDisplaySelection(val displays: List<DisplayInfo>, val entity: ShortcutEntity) : LaunchResult()
    /**
     * hasM3U and canCreateM3U travel with the file list into the selection step.
     */
    data class NeedsFileSelection(
        val files: List<RetroGameFile>,
        val entity: RetroEntity,
        val hasM3U: Boolean,
        val canCreateM3U: Boolean,
    ) : LaunchResult()
    data class NeedsNavigation(val folderId: String) : LaunchResult()
    data class NeedsRunningDecision(val entity: ShortcutEntity, val running: List<RunningGame>) : LaunchResult()
    data class Error(val entity: ShortcutEntity, val reason: String) : LaunchResult()
    data object Cancelled : LaunchResult()
}
