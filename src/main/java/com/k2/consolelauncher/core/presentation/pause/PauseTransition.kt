package com.k2.consolelauncher.core.presentation.pause

/**
 * Transitions between pause screens; only Open and Close carry a card, every other kind reports
 * null. withFade turns any kind except None into CrossFade, so an instant swap stays instant.
 */
sealed interface PauseTransition {

    /** The card this transition opens or closes, if any. */
    val card: PauseCard?
        get() = null

    /** Run this transition as a plain crossfade rather than its directional slide. */
    fun withFade(fade: Boolean): PauseTransition =
        if (fade && this != None) CrossFade else this

    /** Deepening into [card]. */
    data class Open(override val card: PauseCard) : PauseTransition

    /** Climbing back from [card]. */
    data class Close(override val card: PauseCard) : PauseTransition

    /** A directional slide; `false` slides backward. */
    data class Slide(val forward: Boolean) : PauseTransition

    /** Old fades out while the new fades in. */
    data object CrossFade : PauseTransition

    /** Swap instantly. */
    data object None : PauseTransition
}
