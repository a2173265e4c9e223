/*
 * Converts a ShapeRef to and from JSON by looking at the element's kind: a primitive becomes a
 * Named reference, and an object is decoded as a ShapeSpec through ThemeTokens.json and wrapped as
 * Inline. Both directions work only with JSON encoders and decoders.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** String → [ShapeRef.Named]; object → [ShapeRef.Inline]. */
object ShapeRefSerializer : KSerializer<ShapeRef> {
    override val descriptor = PrimitiveSerialDescriptor("ShapeRef", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ShapeRef {
        // Reads the whole element first so its kind can pick the branch; any non-JSON decoder
        // fails here with IllegalStateException.
        val el = (decoder as? JsonDecoder ?: error("ShapeRef reads from JSON only"))
            .decodeJsonElement()
        // Any primitive becomes a name through its content, so the number 5 gives Named("5");
        // arrays reach the exception.
        return when (el) {
            is JsonPrimitive -> ShapeRef.Named(el.content)
            is JsonObject -> ShapeRef.Inline(
                ThemeTokens.json.decodeFromJsonElement(ShapeSpec.serializer(), el),
            )
            else -> throw SerializationException(
                "A shape is a name or an object",
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ShapeRef) {
        val enc = encoder as? JsonEncoder ?: error("ShapeRef writes to JSON only")
        // Named writes back as a bare string and Inline as an object, matching the two forms that
        // deserialize accepts.
        enc.encodeJsonElement(
            when (value) {
                is ShapeRef.Named -> JsonPrimitive(value.name)
                is ShapeRef.Inline ->
                    ThemeTokens.json.encodeToJsonElement(ShapeSpec.serializer(), value.spec)
            },
        )
    }
}
