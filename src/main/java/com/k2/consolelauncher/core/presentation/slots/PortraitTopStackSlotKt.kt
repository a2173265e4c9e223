@file:JvmName("PortraitTopStackSlotKt")

package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.ui.theme.ClLayout

/**
 * True only below a PortraitTopStackHost that handed its content to a slot.
 */
val LocalPortraitTopStackActive = staticCompositionLocalOf { false }

val LocalPortraitTopStackSlot = staticCompositionLocalOf<PortraitTopStackSlot?> { null }

/** The layout the top-stack slot hands to the screens inside it; null outside a slot. */
val LocalPortraitTopStackLayout = staticCompositionLocalOf<ClLayout?> { null }

@Composable
fun PortraitTopStackHost(
    slot: PortraitTopStackSlot?,
    enabled: kotlin.Boolean,
    slid: kotlin.Boolean,
    opened: kotlin.Boolean,
    content: @Composable () -> kotlin.Unit,
) {
    // Keeps the latest lambda so the remembered movable content never calls a stale one.
    val currentContent by rememberUpdatedState(content)
    // Movable so the content keeps its state when it moves into or out of the slot.
    val movableContent = remember { movableContentOf { currentContent() } }
    // With no slot or when disabled, content renders in place with the flag left false.
    if (enabled && slot != null) {
        CompositionLocalProvider(LocalPortraitTopStackActive provides true) {
            slot.render(slid, opened, movableContent)
        }
    } else {
        movableContent()
    }
}
