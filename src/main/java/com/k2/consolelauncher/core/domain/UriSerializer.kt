/*
 * Lets a single Uri be stored as a primitive string. Serialize writes its toString form and
 * deserialize rebuilds it with Uri.parse, so any Uri field can name this serializer directly.
 */
package com.k2.consolelauncher.core.domain

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<Uri> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(value.toString())
    }
}
