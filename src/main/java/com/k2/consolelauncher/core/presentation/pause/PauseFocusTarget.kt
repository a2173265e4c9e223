package com.k2.consolelauncher.core.presentation.pause

/** Where focus lands on the pause surface: the page's primary element or an Overview card. */
sealed interface PauseFocusTarget {
    data object Primary : PauseFocusTarget

    data class Card(val card: PauseCard) : PauseFocusTarget
}
