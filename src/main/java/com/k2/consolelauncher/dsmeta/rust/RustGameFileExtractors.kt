package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.art.EmbeddedGameFile
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource
import com.k2.consolelauncher.dsmeta.io.NativeInput
import callaza.CallaZa
import callaza.Platform

object RustGameFileExtractors {
    /**
     * Reads the title and image of the Wii game named [filename] from [source], or `null` if it isn't
     * a Wii game or nothing could be read.
     */
    fun extractNamedFile(
        source: ChannelByteSource,
        filename: String,
    ): EmbeddedGameFile? {
        // Callers must check isSupported first, since a null nativeInput throws here.
        val file =
            NativeCallaZa.loadMetadata(source.nativeInput()!!, filename)
                ?.takeIf { it.platform == Platform.Wii }
                ?: return null
        // Falls back to the file name when there is no title, so a Wii result normally has a
        // title.
        val embedded =
            EmbeddedGameFile(
                title = file.title ?: file.headerTitle,
                logo = file.icon?.toRgbaImage(),
            )
        // Returns null rather than an object with neither title nor logo.
        return embedded.takeIf { !it.isEmpty }
    }

    /**
     * Reads a Wii U title's name, icon and banner from its `title.wua`, or `null` if nothing could be
     * read.
     */
    fun extractWiiUTitle(source: ChannelByteSource): EmbeddedGameFile? {
        // Callers must check isSupported first, since a null nativeInput throws here.
        val input = source.nativeInput()!!
        val file = NativeCallaZa.loadMetadata(input, "title.wua") ?: return null
        // The banner comes from a separate native call on the same input; only the icon comes from
        // the metadata read.
        val banner =
            if (input is NativeInput.Bytes) {
                CallaZa.wuaImageBytes(input.bytes)
            } else {
                // NativeInput has only two variants, so a non-Bytes input is a Descriptor.
                CallaZa.wuaImageFd((input as NativeInput.Descriptor).fileDescriptor)
            }
        val embedded =
            EmbeddedGameFile(
                title = file.title,
                icon = file.icon?.toRgbaImage(),
                banner = banner?.toRgbaImage(),
            )
        // Null when title, icon and banner are all absent.
        return embedded.takeIf { !it.isEmpty }
    }
}
