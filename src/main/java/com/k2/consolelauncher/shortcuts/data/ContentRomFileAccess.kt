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
import com.k2.consolelauncher.shortcuts.domain.ids.FileStamp
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileAccess
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.zip.ZipInputStream

/** Opens game files behind content or file URIs for the game-file art extractors. */
class ContentRomFileAccess(
    private val context: Context,
    private val romFileStat: RomFileStat = ContentRomFileStat(),
) : RomFileAccess {

    override fun open(chdUri: String): ChannelByteSource {
        val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(chdUri), "r")
            ?: throw FileNotFoundException(chdUri)
        // Closing the source closes the channel and the descriptor.
        return ChannelByteSource(FileInputStream(descriptor.fileDescriptor).channel, descriptor.fd, descriptor)
    }

    override fun openChannel(zipUri: String, entryPath: String): ChannelByteSource {
        // The entry is copied out of the zip into the cache, so that native code reads it through a
        // descriptor like a whole file; the copy goes when the source is closed.
        val copy = File.createTempFile("rom-entry", null, context.cacheDir)
        try {
            context.contentResolver.openInputStream(Uri.parse(zipUri)).use { input ->
                val zip = ZipInputStream(input ?: throw FileNotFoundException(zipUri))
                var entry = zip.nextEntry
                while (entry != null && entry.name != entryPath) entry = zip.nextEntry
                if (entry == null) throw FileNotFoundException("$zipUri/$entryPath")
                copy.outputStream().use { zip.copyTo(it) }
            }
            val descriptor = ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY)
            return ChannelByteSource(FileInputStream(descriptor.fileDescriptor).channel, descriptor.fd, Closeable {
                descriptor.close()
                copy.delete()
            })
        } catch (e: Exception) {
            copy.delete()
            throw e
        }
    }

    override fun stat(path: String): FileStamp? = romFileStat.stat(context, Uri.parse(path))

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
