package com.k2.consolelauncher.feature.home.presentation

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The wallpaper promo's state: whether the Home card shows and which tour step is on screen
 * (Home, then the Wave and Warp previews, then the Dialog).
 */
class WallpaperPromoViewModel(
    val gateway: WallpaperPromoGateway,
    val clock: () -> Long = System::currentTimeMillis,
) : ViewModel() {
    private val state = MutableStateFlow(WallpaperPromoState())
    val uiState: StateFlow<WallpaperPromoState> = state.asStateFlow()

    /**
     * Runs on each resume of the home host. The first call starts the promo clock; the card shows
     * when forced, or once three days have passed since then, unless the promo is done or can't show.
     */
    fun onShown() {
        val now = clock()
        if (gateway.lastShownTime == 0L) {
            gateway.lastShownTime = now
        }
        val show = gateway.isForced ||
            !(gateway.isDismissed || gateway.lastShownTime == 0L || now - gateway.lastShownTime < PROMO_DELAY_MILLIS || !gateway.canShow)
        state.update { it.copy(cardVisible = show) }
    }

    /** "Not now" on the card: the card goes and the promo is recorded as done. */
    fun notNow() {
        gateway.recordShown()
        state.update { it.copy(cardVisible = false) }
    }

    /** "See it" in the dialog: the tour ends and the promo is recorded as done. */
    fun seeIt() {
        gateway.recordShown()
        state.update { WallpaperPromoState() }
    }

    /** Moves the tour one step on; the Dialog is the last step. */
    fun next() {
        state.update { it.copy(step = PromoStep.entries[minOf(it.step.ordinal + 1, PromoStep.entries.lastIndex)]) }
    }

    /** Moves the tour one step back, to Home at most. */
    fun back() {
        state.update { it.copy(step = PromoStep.entries[maxOf(it.step.ordinal - 1, 0)]) }
    }

    private companion object {
        /** Three days. */
        const val PROMO_DELAY_MILLIS = 259_200_000L
    }
}
