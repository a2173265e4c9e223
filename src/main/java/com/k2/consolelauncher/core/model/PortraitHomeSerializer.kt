/*
 * Writes a HomeThemes value as its key string and decodes strings through HomeThemes.fromValue,
 * falling back to HomeThemes.Stream when that returns null, so an unrecognized string does not
 * fail decoding.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes [HomeThemes] by key, falling back to [HomeThemes.Stream] for unknown values.
 */
internal object PortraitHomeSerializer : KSerializer<HomeThemes> {
    /**
     * Reuses HomeThemesSerializer's descriptor, so both serializers describe the same shape.
     */
    override val descriptor: SerialDescriptor = HomeThemesSerializer.descriptor

    override fun deserialize(decoder: Decoder): HomeThemes {
        val value = decoder.decodeString()
        return HomeThemes.fromValue(value) ?: HomeThemes.Stream
    }

    override fun serialize(encoder: Encoder, value: HomeThemes) {
        encoder.encodeString(value.key)
    }
}
