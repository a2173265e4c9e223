/*
 * Reads typed settings objects from JSON files, falling back to a default the caller supplies.
 * Each public load method hands off to one generic load, which reads on the IO dispatcher and
 * decodes with the shared Json configuration. Missing, blank or unparsable files return the
 * default instead of throwing.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.createFile

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.parent
import io.github.vinceglb.filekit.readString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Stores settings as JSON files.
 */
class JsonSettingsStore(
    private val fileManager: FileManager
) {
    /**
     * Unknown keys are skipped so files with extra fields still decode; encodeDefaults includes
     * default-valued fields in encoded output.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
        encodeDefaults = true
    }
    private val mutex = Mutex()

    // Sibling "<name>.tmp" file in the same folder as the target file.
    private fun tempFileFor(file: PlatformFile): PlatformFile {
        val name = file.name
        // The target must have a parent folder, or the !! throws.
        val parent = file.parent()!!
        return createFile("$name.tmp", "application/json", parent)
    }

    /**
     * The function is reified so decodeFromString can pick the serializer for the caller's
     * settings type.
     */
    private suspend inline fun <reified T> load(file: PlatformFile, default: T): T = withContext(Dispatchers.IO) {
        try {
            if (!file.exists()) return@withContext default
            val text = file.readString()
            // Text of only whitespace counts as empty and gives the default, not a parse error.
            if (text.isBlank()) default else json.decodeFromString<T>(text)
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            default
        }
    }

    suspend fun loadDisplay(file: PlatformFile, default: DisplaySettings): DisplaySettings {
        return load(file, default)
    }

    suspend fun loadAccounts(file: PlatformFile, default: AccountsSettings): AccountsSettings {
        return load(file, default)
    }

    suspend fun loadAppearance(file: PlatformFile, default: AppearanceSettings): AppearanceSettings {
        return load(file, default)
    }

    suspend fun loadAudio(file: PlatformFile, default: AudioSettings): AudioSettings {
        return load(file, default)
    }

    suspend fun loadControls(file: PlatformFile, default: ControlsSettings): ControlsSettings {
        return load(file, default)
    }

    companion object
}
