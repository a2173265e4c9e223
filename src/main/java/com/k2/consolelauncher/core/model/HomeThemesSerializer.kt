package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Keyed on [HomeThemes.key], not the enum constant name. An unrecognised key
 * decodes to [HomeThemes.Spotlight] rather than failing.
 */
internal object HomeThemesSerializer : KSerializer<HomeThemes> {
    /**
     * Encoded as a plain string, so the output carries the key with no object wrapper.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("HomeThemes", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: HomeThemes) {
        // Writing the key rather than the constant name lets a constant be renamed without
        // changing stored data.
        encoder.encodeString(value.key)
    }

    /**
     * Falling back keeps a stale or unknown key from failing the whole decode.
     */
    override fun deserialize(decoder: Decoder): HomeThemes =
        HomeThemes.fromKey(decoder.decodeString()) ?: HomeThemes.Spotlight
}
