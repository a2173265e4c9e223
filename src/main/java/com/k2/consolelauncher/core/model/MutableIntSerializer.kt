/*
 * Lets kotlinx.serialization store a Compose MutableState<Int> as a plain int, so only the current
 * number is written and decoding wraps the read number in a new state.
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

object MutableIntSerializer : KSerializer<MutableState<Int>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MutableInt", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): MutableState<Int> =
        mutableStateOf(decoder.decodeInt())

    /**
     * Writes only the held value; the state's snapshot policy is not kept and is the default again
     * after decoding.
     */
    override fun serialize(encoder: Encoder, value: MutableState<Int>) {
        encoder.encodeInt(value.value)
    }
}
