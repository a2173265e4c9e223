/*
 * Decides whether a file named as eight lowercase hex digits plus ".app" is a secondary piece of
 * an installed title, and finds which piece in a title's content folder boots. isNonBootFragment
 * filters by name and folder path, then compares the name against macPath or the result of
 * installedBootPiece. installedBootPiece first tries the boot content ID from a TMD's content
 * records. Failing that, it takes the first piece whose NCCH header has flag bit 0x02 set, and
 * otherwise the first piece by name. Its fileReader receives a file name and a maximum byte count
 * and may return null.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

object ContentFragments {
    private val appFilePattern = "[0-9a-f]{8}\\.app".toRegex()
    private val contentPathPattern = "(^|/)title/00040000/[0-9a-f]{8}/content$".toRegex()

    fun isNonBootFragment(
        appName: String,
        romPath: String,
        macPath: String?,
        filesInDir: List<String>,
    ): Boolean {
        // Names must match the whole pattern, so "0000000A.app", with an uppercase hex digit, is
        // never a fragment.
        if (!appFilePattern.matches(appName)) {
            return false
        }

        // Outside a path ending in title/00040000/<8 hex>/content, every matching piece counts as
        // a fragment.
        if (!contentPathPattern.containsMatchIn(romPath)) {
            return true
        }

        // Inside an installed title's content folder, only the boot piece is not a fragment
        val bootAppName = macPath ?: installedBootPiece(romPath, filesInDir + appName) { p, n -> ByteArray(n) }

        // A null boot name makes every piece a fragment.
        return !appName.equals(bootAppName, ignoreCase = true)
    }

    fun installedBootPiece(
        romFilePath: String,
        dirContents: List<String>,
        fileReader: (String, Int) -> ByteArray?,
    ): String? {
        if (!contentPathPattern.containsMatchIn(romFilePath)) {
            return null // deep file tree check doesn't apply
        }

        // Sorted case-insensitively so that the final fallback picks a stable first piece.
        val installedAppPieces = dirContents
            .filter { appFilePattern.matches(it) }
            .sortedWith { o1, o2 -> o1.lowercase().compareTo(o2.lowercase()) }

        if (installedAppPieces.isEmpty()) {
            return null // no installed .app pieces
        }

        // Read the boot content id from the content records of the first readable TMD
        val tmdPath = dirContents
            .filter { it.endsWith(".tmd", ignoreCase = true) }
            .sorted()
            .firstNotNullOfOrNull { fileReader(it, 64 * 1024) }

        val cId = tmdPath?.let tmdLet@{ tmd ->
            if (tmd.size >= 4) {
                // The first four bytes, big-endian, choose the header offset: bytes 00 01 00 04
                // give 0x00010004 and offset 316, and an unknown value skips the records.
                val magic = tmd.readUnsignedShort(0).toLong() shl(16) or tmd.readUnsignedShort(2).toLong()
                val headerOffset = when(magic.toInt()) {
                    0x00010000, 0x00010003 -> 572
                    0x00010001, 0x00010004 -> 316
                    0x00010002, 0x00010005 -> 124
                    else -> null
                }

                headerOffset?.let { offset ->
                    val chunkBase = offset + 2504
                    // The count is read at offset+162 only when those two bytes exist.
                    val chunkCount = if (tmd.size < offset + 164) {
                        0
                    } else {
                        tmd.readUnsignedShort(offset + 162)
                    }

                    for (i in 0..< chunkCount) {
                        // Record i starts at chunkBase + 48*i, so offset 124 and i = 1 give 2676;
                        // a record running past the data ends the scan.
                        val chunkPos = chunkBase + 48 * i
                        if (chunkPos + 48 > tmd.size) {
                            break
                        }

                        // The record with index 0 supplies the boot ID from its first four bytes.
                        val chunkIndex = tmd.readUnsignedShort(chunkPos + 4)
                        if (chunkIndex == 0) {
                            val hi = tmd.readUnsignedShort(chunkPos).toLong()
                            val lo = tmd.readUnsignedShort(chunkPos + 2).toLong()
                            return@tmdLet (hi shl 16) or lo
                        }
                    }
                }
            }
            null
        }
        // An ID of 0x1F becomes "0000001f.app"; if no piece has that name, the header check runs
        // next.
        val bootPieceName = if (cId != null) String.format("%08x.app", cId) else null
        installedAppPieces.firstOrNull { it.equals(bootPieceName, ignoreCase = true) }?.let { return it }

        // Otherwise pick the first piece whose NCCH header has flag bit 0x02 set
        return installedAppPieces.firstOrNull {
            val ncchHeader = fileReader(it, 0x200) ?: return@firstOrNull false
            // Headers of 0x18D bytes or fewer cannot hold the flag byte and are skipped.
            if (ncchHeader.size <= 0x18D) {
                return@firstOrNull false
            }
            val magic = ncchHeader.decodeToString(0x100, 0x100 + 4)
            val cryptoFlag = ncchHeader[0x18D]
            return@firstOrNull magic == "NCCH" && (cryptoFlag.toInt() and 0x02) != 0
        } ?: installedAppPieces.first()
    }

    private fun ByteArray.readUnsignedShort(pos: Int): Int {
        val b1 = this[pos].toInt() and 0xFF
        val b2 = this[pos + 1].toInt() and 0xFF
        // Big-endian: bytes 0x01, 0x02 give 258; callers check the bounds.
        return (b1 shl 8) or b2
    }
}
