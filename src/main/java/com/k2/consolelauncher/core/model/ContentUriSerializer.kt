/*
 * Serializes ContentUri as a plain string primitive holding its uri text, so settings store it
 * like any string field.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContentUriSerializer : KSerializer<ContentUri> {
    override val descriptor = PrimitiveSerialDescriptor("ContentUri", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: ContentUri) = encoder.encodeString(value.uri)
    /**
     * Decoding accepts any string, since ContentUri.of wraps it without checks.
     */
    override fun deserialize(decoder: Decoder) = ContentUri.of(decoder.decodeString())
}
