package com.k2.consolelauncher.ui.theme

/** How a surface, background or image is coloured by the tint. */
enum class ClTintMode {
    None,
    Overlay,
    Replace,
    Vibrant,
    Mask,
    Monochrome,
    Duotone,
    Gradient;

    companion object {
        /** The mode named [name] (trimmed, any case), or null. */
        fun parse(name: String?): ClTintMode? =
            name?.trim()?.let { n -> entries.firstOrNull { it.name.equals(n, ignoreCase = true) } }
    }
}
