package com.k2.consolelauncher.rommsettings

/** One ROMM platform row, with its current choice. */
internal data class PlatformRowUi(
    val platformId: Int,
    val name: String,
    val romCount: Int,
    val kind: PlatformRowKind,
    val target: String?,
)
