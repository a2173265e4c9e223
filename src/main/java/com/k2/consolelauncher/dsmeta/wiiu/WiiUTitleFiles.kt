package com.k2.consolelauncher.dsmeta.wiiu

/** The files of a Wii U title, looked up by name. */
interface WiiUTitleFiles {
    /** Reads [name]'s bytes if present and at most [maxBytes]. `null` = absent, too large, or error. */
    fun read(
        name: String,
        maxBytes: Int,
    ): ByteArray?

    /** The byte size of [name], or `null` if unknown/missing. */
    fun size(name: String): Long?
}
