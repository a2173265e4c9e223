package com.k2.consolelauncher.romm.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/** Serializes an id as a string, accepting either a JSON number or string on input. */
object IdAsString : KSerializer<String> {
    /**
     * A STRING descriptor matches what serialize writes, not the looser input.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IdAsString", PrimitiveKind.STRING)
    /**
     * Numbers and strings both decode to their literal text, so 42 and "42" give the same id; a
     * non-JSON decoder, an object or an array throws.
     */
    override fun deserialize(decoder: Decoder): String = decoder.decodeJsonValueAsString()
    /**
     * Output is always a JSON string, even when the input was a number.
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}

/** Reads a JSON number or string straight back as its string form. */
private fun Decoder.decodeJsonValueAsString(): String =
    (this as JsonDecoder).decodeJsonElement().jsonPrimitive.content
