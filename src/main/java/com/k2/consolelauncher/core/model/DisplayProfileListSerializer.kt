/*
 * Lets kotlinx.serialization read and write an ImmutableList of DisplayProfile by delegating to
 * the standard list serializer and converting the decoded result.
 */
package com.k2.consolelauncher.core.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DisplayProfileListSerializer : KSerializer<ImmutableList<DisplayProfile>> {
    val profileListSerializer = ListSerializer(DisplayProfile.serializer())

    /**
     * Reusing the list descriptor keeps the encoded form identical to a plain List of
     * DisplayProfile.
     */
    override val descriptor: SerialDescriptor = profileListSerializer.descriptor

    override fun deserialize(decoder: Decoder): ImmutableList<DisplayProfile> {
        val listOfProfiles = decoder.decodeSerializableValue(profileListSerializer)
        // The decoder returns an ordinary list, so it is converted to an ImmutableList before
        // returning.
        return listOfProfiles.toImmutableList()
    }

    override fun serialize(encoder: Encoder, value: ImmutableList<DisplayProfile>) {
        encoder.encodeSerializableValue(profileListSerializer, value)
    }
}
