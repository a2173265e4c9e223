/*
 * Immutable state for picking and applying shortcut artwork. It holds the candidate image per
 * type, the types whose art comes from game files, the active layout slots, the current source,
 * category and aspect filter, loading and applying flags, and dialog visibility. Derived members
 * work out whether any chosen image is still unapplied and which active slots a given image type
 * would fill. Because it is a data class, callers change it through copy.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotDefault
import com.k2.consolelauncher.core.model.defaultTypeFor
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

data class ShortcutMediaState(
    val model:                 ShortcutData? = null,
    val mediaTypeImageModels:  Map<ImageType, Any?> = emptyMap(),
    val gameFileArtTypes:      Set<ImageType> = emptySet(),
    val priorityMediaTypes:    List<ImageType> = MediaSlots.pickImageTypes(ArtworkSettings(), defaultLayouts).toList(),
    val activeSlots:           List<MediaSlotSpec> = emptyList(),
    val mediaTypeImageVersion: Int = 0,
    val selectedImageType:     ImageType = ImageType.Icon,
    val selectedSource:        ScraperSources = ScraperSources.SteamGridDB,
    val isLoadingMedia:        Boolean = false,
    val isApplyingMedia:       Boolean = false,
    val applyingImageType:     ImageType? = null,
    val mediaResults:          List<ScraperImage> = emptyList(),
    val selectedCategory:      String? = null,
    val aspectFilter:          AspectFilter = AspectFilter.All,
    val showResetImagesDialog:           Boolean = false,
    val screenScraperAvailable:          Boolean = true,
    val showScreenScraperSignInDialog:   Boolean = false,
    val showOnlyPriorityMediaTypes:      Boolean = true,
    val showRemoveImageDialog:           Boolean = false,
    val transferDialog:                  ImageTransfer? = null,
    val appliedUrls:                           Set<ImageType> = emptySet(),
    val iconComposed:                          Boolean = false,
    val manualUri:                             String? = null,
    val showManualViewer:                      Boolean = false,
    val showRemoveManualDialog:                Boolean = false,
    val mediaFailure:                          ScrapeFailureKind? = null,
) {
    // Only a non-null model counts, and types in gameFileArtTypes are excluded, e.g. {Icon to img,
    // Banner to null} with gameFileArtTypes {Icon} gives false.
    val hasUnappliedImages: Boolean
        get() = mediaTypeImageModels.any { (t, img) ->
            img != null && t !in gameFileArtTypes
        }

    // A slot qualifies when it accepts the type and its default resolves, through fallbackChain,
    // to a chain that includes the type; results keep slotsById order and are limited to
    // activeSlots.
    fun getActiveSlotsFor(type: ImageType): List<MediaSlotSpec> {
        val candidates = MediaSlots.slotsById.values.filter { type in it.accepts }
        val matching = candidates.filter { spec ->
            when (val d = spec.default) {
                is SlotDefault.Type     -> listOf(d.type)
                is SlotDefault.TileShape -> ShortcutViewType.entries.map(::defaultTypeFor).toSet().toList()
                // A slot with no default never matches, even if it accepts the type.
                SlotDefault.None         -> emptyList()
            }.any { type in spec.fallbackChain(it) }
        }
        return matching.filter { it in activeSlots }
    }

    // An absent key and a key mapped to null both count as having no image.
    fun hasImageOfType(type: ImageType): Boolean = mediaTypeImageModels[type] != null
}
