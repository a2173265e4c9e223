/*
 * Lets kotlinx.serialization store a Compose MutableFloatState as a plain float: serialize writes
 * floatValue and deserialize wraps the decoded float in a new primitive float state. Restoring
 * creates a fresh state object rather than the one that was saved.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableFloatSerializer : KSerializer<MutableFloatState> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MutableFloat", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): MutableFloatState {
        return mutableFloatStateOf(decoder.decodeFloat())
    }

    override fun serialize(
        encoder: Encoder,
        value: MutableFloatState
    ) {
        encoder.encodeFloat(value.floatValue)
    }
}
