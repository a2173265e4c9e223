/*
 * Lets kotlinx.serialization store a Compose MutableState holding an Android Uri as the Uri's
 * string form, and rebuild the Uri from that string on decode.
 */
package com.k2.consolelauncher.core.model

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
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MutableUri", PrimitiveKind.STRING)

    /**
     * Uri.parse does not validate its input, so any decoded string, even a malformed one, becomes
     * a Uri with no exception thrown here.
     */
    override fun deserialize(decoder: Decoder): MutableState<Uri> =
        mutableStateOf(Uri.parse(decoder.decodeString()))

    override fun serialize(encoder: Encoder, value: MutableState<Uri>) {
        // toString on a parsed Uri returns its encoded text, so a decode then encode writes back
        // the same string.
        encoder.encodeString(value.value.toString())
    }
}
