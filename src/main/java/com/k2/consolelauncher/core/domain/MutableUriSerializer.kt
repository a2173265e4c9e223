/*
 * Lets kotlinx.serialization store a Compose MutableState<Uri> as a string: serialize writes the
 * Uri's toString form and deserialize passes the decoded text to Uri.parse inside a new
 * mutableStateOf. Restoring creates a fresh state object rather than the one saved.
 */
package com.k2.consolelauncher.core.domain

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableUriSerializer : KSerializer<MutableState<Uri>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MutableUri", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MutableState<Uri> {
        return mutableStateOf(Uri.parse(decoder.decodeString()))
    }

    override fun serialize(
        encoder: Encoder,
        value: MutableState<Uri>
    ) {
        encoder.encodeString(value.value.toString())
    }
}
