/*
 * Runs one platform-generation pass on a background dispatcher and publishes its progress as a
 * list of TextMessage values through uiState. onGenerateClicked clears the output, refreshes the
 * gateway, parses each creator folder, then creates platforms and reports the before and after
 * values. The appendOutputText helpers write every message, and each batch is placed ahead of the
 * earlier ones. generationJob is the shared guard against overlapping runs and is set back to null
 * at the end of both exit paths.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.core.presentation.platforms.PlatformGenerationViewModel
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlatformCreatorViewModel(
    private val gateway: PlatformCreatorGateway,
    private val strings: StringResolver,
    private val notifyError: (String) -> Unit,
    private val workDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlatformGenerationViewModel() {

    /**
     * The only writable copy of the output; uiState exposes the same flow read-only.
     */
    private val mutableState = MutableStateFlow<List<TextMessage>>(emptyList())

    override val uiState: StateFlow<List<TextMessage>> = mutableState

    /**
     * Kept as Compose state, so reads and writes go through the snapshot system while the job runs
     * on workDispatcher.
     */
    private var generationJob by mutableStateOf<Job?>(null)

    override fun onGenerateClicked(loading: Boolean) {
        // A click while a run is still going is ignored, so two runs never clear or parse at once.
        if (generationJob?.isActive == true) return
        // Clearing before launching means a new run never mixes its lines with the previous run's.
        mutableState.value = emptyList()
        generationJob = viewModelScope.launch(workDispatcher) {
            gateway.refreshPlatforms()
            val count = gateway.totalFolderCount()
            if (count == 0) {
                // The error is only reported when loading is true; the warning and completion
                // lines below are shown either way.
                if (loading) notifyError(strings.get(R.string.error_master_zip_empty))
                generationJob = null
                mutableState.appendOutputText(
                    strings.get(R.string.warning_no_platform_can_be_generated),
                    TextMessageType.WARNING
                )
                // Because output is prepended, this ends up above the warning: [complete,
                // warning].
                mutableState.appendOutputText(
                    strings.get(R.string.output_complete),
                    TextMessageType.COMPLETE
                )
                return@launch
            }
            for (folder in gateway.getCreatorList()) {
                mutableState.appendOutputText("Generating platforms from \"$folder\" directory...")
                val created = gateway.parseDirectory(folder)
                // The whole list is prepended as one block, so its own order is kept.
                mutableState.appendOutputText(created)
                mutableState.appendOutputText(
                    strings.format(folder, id = R.string.success_location_folder_scanned),
                    TextMessageType.SUCCESS
                )
            }
            // Read before createPlatforms so the message can show both values.
            val before = gateway.getPlatforms()
            val after = gateway.createPlatforms()
            mutableState.appendOutputText(
                strings.format(before, after, id = R.string.output_platform_generation_count),
                TextMessageType.COMPLETE
            )
            generationJob = null
        }
    }

    // New output goes in front of the earlier lines.
    private fun MutableStateFlow<List<TextMessage>>.appendOutputText(messages: List<TextMessage>) {
        // Example: with [A] already shown, appending [B, C] yields [B, C, A].
        update { messages + it }
    }

    private fun MutableStateFlow<List<TextMessage>>.appendOutputText(text: String) {
        appendOutputText(listOf(TextMessage(text)))
    }

    private fun MutableStateFlow<List<TextMessage>>.appendOutputText(text: String, type: TextMessageType) {
        appendOutputText(listOf(TextMessage(text, type)))
    }
}
