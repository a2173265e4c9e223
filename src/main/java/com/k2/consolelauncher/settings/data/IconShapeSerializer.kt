/*
 * Stores an IconShape as its enum constant name in a string primitive and reads it back by that
 * name, except that the legacy value "None" is mapped on read.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IconShapeSerializer : KSerializer<IconShape> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("IconShape", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): IconShape {
        val name = decoder.decodeString()
        // A stored "None" value is read as RoundedSquare
        if (name == "None") {
            return IconShape.RoundedSquare
        }
        // valueOf throws IllegalArgumentException for any string that matches no constant, so an
        // unknown stored name makes decoding fail.
        return IconShape.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: IconShape) {
        // Storing the constant name means renaming a constant makes previously stored values fail
        // to decode.
        encoder.encodeString(value.name)
    }
}
