package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of the theme-slot-tagged elements currently on screen, used by the live theme editor.
 */
class ThemeSlotRegistry {
    /**
     * Keys are per-element identity objects, so two elements with the same slot name keep separate
     * entries.
     */
    val slots = ConcurrentHashMap<Any, SlotEntry>()

    /**
     * Gates the work [themeSlot] does, so elements are only tracked while this is true.
     */
    val enabled: MutableState<Boolean> = mutableStateOf(false)
}
