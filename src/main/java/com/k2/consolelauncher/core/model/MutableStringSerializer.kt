/*
 * Lets kotlinx.serialization store a Compose MutableState<String> as a plain string, so the
 * encoded form holds the text alone and not a wrapper object.
 */
package com.k2.consolelauncher.core.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableStringSerializer : KSerializer<MutableState<String>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MutableString", PrimitiveKind.STRING)

    /**
     * Each decode makes a fresh state holder, so observers of a state that existed before decoding
     * see no change.
     */
    override fun deserialize(decoder: Decoder): MutableState<String> =
        mutableStateOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: MutableState<String>) {
        encoder.encodeString(value.value)
    }
}
