/*
 * Loads the artwork settings from artwork.json and falls back to defaults when the file is
 * missing, blank, unreadable or fails to parse. A missing or blank file and a successful decode
 * each go through saveSettings before returning, while a read failure returns fresh defaults
 * without writing anything.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.migration.ArtworkSchema
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.describe
import unnamed.exists
import unnamed.readText

internal suspend fun JsonSettingsStore.readArtwork(): ArtworkSettings {
    val file = files.resolve("artwork.json")
    // Missing and blank files take the same path: a default pair and its migrated flag are handed
    // to saveSettings.
    if (!file.exists()) {
        val (settings, migrated) = readDefaultPair()
        return saveSettings(settings, migrated = migrated)
    }
    val raw = try {
        file.readText()
    } catch (e: Exception) {
        ClLog.log(LogCategory.Storage, LogLevel.Error, "JsonSettingsStore", "Failed to read ${file.describe()}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        // Returns defaults without saving, so the unreadable file is left as it is.
        return ArtworkSettings()
    }
    if (raw.isBlank()) {
        val (settings, migrated) = readDefaultPair()
        return saveSettings(settings, migrated = migrated)
    }
    return try {
        val settings = ArtworkSchema.decodeSettings(json, raw)
        // A file that decodes is saved with migrated set to true, and the saved result is then
        // passed through afterSave.
        afterSave(saveSettings(settings, migrated = true))
    } catch (e: Exception) {
        ClLog.log(LogCategory.Storage, LogLevel.Error, "JsonSettingsStore", "Failed to parse ${file.describe()}, setting it aside", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        val recovered = ArtworkSettings()
        // Defaults are only written once the broken file has been moved out of the way.
        if (file.moveAside()) saveDefaults(recovered)
        recovered
    }
}
