/*
 * Routes a confirmed launch dialog to the ShortcutLaunchCoordinator by one of three paths: a
 * source picker, a launch from shortcutData, or a LaunchRequest built from the entity. An optional
 * launch source comes from the first cursor anchor. Every path reports through the same two
 * callbacks: success goes through launchedCallbackRecord, and failure or cancel reports the id to
 * dialogCallbacks.onCancelled. The dialog must be ShortcutDialogState.Launch, or the cast throws.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.presentation.components.launchSourceFor

import com.k2.consolelauncher.core.model.LogCategory
/** Logs and starts the launch requested by a launch dialog. */
internal suspend fun dialogLaunchRoutine(
    state: ShortcutViewState,
    cursorPosition: Array<LayoutCoordinates?>,
    rootView: View,
    reduceMotion: Boolean,
    dialog: ShortcutDialogState,
    coordinator: ShortcutLaunchCoordinator,
    callbacks: ShortcutCallbacks
) {
    ClLog.debug(LogCategory.Storage, "LaunchableSurface", "Launch dialog for ${state.id}", null)
    // Null when slot 0 holds no coordinates; the launch then runs with no source.
    val runningAnswer = cursorPosition[0]?.let { anchor ->
        anchor.launchSourceFor(rootView, reduceMotion)
    }
    val onLaunchedFn: suspend () -> Unit = { launchedCallbackRecord(callbacks, state) }
    val onCancelledFn = { callbacks.dialogCallbacks.onCancelled(state.id) }
    val launchDialog = dialog as ShortcutDialogState.Launch
    val shortcutData = launchDialog.shortcutData
    // With showSources set but shortcutData null, the first branch fails and the entity path runs.
    when {
        launchDialog.showSources && shortcutData != null -> {
            // A false result means no picker opened, so the dialog is cancelled here.
            if (!coordinator.showSources(shortcutData, onCancelledFn)) onCancelledFn()
        }
        // With shortcutData present the launch goes through launch(data, ...), not the entity
        // path below.
        shortcutData != null -> coordinator.launch(
            data = shortcutData,
            displayId = launchDialog.currentDisplayId,
            onLaunched = onLaunchedFn,
            onLaunchFailed = onCancelledFn,
            chooseDisplay = launchDialog.chooseDisplay,
            controllerScope = runningAnswer,
            chooseFile = launchDialog.chooseFile
        )
        else -> {
            // Reached only when shortcutData is null, so the entity must be set or this throws.
            val entity = launchDialog.entity!!
            ClLog.debug(
                LogCategory.Storage,
                "ShortcutLaunchCoordinator",
                "launch: id=${entity.id}, display=${launchDialog.currentDisplayId}",
                null
            )
            coordinator.launch(
                LaunchRequest(
                    entity = entity,
                    currentDisplayId = launchDialog.currentDisplayId,
                    chooseDisplay = launchDialog.chooseDisplay,
                    chooseFile = launchDialog.chooseFile,
                    onLaunched = onLaunchedFn,
                    onCancelled = onCancelledFn,
                    source = runningAnswer
                )
            )
        }
    }
}
