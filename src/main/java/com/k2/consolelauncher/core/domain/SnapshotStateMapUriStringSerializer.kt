/*
 * Converts an observable Compose map from Uri keys to strings into a plain string-to-string map
 * and back, and hands the actual encoding to the library's map serializer. Keys are stored as the
 * Uri's string form and parsed back with toUri on decode. Values pass through unchanged.
 */
package com.k2.consolelauncher.core.domain

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.core.net.toUri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Кастомный сериализатор SnapshotStateMap<Uri, String>
object SnapshotStateMapUriStringSerializer : KSerializer<SnapshotStateMap<Uri, String>> {
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())
    /**
     * Reusing the delegate's descriptor makes formats treat this value as an ordinary map with
     * string keys and string values.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): SnapshotStateMap<Uri, String> {
        val raw = decoder.decodeSerializableValue(mapSerializer)
        // Явно конструируем SnapshotStateMap<Uri, String>
        val result = mutableStateMapOf<Uri, String>()
        raw.forEach { (uriStr, cwd) ->
            result[uriStr.toUri()] = cwd
        }
        return result
    }

    override fun serialize(
        encoder: Encoder,
        value: SnapshotStateMap<Uri, String>
    ) {
        // Преобразуем обратно в обычный Map<String,String>
        val raw = value.entries.associate { (uri, cwd) ->
            uri.toString() to cwd
        }
        encoder.encodeSerializableValue(mapSerializer, raw)
    }
}
