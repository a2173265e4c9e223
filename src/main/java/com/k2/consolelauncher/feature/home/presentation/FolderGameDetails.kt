package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.StorePlayInfo
import com.k2.consolelauncher.feature.home.domain.PlayTime
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Details shown for a folder. Only [id] and [title] are required; every other
 * field is optional.
 */
internal data class FolderGameDetails(
    val id: String,
    val title: String,
    val art: ShortcutViewState? = null,
    val developer: String? = null,
    val year: String? = null,
    val genres: String? = null,
    val overview: String? = null,
    val videoUrl: String? = null,
    val websiteUrl: String? = null,
    val achievements: AchievementProgress? = null,
    val lastPlayedMs: Long = 0L,
    val app: AppFacts? = null,
    val wallpaper: ImageModel? = null,
    val highlight: ImageModel? = null,
    val logo: ImageModel? = null,
    val platform: String? = null,
    val players: Int? = null,
    val playTime: PlayTime? = null,
    val storePlay: com.k2.consolelauncher.core.domain.StorePlayInfo? = null,
    val screenshot: ImageModel? = null,
    val boxArt: ImageModel? = null,
    val fanart: ImageModel? = null,
    val titleScreen: ImageModel? = null,
    val icon: ImageModel? = null,
    val scene: ImageModel? = null,
    val videoPath: String? = null,
    val recentBadges: List<String> = emptyList(),
    val tile: TileArt? = null,
    /** True when the tile art was chosen explicitly. */
    val tileChosen: Boolean = false,
    val collage: ShortcutViewState? = null,
    /** False while the details are still loading. */
    val loaded: Boolean = true,
) {
    /**
     * Used to normalise optional text fields such as developer or overview, so blank input never
     * reaches the UI: " Doom " gives "Doom", while "   " or null gives null.
     */
    companion object {
        /** Trims [value]; null when nothing is left. */
        fun nonBlankOrNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
    }
}
