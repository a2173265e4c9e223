/*
 * Stores a Compose SnapshotStateList<Int> as one string of numbers joined by comma and space, and
 * rebuilds a new state list from that string when decoding.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SnapshotStateListIntSerializer : KSerializer<SnapshotStateList<Int>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("IntList", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SnapshotStateList<Int> {
        val listString = decoder.decodeString()
        // isBlank also covers the empty string, so blank or empty input yields an empty list.
        if (listString.isEmpty() || listString.isBlank()) {
            return mutableStateListOf()
        }

        // The split needs the exact ", " separator written by serialize, e.g. "1, 2, 3" gives [1,
        // 2, 3]; text such as "1,2" makes toInt throw NumberFormatException.
        return listString.split(", ").map { it.toInt() }.toMutableStateList()
    }

    override fun serialize(
        encoder: Encoder,
        value: SnapshotStateList<Int>
    ) {
        encoder.encodeString(value.joinToString(", ") { it.toString() })
    }
}
