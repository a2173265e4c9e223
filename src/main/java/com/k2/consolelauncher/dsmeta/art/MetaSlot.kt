package com.k2.consolelauncher.dsmeta.art

/**
 * One embedded art image: its suffix in the key-prefixed cache file name (`<key>.<suffix>`,
 * e.g. `<key>.icon.png` for [Icon]).
 */
enum class MetaSlot(val extension: String) {
    /**
     * The suffix holds a dot, so cacheKey still yields the name before the first dot.
     */
    Icon("icon.png"),
    Banner("banner.png"),
    Logo("logo.png"),
}
