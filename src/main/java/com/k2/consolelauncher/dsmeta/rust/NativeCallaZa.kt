package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.io.NativeInput
import callaza.CallaZa
import java.util.logging.Logger
import unnamed.GameInfo

/** Reads game metadata through the native `callaza` library. */
object NativeCallaZa {
    val logger: Logger = Logger.getLogger("NativeCallaZa")

    /** Whether the native library can be used; evaluated once, on first use. */
    val available = lazy { runCatching { CallaZa.hashCode() }.isSuccess }

    /**
     * Any failure touching CallaZa (for example a load error) makes this permanently false for
     * the process.
     */
    fun isAvailable(): Boolean = available.value

    /** Reads the metadata of the file named [filename] from [input], or `null` if there is none. */
    fun loadMetadata(
        input: NativeInput,
        filename: String,
    ): GameInfo? =
        when (input) {
            is NativeInput.Bytes -> CallaZa.readBytes(filename, input.bytes)
            is NativeInput.Descriptor -> CallaZa.readFd(input.fileDescriptor, filename)
        }
}
