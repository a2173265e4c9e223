/*
 * Uses the same flat-string scheme as SnapshotStateListStringSerializer, but for a list of Uris.
 * Each Uri is written through toString and the entries are joined with ", ". On decode the string
 * is split on ", " and each piece is parsed back with toUri.
 */
package com.k2.consolelauncher.core.domain

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.core.net.toUri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriListSerializer : KSerializer<SnapshotStateList<Uri>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UriList", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SnapshotStateList<Uri> {
        val list = decoder.decodeString()
        // Blank input gives an empty list, so an empty stored value never produces a Uri made from
        // an empty string.
        return if (list.isEmpty() || list.isBlank()) {
            mutableStateListOf()
        } else {
            list.split(", ").map { it.toUri() }.toMutableStateList()
        }
    }
    override fun serialize(encoder: Encoder, value: SnapshotStateList<Uri>) {
        encoder.encodeString(value.joinToString(", ") { it.toString() })
    }
}
