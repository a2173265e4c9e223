package com.k2.consolelauncher.ui.theme

/** Where the tint colour comes from. */
enum class ClTintSource {
    Wallpaper,
    Accent;

    companion object {
        /** The source named [name] (trimmed, any case), or null. */
        fun parse(name: String?): ClTintSource? =
            name?.trim()?.let { n -> entries.firstOrNull { it.name.equals(n, ignoreCase = true) } }
    }
}
