package com.k2.consolelauncher.shortcuts.domain.ids

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.io.NativeInput
import com.k2.consolelauncher.dsmeta.rust.isSupported
import callaza.CallaZa
import java.io.IOException

/**
 * Reads header identities (title ID, serial, CHD SHA-1, PSP disc ID, zip entry CRC/size)
 * through the native game-meta reader.
 */
object HeaderIdReader {

    val gameIdSystems = setOf("gc", "wii")
    val titleIdSystems = setOf("wii", "wiiware")
    val serialSystems = setOf("psx", "ps1", "ps2")

    /**
     * Returns the header identities for [source], or `null` if native support is missing for
     * [source], the system/extension pairing isn't handled, the native read fails, or the
     * value for the requested derivation is absent.
     */
    fun read(
        systemId: String,
        fileName: String,
        source: ByteSource,
        defaultLookup: (String) -> ByteSource?,
        slashRegionLookup: (String) -> ByteSource?,
    ): HeaderIds? {
        if (!isSupported(source)) return null
        val extension = fileName.substringAfterLast('.', "").lowercase()
        val sys = systemId.lowercase()
        // Zip and CHD are matched before any system test, so a .zip or .chd file takes that path
        // for every system.
        val want = when {
            extension == "zip" -> RustHeaderIds.Want.Zip
            extension == "chd" -> RustHeaderIds.Want.Chd
            // "wii" is in both the game-id and title-id sets, so a Wii disc image derives a game
            // id and a .wad derives a title id.
            sys in gameIdSystems && extension in RustHeaderIds.discExtensions -> RustHeaderIds.Want.GameId
            sys in titleIdSystems && extension == "wad" -> RustHeaderIds.Want.TitleId
            sys in serialSystems && (extension == "cue" || extension in setOf("iso", "bin", "img")) ->
                RustHeaderIds.Want.Serial
            sys == "psp" && extension == "iso" -> RustHeaderIds.Want.PspDiscId
            (sys == "3ds" || (sys == "wiiu" && (extension == "rpx" || extension == "wua"))
            || (sys == "switch" && extension == "nsp")) -> RustHeaderIds.Want.TitleId
            else -> return null
        }
        val lookup = PathRoutedFileOpener(slashRegionLookup, defaultLookup)
        // Any I/O or runtime failure from the native read turns into a null result, so the
        // derivation below yields no ids.
        val result = try {
            when (val input = source.nativeInput()) {
                is NativeInput.Bytes -> CallaZa.readIdsBytes(input.bytes, fileName, lookup)
                is NativeInput.Descriptor -> CallaZa.readIdsFd(input.fileDescriptor, fileName, lookup)
                null -> null
            }
        } catch (_: IOException) {
            null
        } catch (_: RuntimeException) {
            null
        }
        // Only accept the value the requested derivation reads; ids without a title id,
        // CHD SHA-1 or entry CRC are dropped.
        val ids = when (want) {
            RustHeaderIds.Want.Zip -> result?.crc?.let { HeaderIds(entryCrc = it, entrySize = result.size) }
            RustHeaderIds.Want.Chd -> result?.chdSha1?.let { HeaderIds(chdSha1 = it) }
            // A game-id derivation reads secondaryId, not primaryId.
            RustHeaderIds.Want.GameId -> result?.secondaryId?.let { HeaderIds(titleId = it) }
            RustHeaderIds.Want.TitleId -> result?.primaryId?.let { HeaderIds(titleId = it) }
            RustHeaderIds.Want.Serial ->
                (result?.primaryId ?: result?.fallbackId)?.let { HeaderIds(titleId = it) }
            RustHeaderIds.Want.PspDiscId -> result?.tertiaryId?.let { HeaderIds(titleId = it) }
        }
        // An entry CRC alone is enough to keep the ids, even when entrySize is null.
        return ids?.takeIf { it.titleId != null || it.chdSha1 != null || it.entryCrc != null }
    }
}
