/*
 * Stores a Compose Int list as one string joined with comma-space, and rebuilds it by splitting on
 * that same separator. Both methods must use the same separator.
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

object SnapshotStateListIntSerializer : KSerializer<SnapshotStateList<Int>> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IntList", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SnapshotStateList<Int>) {
        encoder.encodeString(value.joinToString(", ") { it.toString() })
    }

    override fun deserialize(decoder: Decoder): SnapshotStateList<Int> {
        val string = decoder.decodeString()
        // Blank input gives an empty list, because splitting it would leave one piece that toInt
        // cannot parse.
        return if (string.isEmpty() || string.isBlank()) {
            SnapshotStateList()
        } else {
            // For example, [3, 10] encodes as "3, 10" and splits back into 3 and 10. Any piece
            // that is not a number makes toInt throw.
            string.split(", ")
                .map { it.toInt() }
                .toMutableStateList()
        }
    }
}
