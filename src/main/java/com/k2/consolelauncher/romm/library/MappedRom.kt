package com.k2.consolelauncher.romm.library

/** A ROM with its target platform's short name resolved. */
data class MappedRom(
    val rom: CachedRom,
    val platform: String,
)
