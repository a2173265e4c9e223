package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.forPicker
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.running.ResumeOutcome
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.domain.running.RunningLaunchPlan
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import java.util.Locale

/**
 * File extensions treated as archives.
 */
val archiveExtensions = setOf("7z", "zip", "rar")

/** Launches shortcuts, resolving the target display, file and running-game state. */
class ShortcutLauncher(
    internal val gateway: ShortcutLauncherGateway,
    private val gameStart: GameStartStage? = null,
    private val runningService: RunningGameService? = null,
) {

    /**
     * Returns NeedsFileSelection if a RetroEntity has multiple files needing
     * user selection and we're not in a valid single-file state. Null otherwise.
     */
    private suspend fun checkFileSelection(entity: RetroEntity): LaunchResult.NeedsFileSelection? {
        val files = entity.files
        // A game with zero or one file never needs a choice.
        if (files.size <= 1) return null
        val hasM3U = files.any { it.fileName.endsWith(".m3u", ignoreCase = true) }
        // Valid single-file state: gateway available + an .m3u playlist is present
        val isValidState = gateway.isAvailable() && hasM3U
        // The gateway's prepareRetroLaunch runs before the state check, so it is called for every
        // multi-file entity, even when the result is then discarded.
        val folderResult = gateway.prepareRetroLaunch(entity)
        if (isValidState) return null
        return LaunchResult.NeedsFileSelection(files, entity, hasM3U, folderResult)
    }

    /**
     * Top-level entry point. Handles all routing:
     * 1. Folders and platforms navigate instead of launching
     * 2. Without a [runningAnswer], a running retro game is resumed or needs a decision
     * 3. A multi-file retro game without a chosen file may need a file selection
     * 4. A [preSelectedDisplayId] is used directly; otherwise shouldAskForDisplay → NeedsDisplaySelection
     * 5. A persisted assignment is used; otherwise the default launch mode decides
     *
     * @param skipArchiveGuess When false, a multi-file archive whose siblings
     *   all share one base name is launched as that one file; when true, the
     *   file-selection flow decides instead.
     */
    suspend fun launch(
        entity: ShortcutEntity,
        previousResolvedDisplayIndex: Int? = null,
        preSelectedDisplayId: Int? = null,
        preSelectedArchivePath: Uri? = null,
        shouldAskForDisplay: Boolean = false,
        source: LaunchSource? = null,
        presetId: String? = null,
        runningAnswer: RunningAnswer? = null,
        skipArchiveGuess: Boolean = false,
    ): LaunchResult {
        val archivePath = guessArchiveUri(entity, preSelectedArchivePath, !skipArchiveGuess)
        return launchResolved(entity, previousResolvedDisplayIndex, preSelectedDisplayId,
            archivePath, shouldAskForDisplay, source, presetId, runningAnswer)
    }

    /**
     * Archive guess: when guessing is enabled and no archive was selected,
     * a retro game whose files are archives plus exactly ONE non-archive
     * file launches that file, provided every archive shares its normalized
     * base name. Otherwise nothing is guessed.
     */
    private fun guessArchiveUri(entity: ShortcutEntity, preSelected: Uri?, enabled: Boolean): Uri? {
        // A selected archive always wins; non-retro entities and disabled guessing pass the
        // selection through, which may be null.
        if (entity !is RetroEntity || preSelected != null || !enabled) return preSelected
        val files = entity.files
        if (files.size < 2) return null

        val archiveFiles: MutableList<RetroGameFile>
        val candidates: MutableList<RetroGameFile>
        archiveFiles = ArrayList()
        candidates = ArrayList()
        for (file in files) {
            val isArchive = !file.isDirectory &&
                file.fileName.substringAfterLast('.', "")
                    .lowercase(Locale.ROOT) in archiveExtensions
            (if (isArchive) archiveFiles else candidates).add(file)
        }
        if (archiveFiles.isEmpty()) return null

        // More than one non-archive file, or none, makes the guess ambiguous, so nothing is
        // chosen.
        val candidate = candidates.singleOrNull() ?: return null
        if (candidate.isDirectory) return null
        val candidateBase = GameTitleKey.normalize(
            candidate.fileName.substringBeforeLast('.', candidate.fileName),
        )
        // An empty normalized base would match any archive whose name also normalizes to empty, so
        // it is rejected.
        if (candidateBase.isEmpty()) return null
        // Archive names are compared under the same normalization, e.g. "Game (Disc 1).zip" beside
        // "Game (Disc 1).cue" matches if both bases normalize equally.
        val sameName = archiveFiles.all { archive ->
            GameTitleKey.normalize(archive.fileName.substringBeforeLast('.', archive.fileName)) ==
                candidateBase
        }
        return if (sameName) candidate.uri else null
    }

    /**
     * Starts on [displayId] through the gateway; a failed result maps to
     * an error result, a thrown exception propagates to the caller.
     */
    private suspend fun launchFolding(
        entity: ShortcutEntity,
        displayId: Int?,
        preSelectedArchivePath: Uri?,
        source: LaunchSource?,
        presetId: String?,
        runningAnswer: RunningAnswer?,
        launchedAgain: Boolean,
    ): LaunchResult {
        // Without a start stage the launch proceeds with the caller's source unchanged; a
        // Cancelled outcome returns before any app is closed or launched.
        val outcome = gameStart?.launchShortcut(entity, presetId, source,
            displayIdOverride = displayId)
            ?: GameStartOutcome.Proceed(source)
        val proceedSource = when (outcome) {
            is GameStartOutcome.Proceed -> outcome.source
            GameStartOutcome.Cancelled -> return LaunchResult.Cancelled
        }
        val closeAndPlay = runningAnswer as? RunningAnswer.CloseAndPlay
        // Other sessions are closed before the gateway launch, and only for CloseAndPlay; every
        // other answer reports an empty closedApps list.
        val closed = closeAndPlay?.let { runningService?.closeAll(it.close) } ?: emptyList()
        // A thrown launch still waits on the start stage before rethrowing, so the exception only
        // reaches the caller after gameStart?.finish() has run.
        val result = try {
            gateway.launchShortcut(entity, displayId, preSelectedArchivePath, proceedSource)
        } catch (t: Exception) {
            gameStart?.finish()
            throw t
        }
        return result.fold(
            onSuccess = { surface ->
                LaunchResult.Launched(
                    packageName = surface?.packageName,
                    displayId = surface?.displayId,
                    startedAgain = launchedAgain,
                    notClosed = closed,
                )
            },
            onFailure = { e ->
                gameStart?.finish()
                LaunchResult.Error(
                    entity = entity,
                    reason = e.message ?: "Unknown error",
                )
            },
        )
    }

    private suspend fun launchResolved(
        entity: ShortcutEntity,
        previousResolvedDisplayIndex: Int? = null,
        preSelectedDisplayId: Int? = null,
        preSelectedArchivePath: Uri? = null,
        shouldAskForDisplay: Boolean = false,
        source: LaunchSource? = null,
        presetId: String? = null,
        runningAnswer: RunningAnswer? = null,
    ): LaunchResult {
        var launchedAgain = false
        when (entity) {
            is FolderEntity,
            is PlatformEntity -> return LaunchResult.NeedsNavigation(entity.id)
            else -> {
                val runningService = runningService
                // The running check is skipped once the caller has answered, so a second launch
                // with an answer never asks again or resumes.
                if (runningAnswer == null && runningService != null && entity is RetroEntity) {
                    when (val plan = runningService.plan(entity.id)) {
                        RunningLaunchPlan.Proceed -> {}
                        is RunningLaunchPlan.AskWhatToDo -> return LaunchResult.NeedsRunningDecision(
                            entity = entity,
                            running = plan.running,
                        )
                        is RunningLaunchPlan.ResumeExisting ->
                            when (val outcome = runningService.resume(entity.id)) {
                                is ResumeOutcome.Resumed -> return LaunchResult.Resumed(outcome.packageName)
                                // StartAgain and Failed both fall through to a fresh launch
                                // flagged as launchedAgain; NotRunning launches as if nothing was
                                // running.
                                ResumeOutcome.StartAgain -> launchedAgain = true
                                is ResumeOutcome.Failed -> launchedAgain = true
                                ResumeOutcome.NotRunning -> {}
                            }
                    }
                }
            }
        }
        // A multi-file retro game without a chosen file may need a file selection.
        if (preSelectedArchivePath == null && entity is RetroEntity) {
            // A caller-chosen file skips this check, which is how the unattended loop gets past a
            // file selection on its next attempt.
            checkFileSelection(entity)?.let { return it }
        }
        // An explicit display bypasses both the ask flag and any persisted assignment.
        val preSelected = preSelectedDisplayId
        if (preSelected != null) {
            return launchFolding(entity, preSelected, preSelectedArchivePath, source,
                presetId, runningAnswer, launchedAgain)
        }
        // The picker is offered only when the gateway reports multi-display enabled; otherwise the
        // flow falls through to assignment and launch mode.
        if (shouldAskForDisplay && gateway.isEnabled) {
            return LaunchResult.NeedsDisplaySelection(
                displays = listDisplayChoices(entity, previousResolvedDisplayIndex),
                entity = entity,
            )
        }
        val assignment = gateway.findDisplayId(entity.id)
        // A stored assignment whose display is no longer present resolves to null and falls
        // through to the launch mode.
        val assigned = assignment?.let { gateway.getDisplayIndex(it) }
        if (assigned != null) {
            return launchFolding(entity, assigned, preSelectedArchivePath, source,
                presetId, runningAnswer, launchedAgain)
        }
        return when (val launchMode = gateway.getLaunchMode()) {
            DisplayLaunchMode.Manual -> {
                if (gateway.isEnabled) {
                    LaunchResult.NeedsDisplaySelection(
                        displays = listDisplayChoices(entity, previousResolvedDisplayIndex),
                        entity = entity,
                    )
                } else {
                    launchFolding(entity, null, preSelectedArchivePath, source,
                        presetId, runningAnswer, launchedAgain)
                }
            }
            // Same reuses the previous display index, which may be null and then leaves the choice
            // to the gateway.
            DisplayLaunchMode.Same -> {
                launchFolding(entity, previousResolvedDisplayIndex, preSelectedArchivePath, source,
                    presetId, runningAnswer, launchedAgain)
            }
            is DisplayLaunchMode.Specific -> {
                // A specific display that is not connected falls back to asking, or to no display
                // when asking is disabled.
                val specificDisplayId = gateway.getDisplayIndex(launchMode.stableId)
                if (specificDisplayId != null) {
                    launchFolding(entity, specificDisplayId, preSelectedArchivePath, source,
                        presetId, runningAnswer, launchedAgain)
                } else {
                    if (gateway.isEnabled) {
                        LaunchResult.NeedsDisplaySelection(
                            displays = listDisplayChoices(entity, previousResolvedDisplayIndex),
                            entity = entity,
                        )
                    } else {
                        launchFolding(entity, null, preSelectedArchivePath, source,
                            presetId, runningAnswer, launchedAgain)
                    }
                }
            }
        }
    }

    /**
     * Launches without user interaction. A running-game decision is answered
     * with [RunningAnswer.KeepBoth], a file choice prefers an .m3u playlist and
     * then the alphabetically first file, and a display choice prefers the
     * primary display. Gives up after three launch attempts and returns the
     * last result.
     */
    suspend fun launchUnattended(
        entity: ShortcutEntity,
        previousResolvedDisplayIndex: Int? = null,
        preSelectedDisplayId: Int? = null,
        presetId: String? = null,
    ): LaunchResult {
        // The primary display is preselected only when more than one display exists; with one or
        // none the display is left null.
        var displayId: Int? =
            preSelectedDisplayId ?: gateway.listDisplays()
                .takeIf { it.size > 1 }
                ?.firstOrNull { it.isPrimary }
                ?.displayId
        var archivePath: Uri? = null
        var attempts = 0
        while (true) {
            var result =
                launch(entity, previousResolvedDisplayIndex, displayId, archivePath)
            // A running-game question is answered with KeepBoth in the same attempt, so it never
            // counts against the attempt limit.
            if (result is LaunchResult.NeedsRunningDecision) {
                result = launch(entity, previousResolvedDisplayIndex, displayId, archivePath,
                    runningAnswer = RunningAnswer.KeepBoth)
            }
            when (result) {
                is LaunchResult.NeedsFileSelection -> {
                    // Directories are never picked; if only directories remain, the file selection
                    // result is returned as is.
                    val real = result.files.filter { !it.isDirectory }
                    val forced =
                        real.firstOrNull { it.fileName.endsWith(".m3u", true) }
                            ?: real.minByOrNull { it.fileName }
                    archivePath = forced?.uri ?: return result
                }
                is LaunchResult.NeedsDisplaySelection -> {
                    // Without a primary display the last listed display is used; an empty list
                    // returns the selection result.
                    val display = result.displays.firstOrNull { it.isPrimary }
                        ?: result.displays.lastOrNull()
                        ?: return result
                    displayId = display.displayId
                }
                else -> return result
            }
            // Three rounds allow, for example, one file choice and one display choice plus a final
            // try; the result from the last round is returned even if it still asks for input.
            attempts++
            if (attempts >= 3) return result
        }
    }

    private fun listDisplayChoices(
        entity: ShortcutEntity,
        preSelectedDisplayId: Int?,
    ): List<DisplayInfo> {
        val displays = gateway.listDisplays()
        val assignedRoles = gateway.displayOptions()
        val kind = if (entity is RetroEntity) LaunchKind.Game else LaunchKind.App
        // The last-used display is looked up per launch kind, so games and apps keep separate
        // last-used displays.
        val lastUsed = gateway.resolveDisplayId(kind)
        return displays
            .map { display ->
                display.copy(
                    assignedRole = assignedRoles[display.stableDisplayId],
                    isCurrent = preSelectedDisplayId != null &&

                        display.displayId == preSelectedDisplayId,
                    isLastUsed = lastUsed != null &&
                        display.stableDisplayId == lastUsed,
                )
            }
            .forPicker()
    }
}
