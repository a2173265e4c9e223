package com.k2.consolelauncher.dsmeta.art

import com.k2.consolelauncher.dsmeta.io.ChannelByteSource
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import com.k2.consolelauncher.dsmeta.rust.isSupported
import com.k2.consolelauncher.dsmeta.rust.toRgbaImage
import callaza.Platform
import java.io.IOException

object GameFileExtractors {
    /**
     * Reads the embedded title and banner of a GameCube image through the native core. Returns
     * null when the source is unsupported, not a GameCube image, empty, or on an I/O error.
     */
    fun extract(source: ChannelByteSource, fileName: String): EmbeddedGameFile? {
        // Unsupported sources return before any native call, so no I/O error can come from them.
        if (!isSupported(source)) return null
        return try {
            val game = NativeCallaZa.loadMetadata(source.nativeInput()!!, fileName) ?: return null
            // Non-GameCube images yield null even when they carry a title or art.
            if (game.platform != Platform.GameCube) return null
            // The banner is stored in the logo slot.
            val banner = game.icon?.toRgbaImage()

            // A result with neither a title nor a banner becomes null, which callers record as
            // none.
            EmbeddedGameFile(title = game.title, logo = banner).takeUnless(EmbeddedGameFile::isEmpty)
        } catch (e: IOException) {
            null
        }
    }
}
