package com.k2.consolelauncher.core.model

import java.util.Locale
import kotlinx.serialization.Serializable

/** LaunchBox image regions; [SYSTEM] stands for the device's own region. */
@Serializable
enum class LaunchBoxRegion {
    SYSTEM,
    WORLD,
    US,
    NA,
    EU,
    JP,
    AS,
    AU,
    GB,
    CA,
    BR,
    CN,
    FI,
    FR,
    DE,
    GR,
    HK,
    IT,
    KR,
    NL,
    NO,
    OC,
    RU,
    SA,
    ES,
    SE;

    /** The region code, e.g. "US". */
    val code: String get() = name

    /**
     * The region's name in the device language, e.g. "Japan" for JP; the multi-country regions
     * (WORLD, NA, EU, AS, OC, SA) and SYSTEM keep their code, as the locale has no name for them.
     */
    val displayName: String
        get() = if (this in groupRegions) code else Locale("", code).displayCountry.ifEmpty { code }

    companion object {
        private val groupRegions = setOf(SYSTEM, WORLD, NA, EU, AS, OC, SA)

        /** The region of the device's locale, or [WORLD] when it has none here. */
        fun resolveSystem(): LaunchBoxRegion {
            val country = Locale.getDefault().country.uppercase(Locale.ROOT)
            return entries.firstOrNull { it != SYSTEM && it.name == country } ?: WORLD
        }

        /** Same as [resolveSystem]. */
        fun defaultRegion(): LaunchBoxRegion = resolveSystem()
    }
}
