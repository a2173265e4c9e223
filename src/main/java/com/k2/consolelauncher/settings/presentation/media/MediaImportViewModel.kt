/*
 * Runs a media import off the main thread and publishes its stage as a StateFlow of
 * MediaImportState. startImport first validates the chosen source through the gateway, then copies
 * files in a child job whose progress callbacks update the InProgress state. Each outcome returns
 * the state to Idle and reports through one MediaImportCallbacks member. Cancelling goes request,
 * then confirm or dismiss, and the confirm cancels the stored copy job.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.settings.data.PlatformFileImportSource
import com.k2.consolelauncher.settings.domain.MediaImportGateway
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MediaImportViewModel(
    private val gateway: MediaImportGateway,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val state = MutableStateFlow<MediaImportState>(MediaImportState.Idle)
    val stateFlow: StateFlow<MediaImportState> = state.asStateFlow()

    private var currentImportJob: Job? = null

    fun startImport(
        source: PlatformFileImportSource,
        callbacks: MediaImportCallbacks,
    ) {
        // Only Idle may start, so a repeat call during Preparing or InProgress is dropped.
        if (state.value != MediaImportState.Idle) {
            return
        }

        viewModelScope.launch {
            state.value = MediaImportState.Preparing
            // Validation runs on ioDispatcher; an Invalid result goes straight back to Idle.
            when (val validation = withContext(ioDispatcher) { gateway.importMedia(source) }) {
                is EsdeMediaSelectionValidation.Invalid -> {
                    state.value = MediaImportState.Idle
                    callbacks.onInvalidFolder()
                }

                is EsdeMediaSelectionValidation.Valid -> {
                    // Seeds progress at zero, e.g. 0 of 120 files for a 120-file plan, before the
                    // first callback arrives.
                    val totalFiles = validation.plan.files.size
                    state.value = MediaImportState.InProgress(
                        progress = EsdeMediaImportProgress(
                            copiedFiles = 0,
                            totalFiles = totalFiles,
                            currentPlatform = null,
                            currentFileName = null,
                        ),
                    )

                    // The copy runs in its own job, kept so cancelImport can cancel it.
                    currentImportJob = viewModelScope.launch {
                        try {
                            val copied = withContext(ioDispatcher) {
                                // update leaves states other than InProgress alone, so a late
                                // callback after cancel cannot revive InProgress, and copy keeps
                                // showCancelDialog as it was.
                                gateway.importMediaWithProgress(source) { progress: EsdeMediaImportProgress ->
                                    state.update { s ->
                                        when (s) {
                                            is MediaImportState.InProgress -> s.copy(progress = progress)
                                            else -> s
                                        }
                                    }
                                }
                            }
                            // Idle is set before the callback, so the callback may start a new
                            // import.
                            state.value = MediaImportState.Idle
                            callbacks.onSuccess(copied)
                        } catch (error: IllegalArgumentException) {
                            state.value = MediaImportState.Idle
                            callbacks.onInvalidFolder()
                        } catch (error: CancellationException) {
                            // Cancellation from cancelImport ends here and is not rethrown.
                            state.value = MediaImportState.Idle
                            callbacks.onCancelled()
                        } catch (error: Exception) {
                            state.value = MediaImportState.Idle
                            callbacks.onError(error.message)
                        } finally {
                            currentImportJob = null
                        }
                    }
                }
            }
        }
    }

    /** Asks to confirm the cancel; only an import in progress shows the dialog. */
    fun requestCancelImport() {
        state.update { if (it is MediaImportState.InProgress) it.copy(showCancelDialog = true) else it }
    }

    fun dismissCancelImport() {
        // Hides the dialog without touching the running copy.
        state.update { if (it is MediaImportState.InProgress) it.copy(showCancelDialog = false) else it }
    }

    fun confirmCancelImport() {
        cancelImport()
    }

    fun cancelImport() {
        // Launched because cancelAndJoin suspends; waiting lets the job's catch block run before
        // Idle is forced, which also drops the dialog.
        viewModelScope.launch {
            currentImportJob?.cancelAndJoin()
            currentImportJob = null
            state.value = MediaImportState.Idle
        }
    }
}
