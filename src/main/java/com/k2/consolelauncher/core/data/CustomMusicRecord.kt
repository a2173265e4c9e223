/*
 * Persists a music choice as a small line-based text file: a kind line (none, owned or adopted),
 * followed by the location and the folder as needed. Unset writes nothing, and every other save
 * writes a sibling .tmp file and then moves it over the record.
 */
package com.k2.consolelauncher.core.data

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class CustomMusicRecord(val file: File) {
    sealed interface State {
        data object Unset: State
        data class None(val folder: String): State
        data class Music(
            val location: String,
            val owned: Boolean,
            val folder: String
        ): State
    }

    fun save(state: State) {
        when (state) {
            State.Unset -> return
            is State.None -> "none\n${state.folder}\n"
            is State.Music -> "${if (state.owned) "owned" else "adopted"}\n${state.location}\n${state.folder}\n"
        }.let { string ->
            file.parentFile?.mkdirs()

            // write to a temporary file first, then replace the record
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeText(string)
            // REPLACE_EXISTING lets the move overwrite an earlier record instead of failing.
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}
