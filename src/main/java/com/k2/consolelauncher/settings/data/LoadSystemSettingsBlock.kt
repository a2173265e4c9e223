package com.k2.consolelauncher.settings.data

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.k
import io.github.vinceglb.filekit.readString

/**
 * Load [SystemSettings] from [file], returning [fallback] if the file is missing,
 * blank, or cannot be read or parsed. Read and parse failures are logged and
 * reported to Crashlytics.
 */
internal suspend fun loadSystemSettingsBlock(
    file: PlatformFile,
    fallback: SystemSettings,
    store: JsonSettingsStore
): SystemSettings {
    // A missing file is an expected case, so it returns the fallback without logging or reporting.
    if (!file.exists()) return fallback
    try {
        val text = file.readString()
        // Blank content counts as no settings, not as a parse error, so nothing is reported.
        if (text.isBlank()) return fallback
        return store.json.decodeFromString(SystemSettings.serializer(), text)
    } catch (e: Exception) {
        // Any read or decode exception ends here, so the caller always gets a value.
        Log.e("JsonSettingsStore", "Failed to parse ${k(file)}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        return fallback
    }
}
