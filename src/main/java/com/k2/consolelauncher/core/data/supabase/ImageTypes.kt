package com.k2.consolelauncher.core.data.supabase

/**
 * The first of [images] whose type is one of [types], trying the kinds in the order given, so
 * earlier kinds win when several are present. An image's type is the kind's label text.
 */
fun firstImageOf(images: List<GameImage>, vararg types: GameImageType): GameImage? {
    for (type in types) {
        images.firstOrNull { it.type == type.toString() }?.let { return it }
    }
    return null
}
