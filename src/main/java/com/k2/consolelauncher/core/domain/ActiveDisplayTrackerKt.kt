package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.findMostMainDisplay

/**
 * Resolves the [DisplayContent] that should be rendered on [stableId] given the full set of
 * [active] display IDs, optional rotation overrides, and matching [profile].
 */
fun resolveDisplayContent(
    stableId: StableDisplayId,
    active: Set<StableDisplayId>,
    rotationMap: Map<StableDisplayId, StableDisplayId>,
    profile: DisplayProfile?,
): DisplayContent {
    // With no active displays, anything being drawn is treated as the main screen.
    if (active.isEmpty()) return DisplayContent.MainScreen
    // Under rotation, content is looked up for the display this one is mapped to.
    val effectiveId = rotationMap[stableId] ?: stableId
    val mainReferenceId: StableDisplayId? = findMostMainDisplay(active)
    val isMain = effectiveId == mainReferenceId

    // Safety rule: if no MainScreen in profile and we're on the main display,
    // force MainScreen regardless of what the profile says.
    if (profile?.displayContent?.values?.contains(DisplayContent.MainScreen) == false && isMain) {
        return DisplayContent.MainScreen
    }

    // Use profile if available
    profile?.displayContent?.get(effectiveId)?.let { return it }

    // Fallback: MainScreen on the main display, InfoScreen everywhere else
    return if (isMain) DisplayContent.MainScreen else DisplayContent.InfoScreen
}
