package com.k2.consolelauncher.core.model

/**
 * Computes what each display in [screenConfig] should show for the given [role].
 *
 * Rules:
 *  - Displays are ordered by type, then by stable key.
 *  - The first display is always a candidate; further built-in displays are not.
 *  - [DisplayRole.Primary] picks the first candidate, [DisplayRole.Secondary]
 *    the second one (or the first if there is no second).
 *  - The picked display gets [DisplayContent.MainScreen], every other display
 *    gets [DisplayContent.InfoScreen].
 *  - If there is no candidate, the result is empty.
 */
fun displayFor(
    screenConfig: Set<StableDisplayId>,
    role: DisplayRole
): Map<StableDisplayId, DisplayContent> {
    // Sorting by enum ordinal makes the result depend on the declaration order of DisplayType, so
    // reordering that enum changes which display gets picked.
    val sorted = screenConfig.sortedWith(
        compareBy(
            { it.type.ordinal },
            { it.stableKey }
        )
    )

    // keep the first display and drop any further built-in displays
    val externalDisplay = sorted.filterIndexed { index, id -> index == 0 || id.type != DisplayType.BUILT_IN }

    // set up which screen should be primary based on whats passed in
    val chosenPrimary = when (role) {
        DisplayRole.Primary -> externalDisplay.firstOrNull()
        // With a single candidate, Secondary falls back to it, so both roles pick the same
        // display.
        DisplayRole.Secondary -> externalDisplay.getOrNull(1) ?: externalDisplay.firstOrNull()
    }
    // An empty screenConfig yields an empty map rather than a map full of InfoScreen entries.
    if (chosenPrimary == null) return emptyMap()

    // Keys come from the unsorted input, so filtered-out built-in displays still get InfoScreen.
    return screenConfig.associateWith { displayID ->
        if (displayID == chosenPrimary) DisplayContent.MainScreen else DisplayContent.InfoScreen
    }
}
