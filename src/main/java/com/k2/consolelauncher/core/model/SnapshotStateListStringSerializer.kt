/*
 * Stores a Compose String list as one comma-space-joined string and splits it back on the same
 * separator. The result is a mutable snapshot list.
 */
package com.k2.consolelauncher.core.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SnapshotStateListStringSerializer : KSerializer<SnapshotStateList<String>> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringList", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SnapshotStateList<String>) {
        encoder.encodeString(value.joinToString(", ") { it })
    }

    override fun deserialize(decoder: Decoder): SnapshotStateList<String> {
        val string = decoder.decodeString()
        // An empty list encodes as an empty string, so it decodes back as empty. A list holding
        // one blank string also decodes as empty.
        return if (string.isEmpty() || string.isBlank()) {
            SnapshotStateList()
        } else {
            // For example, ["a", "b"] encodes as "a, b" and splits back into two entries. An entry
            // that contains comma-space comes back as several entries.
            string.split(", ")
                .toMutableStateList()
        }
    }
}
