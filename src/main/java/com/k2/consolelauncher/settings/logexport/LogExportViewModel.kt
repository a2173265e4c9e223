package com.k2.consolelauncher.settings.logexport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.OutputStream
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Progress of the About page's log export. */
sealed interface LogExportState {
    data object Idle : LogExportState
    data object Working : LogExportState
    data object Done : LogExportState
    data class Failed(val message: String) : LogExportState
}

/**
 * Writes the log zip of [logExport] to the document the user picked; [openOutput] opens the
 * picked document's uri for writing. [clock] names the file offered to the picker.
 */
class LogExportViewModel(
    private val logExport: LogExport,
    private val openOutput: (String) -> OutputStream,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val clock: () -> LocalDateTime = LocalDateTime::now,
) : ViewModel() {

    private val _state = MutableStateFlow<LogExportState>(LogExportState.Idle)
    val state: StateFlow<LogExportState> = _state.asStateFlow()

    /** Exports into the document at [uri]; the state moves to Working, then Done or Failed. */
    fun export(uri: String) {
        _state.value = LogExportState.Working
        viewModelScope.launch {
            _state.value = try {
                withContext(ioDispatcher) { logExport.writeZip(openOutput(uri)) }
                LogExportState.Done
            } catch (e: Exception) {
                LogExportState.Failed(e.message.orEmpty())
            }
        }
    }

    /** Back to Idle once the outcome has been shown. */
    fun clearResult() {
        _state.value = LogExportState.Idle
    }
}
