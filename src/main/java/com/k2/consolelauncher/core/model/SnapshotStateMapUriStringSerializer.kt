/*
 * Lets a Compose map keyed by Uri use the standard string-to-string map serializer. Keys go
 * through toString on write and Uri.parse on read.
 */
package com.k2.consolelauncher.core.model

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SnapshotStateMapUriStringSerializer : KSerializer<SnapshotStateMap<Uri, String>> {
    private val mapSerializer = MapSerializer(
        String.serializer(),
        String.serializer(),
    )

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: SnapshotStateMap<Uri, String>) {
        // mapKeys builds a plain map with string keys, so the map serializer can encode it.
        encoder.encodeSerializableValue(mapSerializer, value.mapKeys { it.key.toString() })
    }

    override fun deserialize(decoder: Decoder): SnapshotStateMap<Uri, String> {
        return decoder.decodeSerializableValue(mapSerializer)
            .mapKeysTo(SnapshotStateMap()) { Uri.parse(it.key) }
    }
}
