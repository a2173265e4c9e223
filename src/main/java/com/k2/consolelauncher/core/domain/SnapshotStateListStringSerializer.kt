/*
 * Stores an observable Compose list of strings as one flat string. Serialize joins the entries
 * with ", " and deserialize splits on that same separator, so the descriptor is a primitive string
 * and the format never sees a list.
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

object SnapshotStateListStringSerializer : KSerializer<SnapshotStateList<String>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringList", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SnapshotStateList<String> {
        val list = decoder.decodeString()
        // Blank or empty input becomes an empty list rather than a list holding one blank entry.
        // For example, a list whose only entry is "" encodes as "" and decodes back as an empty
        // list.
        return if (list.isEmpty() || list.isBlank()) {
            mutableStateListOf()
        } else {
            list.split(", ").toMutableStateList()
        }
    }
    override fun serialize(encoder: Encoder, value: SnapshotStateList<String>) {
        encoder.encodeString(value.joinToString(", "))
    }
}
