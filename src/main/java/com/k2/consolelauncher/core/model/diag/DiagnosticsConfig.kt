package com.k2.consolelauncher.core.model.diag

import java.io.File

/** How much memory the device has; larger tiers keep more recorded data. */
enum class MemoryTier(val maxBytes: Long) {
    LowPower(1L shl 20),
    Handheld(4L shl 20),
    Large(8L shl 20),
}

/**
 * Where and how the diagnostic recorder writes: [dir] holds the files named after [name], [salt]
 * keys the redaction, and [clock] stamps the records.
 */
class DiagnosticsConfig(
    val dir: File,
    val name: String,
    val tier: MemoryTier,
    val pid: Int,
    val salt: ByteArray,
    val clock: () -> Long,
)
