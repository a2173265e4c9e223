package com.k2.consolelauncher.dsmeta.io

/** Input handed to native code, either as bytes or as a file descriptor. */
public sealed interface NativeInput {
    /** In-memory bytes. */
    class Bytes(val bytes: ByteArray) : NativeInput

    /** An open file descriptor. */
    class Descriptor(val fileDescriptor: Int) : NativeInput
}
