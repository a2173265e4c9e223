/*
 * Encodes a list of Android Uris as one string joined by comma and space, and splits that string
 * back into Uris when decoding.
 */
package com.k2.consolelauncher.core.model

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriListSerializer : KSerializer<List<Uri>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UriList", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): List<Uri> {
        val str = decoder.decodeString()
        // A blank string decodes to an empty list, which is also what an empty list encodes to;
        // without this check, splitting would give one empty Uri.
        if (str.isEmpty() || str.isBlank()) return emptyList()
        return str.split(", ").map { Uri.parse(it) }
    }

    override fun serialize(encoder: Encoder, value: List<Uri>) {
        encoder.encodeString(value.joinToString(", ") { it.toString() })
    }
}
