package com.k2.consolelauncher.themes.data

/** Pack ID for the built-in default dock icons. */
internal const val DEFAULT_PACK_ID = "default"

/** Pack ID for the built-in colour tile icons. */
internal const val COLOR_TILES_PACK_ID = "colour-tiles"

/** Icon file extensions a dock theme pack may use. */
internal val imageExtensions = setOf("png", "jpg", "jpeg", "webp", "gif", "bmp", "svg")
