package com.k2.consolelauncher.romm.download

/**
 * Planner output. path holds raw, unsanitized segments; check them with [RomPathSanitizer].
 */
data class PlannedFile(
    val fileId: Int,
    val serverName: String,
    val path: List<String>,
    val sizeBytes: Long,
    val md5: String?,
)
