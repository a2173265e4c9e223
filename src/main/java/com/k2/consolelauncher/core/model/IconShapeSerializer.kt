/*
 * Lets kotlinx.serialization read and write IconShape as a plain string holding the shape's name.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IconShapeSerializer : KSerializer<IconShape> {
    /**
     * A primitive STRING descriptor makes the shape encode as a bare string rather than an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IconShape", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: IconShape) {
        // Writes the enum-style name so deserialize can look it up again through
        // IconShape.fromName.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): IconShape {
        // Any string is accepted here, so decoding never fails on the shape value itself.
        val str = decoder.decodeString()
        // Unknown shape names fall back to RoundedSquare
        return IconShape.fromName(str) ?: IconShape.RoundedSquare
    }
}
