/*
 * Defines three cue kinds; their ordinals follow declaration, from Tick to HeavyClick.
 */
package com.k2.consolelauncher.core.domain

enum class HapticCue {
    Tick,
    Click,
    HeavyClick,
}
