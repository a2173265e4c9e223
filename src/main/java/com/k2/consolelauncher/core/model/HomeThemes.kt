package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The home screen themes; [key] is the stored identifier. */
@Serializable(with = HomeThemesSerializer::class)
enum class HomeThemes(val key: String) {
    Spotlight("spotlight"),
    Stream("stream"),
    Lounge("lounge"),
    Canvas("canvas"),
    Backdrop("backdrop");

    /** Same as [key]. */
    val id: String get() = key

    companion object {
        fun fromKey(key: String): HomeThemes? = entries.firstOrNull { it.key == key }

        /** By key, or else by constant name. */
        fun fromValue(value: String): HomeThemes? = fromKey(value) ?: fromName(value)

        fun fromName(name: String): HomeThemes? = entries.firstOrNull { it.name == name }

        fun fromId(id: String): HomeThemes? = fromKey(id)

        /** The themes a landscape panel offers; Lounge only when allowed. */
        fun landscapeThemes(loungeAllowed: Boolean): List<HomeThemes> =
            entries.filter { it != Lounge || loungeAllowed }
    }
}
