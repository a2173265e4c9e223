package com.k2.consolelauncher.shortcuts.domain.ids

import com.k2.consolelauncher.dsmeta.io.ByteSource
import callaza.FileSource

object RustHeaderIds {
    /** File extensions of disc images. */
    @JvmField
    val discExtensions = setOf("iso", "gcm", "rvz", "wia", "wbfs", "ciso")

    /**
     * Kinds of identifier the native reader can be asked for.
     */
    enum class Want { Zip, Chd, GameId, Serial, PspDiscId, TitleId }

    /** Exposes a [ByteSource] to the native reader as a [FileSource]. */
    class SourceFile(private val source: ByteSource) : FileSource {
        override val size get() = source.size

        /**
         * Offsets above Long.MAX_VALUE and lengths above Int.MAX_VALUE wrap to negative values
         * here.
         */
        override fun read(offset: ULong, length: UInt) = source.read(offset.toLong(), length.toInt())

        override fun close() = source.close()
    }
}
