/*
 * Answers tile-art queries from the current value of the repository's artwork settings on each
 * call. Results therefore follow setting changes without any subscription.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.shortcuts.domain.TileArtSettings

/**
 * [TileArtSettings] backed by the live [ArtworkSettings] in the settings
 * repository.
 */
internal class SettingsTileArtSettings(
    private val settings: SettingsRepository,
) : TileArtSettings {
    override fun pickSlot(spec: MediaSlotSpec): SlotPick =
        settings.artworkFlow.value.resolvePick(spec)

    override fun imageTypeFor(screen: ArtScreen?): ImageType? =
        if (screen != null) {
            // A non-null screen takes its image type from that screen's artwork entry; a null
            // screen returns null without reading settings.
            settings.artworkFlow.value.artworkFor(screen).art
        } else {
            null
        }
}
