/*
 * Maps each dock id to a drawable resource id and looks one up for a given theme. The JvmName
 * places these top-level members in the DockButtonKt class for Java callers.
 */
@file:JvmName("DockButtonKt")

package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.core.model.DockId

val iconByDock: Map<DockId, Int> = mapOf(
    DockId.APP_DRAWER to 2131230895,
    DockId.BROWSER to 2131230897,
    DockId.MARKET to 2131230907,
    DockId.MUSIC to 2131230909,
    DockId.SETTINGS to 2131230912,
    DockId.MESSAGING to 2131230908,
    DockId.CAMERA to 2131230900,
    DockId.CALENDAR to 2131230899,
    DockId.CONTACTS to 2131230901,
    DockId.PHONE to 2131230910,
    DockId.EMAIL to 2131230902,
    DockId.CALCULATOR to 2131230898,
    DockId.MAPS to 2131230906,
    DockId.GALLERY to 2131230904,
    DockId.YOUTUBE to 2131230913,
    DockId.FILES to 2131230903,
    DockId.ANDROID_SETTINGS to 2131230894,
    DockId.BLUETOOTH_SETTINGS to 2131230896,
    DockId.GAME_RANDOMIZER to 2131230905,
    DockId.ROTATE_SCREEN to 2131230911,
)

// Only the "colour-tiles" theme has its own dock icons
fun iconFor(theme: String, dockId: DockId): Int? {
    if (theme != "colour-tiles") return null
    // The map has an entry for each of the twenty ids that buildButtons handles, so a matching
    // theme always yields a non-null id.
    return iconByDock[dockId]
}
