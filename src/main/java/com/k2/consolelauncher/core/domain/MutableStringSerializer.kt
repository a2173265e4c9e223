/*
 * Lets kotlinx.serialization store a Compose MutableState<String> as a plain string: serialize
 * writes the current value and deserialize wraps the decoded text in a new mutableStateOf.
 * Restoring creates a fresh state object rather than the one saved.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableStringSerializer : KSerializer<MutableState<String>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MutableString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MutableState<String> {
        return mutableStateOf(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: MutableState<String>
    ) {
        encoder.encodeString(value.value)
    }
}
