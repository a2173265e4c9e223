/*
 * Lets kotlinx.serialization store a Compose MutableState<Int> as a plain int: serialize writes
 * the current value and deserialize wraps the decoded int in a new mutableStateOf. Restoring
 * creates a fresh state object rather than the one saved.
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

object MutableIntSerializer : KSerializer<MutableState<Int>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MutableInt", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): MutableState<Int> {
        return mutableStateOf(decoder.decodeInt())
    }

    override fun serialize(
        encoder: Encoder,
        value: MutableState<Int>
    ) {
        encoder.encodeInt(value.value)
    }
}
