package com.k2.consolelauncher.romm.installs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import java.io.File

/**
 * [SendToDeviceSettings] over one JSON file in the app's private storage:
 * atomic replace (temp file + rename), a StateFlow for observers, and a
 * missing or corrupt file reads as the defaults.
 */
class FileSendToDeviceSettings(private val file: File) : SendToDeviceSettings {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The initial value is read once at construction; later external edits to the file are not
     * picked up.
     */
    private val stateFlow = MutableStateFlow(
        if (!file.isFile) SendToDeviceState()
        else runCatching {
            json.decodeFromString(SendToDeviceState.serializer(), file.readText())
        }.getOrDefault(SendToDeviceState()),
    )

    override val state: StateFlow<SendToDeviceState> = stateFlow.asStateFlow()

    @Synchronized
    override fun save(state: SendToDeviceState) {
        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, "${file.name}.tmp")
        // Temp file plus rename means readers see either the old or the new file, never a partial
        // write.
        tmp.writeText(json.encodeToString(SendToDeviceState.serializer(), state))
        if (!tmp.renameTo(file)) error("could not replace the send to device settings")
        // Observers are updated only after the file is replaced, so a throwing save leaves the
        // flow unchanged.
        stateFlow.value = state
    }
}
