/*
 * Converts a Uri-to-string map to and from JSON through the shared sharedLazy format and a
 * SnapshotStateMap serializer; decoding never throws.
 */
package com.k2.consolelauncher.shortcuts.domain

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.k2.consolelauncher.core.domain.sharedLazy
import android.net.Uri
import com.k2.consolelauncher.core.model.SnapshotStateMapUriStringSerializer

object PlatformUriDataHelper {
    fun encode(uriData: Map<Uri, String>): String {
        // The map is copied into a SnapshotStateMap because the serializer is typed for that map.
        val snapshot = SnapshotStateMap<Uri, String>().apply { putAll(uriData) }
        return sharedLazy.encodeToString(SnapshotStateMapUriStringSerializer, snapshot)
    }

    fun decode(json: String?): LinkedHashMap<Uri, String> {
        // Null, blank or unparseable input yields a fresh empty map.
        if (json.isNullOrBlank()) return LinkedHashMap()
        return try {
            LinkedHashMap(sharedLazy.decodeFromString(SnapshotStateMapUriStringSerializer, json))
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }
}
