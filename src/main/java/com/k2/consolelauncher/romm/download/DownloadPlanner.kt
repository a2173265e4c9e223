package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom
import java.util.Locale

/** Builds a [DownloadPlan] from a fully-loaded [Rom]. Pure: no network, no filesystem. */
object DownloadPlanner {

    /** The free-space gate keeps 1/[SPACE_HEADROOM_DENOMINATOR] of the pack size, rounded up, on top of it. */
    private const val SPACE_HEADROOM_DENOMINATOR: Long = 20

    /**
     * Whether the device can hold the plan plus its headroom. A null [freeBytes]
     * (free space unknown) lets the download go ahead.
     */
    fun hasEnoughSpace(plan: DownloadPlan, freeBytes: Long?): Boolean {
        if (freeBytes == null) return true
        val packBytes = plan.files.sumOf { it.sizeBytes }
        // Headroom is the pack size divided by 20, rounded up. For example, 1000 bytes needs 50
        // more (1050 in all), and 1001 bytes needs 51 more (1052 in all).
        return freeBytes >= (packBytes + SPACE_HEADROOM_DENOMINATOR - 1) / SPACE_HEADROOM_DENOMINATOR + packBytes
    }

    /** Plan [rom] for [platform], deriving every file's destination path. */
    fun planDownload(serverId: String, rom: Rom, platform: String): PlanResult {
        val packFolder = rom.fullPath
        val supported = rom.supportedFiles
        // No supported files: nothing to plan.
        if (supported.isEmpty()) return PlanResult.Empty
        val files = supported.map { romFile ->
            val fsName = rom.fsName
            // The trailing slash stops a sibling such as "packX/..." from matching the folder
            // "pack".
            val packPrefix = "$packFolder/"
            // An empty pack folder never counts as a prefix, so such files fall through to the
            // other branches.
            val relative: List<String>? = if (packFolder.isNotEmpty() && romFile.fullPath.startsWith(packPrefix)) {
                // Inside the pack folder: the sanitized components below it, plus the ROM's folder name.
                // Any component that fails sanitizing, or an empty remainder, makes the path unsafe.
                RomPathSanitizer.sanitize(fsName)?.let { folder ->
                    val subPath = romFile.fullPath.removePrefix(packPrefix)
                    val parts: List<String>? = if (subPath.isEmpty()) null else run {
                        // One component that fails sanitizing drops the whole list, not just that
                        // part.
                        subPath.split('/').map { RomPathSanitizer.sanitize(it) ?: return@run null }
                    }
                    // The ROM's folder name goes before the sub-path components, as the first
                    // element.
                    parts?.let { listOf(folder) + it }
                }
            } else if (rom.hasMultipleFiles) {
                // Multi-file ROM outside a pack path: a folder named after the ROM, then the file.
                RomPathSanitizer.sanitize(fsName)
                    ?.let { folder -> RomPathSanitizer.sanitize(romFile.fileName)?.let { listOf(folder, it) } }
            } else {
                // Single file: just its own name.
                RomPathSanitizer.sanitize(romFile.fileName)?.let { listOf(it) }
            }
            // This returns from planDownload, so a single unsafe file fails the whole plan.
            if (relative == null) return PlanResult.Unsafe("unsafe path for file ${romFile.id}")
            PlannedFile(
                fileId = romFile.id,
                serverName = romFile.fileName,
                path = relative,
                sizeBytes = romFile.sizeBytes,
                md5 = romFile.md5Hash?.lowercase(Locale.ROOT),
            )
        }
        return PlanResult.Ready(
            DownloadPlan(
                serverId = serverId,
                romId = rom.id.toLong(),
                title = rom.displayName,
                platform = platform,
                files = files,
            ),
        )
    }
}
