package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider
import com.k2.consolelauncher.core.model.MediaLayouts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * Provides the media destinations' layouts by combining the home settings, the artwork
 * settings and the display count through [computeMediaLayouts].
 */
class SettingsMediaLayoutsProvider(
    private val homeGateway: HomeSettingsGateway,
    private val artworkGateway: ArtworkSettingsGateway,
    scope: CoroutineScope,
    private val displayCount: Flow<Int> = flowOf(1),
    /** Whether the Lounge theme may be used. */
    private val loungeAvailable: Boolean = true,
) : MediaLayoutsProvider {

    /** The global layouts: not windowed, started from a single display. */
    private val layoutState: StateFlow<MediaLayouts> =
        layoutFor(false).stateIn(
            scope,
            SharingStarted.Eagerly,
            computeMediaLayouts(
                homeSettings = homeGateway.homeFlow.value,
                artworkSettings = artworkGateway.observeArtwork().value,
                windowed = false,
                displayCount = 1,
                loungeAvailable = loungeAvailable,
            ),
        )

    override fun layoutFlow(): StateFlow<MediaLayouts> = layoutState

    /**
     * A derived flow for the given window state that reacts to the home settings, the
     * artwork settings and the display count.
     */
    override fun layoutFor(windowed: Boolean): Flow<MediaLayouts> =
        combine(
            homeGateway.homeFlow,
            artworkGateway.observeArtwork(),
            displayCount,
        ) { home, artwork, count ->
            computeMediaLayouts(home, artwork, windowed, count, loungeAvailable)
        }.distinctUntilChanged()
}
