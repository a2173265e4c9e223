/*
 * Converts ImageType to and from a plain string, so it is stored by its constant name rather than
 * as a structured object.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageTypeSerializer : KSerializer<ImageType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.k2.consolelauncher.core.model.ImageType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ImageType {
        // SquareGrid is read as Icon; any other string must match a constant name exactly, or
        // valueOf throws IllegalArgumentException.
        return when (val v = decoder.decodeString()) {
            "SquareGrid" -> ImageType.Icon
            else -> ImageType.valueOf(v)
        }
    }

    override fun serialize(encoder: Encoder, value: ImageType) {
        encoder.encodeString(value.name)
    }
}
