/*
 * Writes ThemeState to theme.json while holding the store's mutex. The encoded model is merged
 * over any keys already in the file that the model does not define. Any failure is logged and
 * reported rather than thrown.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.ThemeState
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.path
import io.github.vinceglb.filekit.writeString

internal suspend fun JsonSettingsStore.saveTheme(state: ThemeState) {
    mutex.withLock {
        try {
            val file = files.settingsJsonFile("theme.json")
            val descriptor = ThemeState.serializer().descriptor
            // Keys known to the model; any other keys already in the file are carried over.
            val schemaKeys = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }.toSet()
            val unknown = readUnknownKeys(file, schemaKeys)
            val modeled = json.encodeToJsonElement(ThemeState.serializer(), state).jsonObject
            // In the map sum the modeled entries come last, so a key found in both maps keeps the
            // value from state.
            file.writeString(json.encodeToString(JsonObject.serializer(), JsonObject(unknown + modeled)))
        } catch (e: Exception) {
            // The path is resolved again here because file is scoped to the try block.
            ClLog.log(LogCategory.Storage, LogLevel.Error, "JsonSettingsStore", "Failed to save ${files.settingsJsonFile("theme.json").path}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
