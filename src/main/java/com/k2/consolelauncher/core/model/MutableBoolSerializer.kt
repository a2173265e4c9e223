/*
 * Lets kotlinx.serialization store a Compose MutableState<Boolean> as a plain boolean, so the
 * encoded form holds only true or false and not a wrapper object.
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

object MutableBoolSerializer : KSerializer<MutableState<Boolean>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MutableBoolean", PrimitiveKind.BOOLEAN)

    /**
     * Each decode builds a new state holder, so anything still observing an earlier state is not
     * updated.
     */
    override fun deserialize(decoder: Decoder): MutableState<Boolean> =
        mutableStateOf(decoder.decodeBoolean())

    override fun serialize(encoder: Encoder, value: MutableState<Boolean>) {
        encoder.encodeBoolean(value.value)
    }
}
