package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.dsmeta.art.EmbeddedGameFile
import com.k2.consolelauncher.dsmeta.art.GameFileExtractors
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource
import com.k2.consolelauncher.dsmeta.rust.RustGameFileExtractors
import com.k2.consolelauncher.dsmeta.rust.isSupported
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import java.io.FileInputStream

/** Opens game files behind content or file URIs for the game-file art extractors. */
class ContentRomFileAccess(private val context: Context) {

    /** The title and art embedded in [file] read as a [kind] game file; null when nothing can be read. */
    fun providerFor(sourceKey: String, file: RetroGameFile, kind: GameFileMetaService.Kind): EmbeddedGameFile? {
        val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(sourceKey), "r") ?: return null
        // Closing the source closes the channel and the descriptor.
        return ChannelByteSource(FileInputStream(descriptor.fileDescriptor).channel, descriptor.fd, descriptor).use { source ->
            when (kind) {
                GameFileMetaService.Kind.GameCube -> GameFileExtractors.extract(source, file.fileName)
                GameFileMetaService.Kind.Wii -> if (isSupported(source)) RustGameFileExtractors.extractNamedFile(source, file.fileName) else null
                GameFileMetaService.Kind.WiiU -> if (isSupported(source)) RustGameFileExtractors.extractWiiUTitle(source) else null
            }
        }
    }
}
