/*
 * Cancels any running Esde import, waits for it to end, then clears both the job and the dialog
 * state.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal suspend fun cancelEsdeImport(
    importJobState: MutableState<Job?>,
    dialogState: MutableState<EsdeImportDialogState?>
) {
    // A null job skips straight to the clears, which otherwise run only after cancellation
    // finishes.
    importJobState.value?.cancelAndJoin()
    importJobState.value = null
    dialogState.value = null
}
