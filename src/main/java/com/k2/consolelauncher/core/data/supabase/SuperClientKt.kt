/*
 * Holds a private map from platform names to file-extension strings, and a helper that passes
 * pre-split chunks of rows to a caller-supplied insert one at a time, printing running progress
 * after each chunk and a total at the end.
 */
package com.k2.consolelauncher.core.data.supabase

/**
 * Keys are unique but values repeat: "chd" serves three platforms, so an extension cannot be
 * mapped back to one platform.
 */
private val bindings = mapOf(
    "3DO" to "3do",
    "Amstrad CPC" to "dsk",
    "Atari 2600" to "a26",
    "Atari 5200" to "a52",
    "Atari 7800" to "a78",
    "Atari Jaguar" to "jag",
    "Atari Jaguar CD" to "j64",
    "Atari Lynx" to "lnx",
    "Atari ST" to "st",
    "Commodore 64" to "d64",
    "Commodore Amiga" to "adf",
    "Dreamcast" to "cdi",
    "Famicom Disk System" to "fds",
    "Game Boy" to "gb",
    "Game Boy Advance" to "gba",
    "Game Boy Color" to "gbc",
    "GameCube" to "gcm",
    "Intellivision" to "int",
    "MSX" to "msx",
    "Neo Geo" to "ng",
    "Neo Geo CD" to "ngcd",
    "Neo Geo Pocket" to "ngp",
    "Neo Geo Pocket Color" to "ngc",
    "Nintendo 3DS" to "3ds",
    "Nintendo 64" to "n64",
    "Nintendo DS" to "nds",
    "Nintendo Entertainment System" to "nes",
    "Nintendo Switch" to "nsp",
    "Nintendo Wii" to "wbfs",
    "Nintendo Wii U" to "wud",
    "PlayStation" to "chd",
    "PlayStation 2" to "ps2",
    "PlayStation Portable" to "iso",
    "Sega 32X" to "32x",
    "Sega CD" to "chd",
    "Sega Dreamcast" to "gdi",
    "Sega Game Gear" to "gg",
    "Sega Genesis" to "gen",
    "Sega Master System" to "sms",
    "Sega Saturn" to "bin",
    "Super Nintendo Entertainment System" to "sfc",
    "TurboGrafx-16" to "pce",
    "TurboGrafx CD" to "chd",
    "WonderSwan" to "ws",
    "WonderSwan Color" to "wsc",
    "ZX Spectrum" to "tap"
)

private suspend fun <T> upsertInChunks(
    tableName: String,
    rows: List<T>,
    chunks: List<List<T>>,
    chunkSize: Int,
    insertBlock: suspend (stringsList: List<T>) -> Unit
) {
    // Each chunk's insert finishes before the next starts; a thrown exception skips the remaining
    // chunks and the final total.
    chunks.forEachIndexed { index, chunk ->
        insertBlock(chunk)
        // Capped at the row count, so the last partial chunk is right: 250 rows with chunkSize 100
        // give 100, 200, then 250.
        val inserted = minOf((index + 1) * chunkSize, rows.count())
        val progress = (inserted.toDouble() / rows.count() * 100).toInt()
        println("Inserted $inserted / ${rows.count()} rows into $tableName ($progress%)")
    }
    println("Inserted ${rows.count()} rows into $tableName")
}
