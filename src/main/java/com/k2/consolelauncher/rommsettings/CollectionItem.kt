package com.k2.consolelauncher.rommsettings

/** One collection row. */
internal data class CollectionItem(
    val id: String,
    val name: String,
    val games: Int,
    val shown: Boolean,
    val gone: Boolean,
)
