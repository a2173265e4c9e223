/*
 * Reads ScreenSettings from JSON, falling back to the supplied default for missing, blank or
 * unparsable files.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadScreenSettings(
    file: PlatformFile,
    fallback: ScreenSettings,
    store: JsonSettingsStore,
): ScreenSettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        if (raw.isBlank()) fallback else store.json.decodeFromString(ScreenSettings.serializer(), raw)
    } catch (e: Exception) {
        // Failures from both the read and the decode land here, then go to Crashlytics.
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
