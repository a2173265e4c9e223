/*
 * Presents the artwork settings page as one StateFlow of ArtworkUiState built from gateway flows,
 * and forwards each user edit to the gateway. Settings flows and per-screen themed flows are
 * merged separately, then combined and rebuilt through buildUiState on every emission. The setters
 * never write state themselves; state changes only when the observed gateway flows emit.
 */
package com.k2.consolelauncher.settings.presentation.artwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ArtChain
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.settings.domain.ArtworkPageGateway
import com.k2.consolelauncher.settings.domain.ThemedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ArtworkViewModel(
    private val gateway: ArtworkPageGateway,
) : ViewModel() {

    /**
     * Fills every field of every screen in the initial state, until the themed flows first emit.
     */
    private val defaultTheme: ThemedValue =
        ThemedValue(provenance = Provenance.Default, themeValueAvailable = false)

    /**
     * Combines the gateway's artwork settings and flags with the per-screen
     * themed values into one [ArtworkUiState].
     * Per-screen themed provenance is observed once per (screen × field) key and
     * grouped by [ArtScreen] so each screen row carries its own provenance.
     * Initial value is computed synchronously from current StateFlow values,
     * using default themed values for every screen.
     */
    val state: StateFlow<ArtworkUiState> = run {
        // The list form of combine emits only after every inner flow has emitted at least once,
        // and keeps the order of ArtScreen.entries, so zip pairs each screen with its own triple;
        // with three screens this observes nine gateway flows.
        val themedCombined: Flow<Map<ArtScreen, ScreenThemed>> = combine(
            ArtScreen.entries.map { screen ->
                combine(
                    gateway.getArtwork(ThemedKey(ThemedField.TileSize, screen)),
                    gateway.getArtwork(ThemedKey(ThemedField.TileCorner, screen)),
                    gateway.getArtwork(ThemedKey(ThemedField.TileBackground, screen)),
                ) { size, corner, background -> ScreenThemed(size, corner, background) }
            },
        ) { values ->
            ArtScreen.entries.zip(values).toMap()
        }

        // The lambda names show the order the Settings fields depend on: observeArtwork feeds
        // showAppBadge and removeArtwork feeds streamIconPadding.
        val settingsCombined: Flow<Settings> =
            combine(
                gateway.observeArtworkSettings(),
                gateway.observeArtwork(),
                gateway.removeArtwork(),
            ) { artwork, showAppBadge, streamIconPadding -> Settings(artwork, showAppBadge, streamIconPadding) }

        // Keyed by every ArtScreen entry, like themedCombined's output, so buildUiState's getValue
        // finds every screen in both cases.
        val initialThemes = ArtScreen.entries.associateWith { ScreenThemed(defaultTheme, defaultTheme, defaultTheme) }
        // Reading .value builds the first state synchronously, so collectors see a full page
        // before any flow emits.
        val initial = buildUiState(
            artwork = gateway.observeArtworkSettings().value,
            showAppBadge = gateway.observeArtwork().value,
            streamIconPadding = gateway.removeArtwork().value,
            themes = initialThemes,
        )
        // Destructuring relies on the Settings field order; Eagerly starts collecting at
        // construction and keeps it until the ViewModel is cleared, and initial stays current
        // until both merged flows have emitted.
        settingsCombined
            .combine(themedCombined) { (artwork, showAppBadge, streamIconPadding), themes ->
                buildUiState(artwork, showAppBadge, streamIconPadding, themes)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initial)
    }

    /** Launches the gateway update for [key] in [viewModelScope]. */
    fun useTheme(key: ThemedKey) {
        viewModelScope.launch { gateway.fetchArtwork(key) }
    }

    /** Restores [key] to its default value. */
    fun reset(key: ThemedKey) {
        // Called directly, unlike useTheme, which launches its gateway call in a coroutine.
        gateway.resetThemedValue(key)
    }

    fun setSize(screen: ArtScreen, size: Float) {
        // Copies only style.size through the updateArtwork lambda, so the chosen art and the other
        // style fields are left as they were.
        gateway.setListener { it.updateArtwork(screen) { art -> art.copy(style = art.style.copy(size = size)) } }
    }

    fun setCorner(screen: ArtScreen, shape: IconShape) {
        // Same pattern as setSize, replacing only cornerShape.
        gateway.setListener { it.updateArtwork(screen) { art -> art.copy(style = art.style.copy(cornerShape = shape)) } }
    }

    fun setBackground(screen: ArtScreen, show: Boolean) {
        // Same pattern as setSize, replacing only showBackground.
        gateway.setListener { it.updateArtwork(screen) { art -> art.copy(style = art.style.copy(showBackground = show)) } }
    }

    fun setShowAppBadge(show: Boolean) {
        // state reads this flag back from gateway.observeArtwork(), not from this call.
        gateway.setSyncEnabled(show)
    }

    fun setStreamIconPadding(padding: Boolean) {
        // state reads this value back from gateway.removeArtwork(), not from this call.
        gateway.setLoading(padding)
    }

    /** Aggregates the [ArtworkSettings], the badge flag and the stream icon padding into one Flow emission. */
    private data class Settings(
        val artwork: ArtworkSettings,
        val showAppBadge: Boolean,
        val streamIconPadding: Boolean?,
    )

    /**
     * Aggregates one [ThemedValue] per field for a single [ArtScreen].
     */
    private data class ScreenThemed(
        val size: ThemedValue,
        val corner: ThemedValue,
        val background: ThemedValue,
    )

    companion object {
        /**
         * Pure function of its arguments; it keeps no instance state, so it is safe to call for
         * both the initial and the combined state.
         */
        private fun buildUiState(
            artwork: ArtworkSettings,
            showAppBadge: Boolean,
            streamIconPadding: Boolean?,
            themes: Map<ArtScreen, ScreenThemed>,
        ): ArtworkUiState {
            val screenArt = ArtScreen.entries.map { screen ->
                val raw = artwork.artworkFor(screen)
                // Text tiles get no options, which hides their row; any other shape offers every
                // ImageType except VideoPreview.
                val options = if (raw.tileShape != ShortcutViewType.Text) ImageType.entries.filterNot { it == ImageType.VideoPreview } else emptyList()
                // automaticLabel is the first entry of the chain built with no art chosen, or null
                // when that chain is empty.
                ScreenArtRow(
                    screen = screen,
                    choice = raw.art,
                    automaticLabel = ArtChain.buildChain(raw.tileShape, null).firstOrNull(),
                    options = options,
                    visible = options.isNotEmpty(),
                )
            }
            // Background row is visible only for non-Text tiles whose chain for the chosen art has
            // at least one entry.
            val screenTheme = ArtScreen.entries.associateWith { screen ->
                val raw = artwork.artworkFor(screen)
                // Never throws here, since both theme maps carry every ArtScreen entry.
                val theme = themes.getValue(screen)
                val style = raw.style
                // Each row pairs the stored style value with the provenance and availability of
                // the same field's themed value.
                ScreenTileStyle(
                    TileStyleRow(style.size, theme.size.provenance, theme.size.themeValueAvailable),
                    TileStyleRow(style.cornerShape, theme.corner.provenance, theme.corner.themeValueAvailable),
                    TileStyleRow(style.showBackground, theme.background.provenance, theme.background.themeValueAvailable),
                    raw.tileShape != ShortcutViewType.Text &&
                        ArtChain.buildChain(raw.tileShape, raw.art).isNotEmpty(),
                )
            }
            return ArtworkUiState(screenArt, screenTheme, showAppBadge, streamIconPadding)
        }
    }
}
