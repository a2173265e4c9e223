/*
 * Lets kotlinx.serialization store a Compose MutableState<Boolean> as a plain boolean: serialize
 * writes the current value and deserialize wraps the decoded value in a new mutableStateOf.
 * Restoring creates a fresh state object rather than the one that was saved.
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

object MutableBoolSerializer : KSerializer<MutableState<Boolean>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MutableBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): MutableState<Boolean> {
        return mutableStateOf(decoder.decodeBoolean())
    }

    override fun serialize(
        encoder: Encoder,
        value: MutableState<Boolean>
    ) {
        encoder.encodeBoolean(value.value)
    }
}
