package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/**
 * Static local: changing the provided registry recomposes the whole subtree below it.
 */
internal val LocalThemeSlotRegistry = staticCompositionLocalOf<ThemeSlotRegistry?> { null }

/**
 * Registers this element's slot name and display id in the nearest [ThemeSlotRegistry], keyed
 * per composed element, only while the registry is enabled. Otherwise this modifier is returned
 * unchanged; see [ThemeSlotRegistry.enabled].
 */
@Composable
fun Modifier.themeSlot(
    slotName: String?
): Modifier {
    val registry = LocalThemeSlotRegistry.current
    // Returning before remember means the key is created only once tracking applies; switching
    // enabled makes a new key and entry.
    if (slotName == null || registry == null) return this
    if (!registry.enabled.value) return this
    // Fresh identity object per composed element, used as the map key so entries never collide.
    val slotKey = remember { Any() }
    val view = LocalView.current
    // Falls back to 0 when the view has no display attached.
    val displayId = view.display?.displayId ?: 0
    DisposableEffect(registry, slotKey) {
        // Removes the entry when the element leaves composition, so stale bounds don't stay in the
        // map.
        onDispose { registry.slots.remove(slotKey) }
    }
    // The callback is remembered so the modifier stays equal across recompositions; every new
    // placement overwrites this element's entry with new bounds.
    return onGloballyPositioned(
        remember(registry, slotKey, slotName, displayId) {
            { coordinates: LayoutCoordinates ->
                registry.slots[slotKey] = SlotEntry(slotName, displayId, coordinates.boundsInWindow())
            }
        }
    )
}
