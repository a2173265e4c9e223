package com.k2.consolelauncher.settings.presentation.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider
import com.k2.consolelauncher.core.domain.SlotScrapeTrigger
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.pickType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The media slot picks of the settings panes: one row per slot of the layouts in use, each with its
 * pick and the types tried after it, plus the background fit of each screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SlotPickViewModel(
    private val artworkGateway: ArtworkSettingsGateway,
    private val layoutsProvider: MediaLayoutsProvider,
    private val scrapeTrigger: SlotScrapeTrigger,
) : ViewModel() {

    /** Whether the window is portrait; the slots listed are those of that window's layouts. */
    val scraping = MutableStateFlow(false)

    val state: StateFlow<SlotPickState> =
        combine(artworkGateway.observeArtwork(), scraping.flatMapLatest { layoutsProvider.layoutFor(it) }) { artwork, layouts ->
            SlotPickState(
                rows = MediaSlots.layoutSlots(layouts).map { spec ->
                    val pick = artwork.resolvePick(spec)
                    SlotRow(spec, pick, fallbackTypes(spec, pick, artwork))
                },
                // Fits are stored under the screen's name.
                fits = MediaScreen.entries.mapNotNull { screen -> artwork.backgroundFits[screen.name]?.let { screen to it } }.toMap(),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SlotPickState())

    /** Stores the pick of one slot; a picked type is scraped for that slot. */
    fun pick(id: MediaSlotId, pick: SlotPick) {
        artworkGateway.updateArtwork { it.withSlot(id.value, pick) }
        if (pick is SlotPick.Type) scrapeTrigger.triggerScrape(setOf(id.value))
    }

    fun setBackgroundFit(screen: MediaScreen, fit: BackgroundFit) {
        artworkGateway.updateArtwork { it.copy(backgroundFits = it.backgroundFits + (screen.name to fit)) }
    }

    /** The types the slot falls back to after the one its pick resolves to, limited to what it accepts. */
    private fun fallbackTypes(spec: MediaSlotSpec, pick: SlotPick, artwork: ArtworkSettings) =
        pickType(spec, pick, MediaSlots.viewTypeFor(spec, artwork))
            ?.let { first -> spec.fallbackChain(first).filter { it in spec.accepts && it != first } }
            ?: emptyList()
}
