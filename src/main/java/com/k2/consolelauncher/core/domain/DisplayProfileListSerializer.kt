/*
 * Lets kotlinx.serialization store a Compose SnapshotStateList of DisplayProfile by converting it
 * to and from a plain list. The descriptor is the list serializer's, so the encoded form is the
 * same as for an ordinary List<DisplayProfile>.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.k2.consolelauncher.settings.data.DisplayProfile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DisplayProfileListSerializer : KSerializer<SnapshotStateList<DisplayProfile>> {
    private val listSerializer =
        kotlinx.serialization.builtins
            .ListSerializer(DisplayProfile.serializer())

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(
        encoder: Encoder,
        value: SnapshotStateList<DisplayProfile>,
    ) {
        encoder.encodeSerializableValue(
            serializer = listSerializer,
            value = value.toList(),
        )
    }

    override fun deserialize(decoder: Decoder): SnapshotStateList<DisplayProfile> {
        val deserializedList = decoder.decodeSerializableValue(listSerializer)
        // Decoded items go into a new observable state list, so Compose readers see later changes
        // made to it.
        return deserializedList
            .toMutableStateList()
    }
}
