/*
 * Resolves a cached RomM platform to one launcher platform short name: a stored choice wins, then
 * a unique libretro-slug match, then a unique alias match; otherwise the platform is reported as
 * unmapped, or as ignored for the "-" choice.
 */
package com.k2.consolelauncher.romm.library

import com.k2.consolelauncher.core.domain.ClPlatformRef

object RommPlatformMapper {
    fun mapPlatform(
        platform: CachedPlatform,
        entry: List<ClPlatformRef>,
    ): PlatformMapping {
        if (platform.choice == "-") return PlatformMapping.Ignored

        // A stored choice that names no entry gives Unmapped, because automatic matching runs only
        // when the choice is null.
        if (platform.choice != null) {
            val short = entry.firstOrNull { it.shortName == platform.choice }
            if (short != null) return PlatformMapping.Mapped(short.shortName, MappedBy.CHOSEN)
        } else {
            // A blank or whitespace-only slug counts as missing.
            val libretroSlug = platform.libretroSlug?.trim()?.takeIf { it.isNotEmpty() }
            if (libretroSlug != null) {
                val candidates =
                    entry
                        .filter { mapped -> mapped.libretroNames.orEmpty().any { raw -> raw.equals(libretroSlug, true) } }
                // Several libretro candidates: keep the single one that also matches by alias.
                val short =
                    candidates.singleOrNull()
                        ?: candidates.singleOrNull { mapped -> matchesPlatform(platform, mapped) }
                if (short != null) {
                    return PlatformMapping.Mapped(short.shortName, MappedBy.LIBRETRO)
                }
            }
            // Two or more alias matches leave singleOrNull null, so an ambiguous platform stays
            // unmapped.
            val records = entry.filter { matchesPlatform(platform, it) }
            val record = records.singleOrNull()
            if (record != null) {
                return PlatformMapping.Mapped(record.shortName, MappedBy.ALIAS)
            }
        }

        return PlatformMapping.Unmapped
    }

    /**
     * The slug or fsSlug may equal the ref's short name or its name, but the platform's display
     * name is compared only with the name.
     */
    fun matchesPlatform(platform: CachedPlatform, ref: ClPlatformRef): Boolean {
        val targetShort = normalizeKey(ref.shortName)
        val targetName = normalizeKey(ref.name)

        val aliases = listOf(platform.slug, platform.fsSlug).map { normalizeKey(it) }
        if (aliases.any { it.isNotEmpty() && (it == targetShort || it == targetName) }) {
            return true
        }

        val platformName = normalizeKey(platform.name)
        return platformName.isNotEmpty() && platformName == targetName
    }

    /**
     * For example, "Super Nintendo" and "super-nintendo" both become "supernintendo".
     */
    fun normalizeKey(value: String): String = value.lowercase().filter { it.isLetterOrDigit() }
}
