/*
 * Encodes a value of any type with the given serializer and writes it to the given file while
 * holding the store's lock. Encoding and write errors are logged and reported instead of
 * propagating.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.describe

internal suspend fun <T> JsonSettingsStore.saveWith(file: PlatformFile, serializer: SerializationStrategy<T>, value: T) {
    lock.withLock {
        try {
            file.writeText(json.encodeToString(serializer, value))
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "JsonSettingsStore", "Failed to save ${file.describe()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
