/*
 * Loads PlatformSettings from a JSON file, returning the fallback if the file does not exist or
 * contains only whitespace.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadPlatform(
    file: PlatformFile,
    fallback: PlatformSettings,
    store: JsonSettingsStore,
): PlatformSettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        // Decoding uses the store's json, so that instance's configuration governs how the text is
        // parsed.
        if (raw.isBlank()) fallback else store.json.decodeFromString(PlatformSettings.serializer(), raw)
    } catch (e: Exception) {
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
