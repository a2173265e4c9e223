/*
 * Converts BannerViewType to and from its enum name string. For JSON input it reads a single
 * primitive and tries three readings in order: a boolean, then an integer taken as an ordinal,
 * then an exact name match. Anything that fits none of these falls back to None. Decoders that are
 * not JSON only do the name match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.k2.consolelauncher.settings.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.internal.JsonDecodingException

/**
 * Stores [BannerViewType] as its enum name string (e.g. "Default").
 * In JSON it also reads booleans (true = Default, false = None) and ordinals;
 * anything unknown becomes None.
 */
object BannerViewTypeSerializer : KSerializer<BannerViewType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BannerViewType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BannerViewType {
        if (decoder is JsonDecoder) {
            val primitive = decoder.decodeJsonElement().jsonPrimitive
            primitive.booleanOrNull?.let { return if (it) BannerViewType.Default else BannerViewType.None }
            val int = try {
                // longOrNull gives null for non-numeric content. Values outside the Int range are
                // dropped rather than passed to toInt, which would wrap them; 4294967296 becomes
                // null instead of 0.
                primitive.longOrNull?.takeIf { it in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() }?.toInt()
            } catch (_: JsonDecodingException) {
                null
            }
            if (int != null) {
                // A negative ordinal or one past the last constant, such as -1, gives None instead
                // of throwing.
                return BannerViewType.values().getOrElse(int) { BannerViewType.None }
            }
            // The match is case-sensitive, so "default" gives None.
            return BannerViewType.values().firstOrNull { it.name == primitive.content } ?: BannerViewType.None
        }
        val name = decoder.decodeString()
        return BannerViewType.values().firstOrNull { it.name == name } ?: BannerViewType.None
    }

    override fun serialize(encoder: Encoder, value: BannerViewType) {
        encoder.encodeString(value.name)
    }
}
