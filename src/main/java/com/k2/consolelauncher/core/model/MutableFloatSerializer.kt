/*
 * Lets kotlinx.serialization store a Compose MutableFloatState as a plain float; it matches only
 * that type, so a property typed MutableState<Float> needs another serializer.
 */
package com.k2.consolelauncher.core.model

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableFloatSerializer : KSerializer<MutableFloatState> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MutableFloat", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): MutableFloatState =
        mutableFloatStateOf(decoder.decodeFloat())

    override fun serialize(encoder: Encoder, value: MutableFloatState) {
        // Reads floatValue, the unboxed getter, so the value current at encode time is written
        // without boxing.
        encoder.encodeFloat(value.floatValue)
    }
}
