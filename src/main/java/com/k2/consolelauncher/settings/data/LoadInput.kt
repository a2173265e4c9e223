/*
 * Turns an input settings JSON file into InputSettings, or hands back the fallback when there is
 * nothing to read.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadInput(
    file: PlatformFile,
    fallback: InputSettings,
    store: JsonSettingsStore,
): InputSettings {
    // A missing file returns early, before any read, and is neither logged nor reported.
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        if (raw.isBlank()) fallback else store.json.decodeFromString(InputSettings.serializer(), raw)
    } catch (e: Exception) {
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
