package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.data.packs.FilePackAssets
import com.k2.consolelauncher.core.domain.PackGameArt
import com.k2.consolelauncher.core.model.ArtEntrySpec
import com.k2.consolelauncher.core.model.ImageType
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * [PackGameArt] backed by the active pack. For a package it looks up the pack's art spec and maps
 * an [ImageType] to the spec's `icon`, `hero` or `logo` entry, which is then resolved to a file.
 * Blank entries and types without an entry yield no file.
 */
internal class ActivePackGameArt(
    private val artEntries: () -> Map<String, ArtEntrySpec>,
    private val fileResolver: (String) -> File?,
    private val outranksNow: () -> Boolean,
    private val versionFlow: Flow<Long>,
) : PackGameArt {

    override fun getFile(type: ImageType, packageName: String): File? {
        // Keys are trimmed and lowercased with the root locale, so a package name matches its spec
        // entry regardless of case or surrounding spaces.
        val key = packageName.trim().lowercase(Locale.ROOT)
        val rel = artEntries()[key]?.let { spec ->
            // Selected by the ImageType declaration order.
            when (type.ordinal) {
                0 -> spec.icon
                // Two image types share the hero entry; reordering the ImageType entries silently
                // changes which art each type gets.
                3, 8 -> spec.hero
                4 -> spec.logo
                else -> null
            }
        }
        // A blank entry is treated like a missing one, so the resolver is never asked for an empty
        // path.
        return rel?.takeIf { it.isNotBlank() }?.let(fileResolver)
    }

    /**
     * Read on every access, so a settings change takes effect without rebuilding this object.
     */
    override val isAvailable: Boolean get() = outranksNow()

    override val version: Flow<Long> get() = versionFlow

    companion object {
        /**
         * Wire the active-pack game-art provider. Its version reacts to the asset inventory, the
         * active-pack selection and the theme's [gameArtFrom] setting, so switching the artwork
         * source is picked up immediately.
         */
        fun of(
            active: ActivePackRepository,
            assets: FilePackAssets,
            settings: SettingsRepository,
        ): ActivePackGameArt = ActivePackGameArt(
            artEntries = active::artEntries,
            fileResolver = assets::resolve,
            outranksNow = settings::outranksBuiltIn,
            versionFlow = combine(
                assets.version, active.observePacks(),
                settings.themeFlow.map { it.gameArtFrom },
            ) { version, _, _ -> version },
        )
    }
}

/** The active pack's art declarations, keyed like [ActivePackGameArt.getFile] looks them up. */
private fun ActivePackRepository.artEntries(): Map<String, ArtEntrySpec> =
    getManifest()?.tokens?.art.orEmpty().mapKeys { it.key.trim().lowercase(Locale.ROOT) }
