package com.k2.consolelauncher.core.model

import kotlinx.serialization.json.JsonElement

/**
 * Selective theme application: a theme key binding is kept only when the
 * group it belongs to is among the selected groups.
 */
object ThemeApplyGroups {
    /** Every group. */
    val allGroups: Set<ThemeApplyGroup> = ThemeApplyGroup.entries.toSet()

    /** The subset of [allKeyBindings] covered by [groups]. */
    fun filterByGroups(allKeyBindings: List<Pair<ThemedKey, JsonElement>>, groups: Set<ThemeApplyGroup>): List<Pair<ThemedKey, JsonElement>> {
        // Destructuring takes the first component of each binding as the key; the second is not
        // needed to choose a group.
        return allKeyBindings.filter { (key, _) ->
            val field = key.field
            // The when is exhaustive over ThemedField, so adding a field fails to compile until it
            // is given a group.
            val group = when (field) {
                ThemedField.TileShape -> ThemeApplyGroup.HomeLayout

                ThemedField.TileSize,
                ThemedField.TileCorner,
                ThemedField.TopCentrepiece,
                ThemedField.HomeTheme,
                ThemedField.TopBackground,
                ThemedField.StreamSingleRow -> ThemeApplyGroup.HomeLayout

                ThemedField.TileBackground,
                ThemedField.TileFocusHighlight,
                ThemedField.DockIconPack,
                ThemedField.ColorTheme,
                ThemedField.HomeSort,
                ThemedField.UiSkinPack,
                ThemedField.SoundPack -> ThemeApplyGroup.Look

                // A null group signals a field spanning several groups, handled by the elvis
                // branch.
                ThemedField.LookTokens -> null  // cross-group, decided below
            } ?: return@filter groups.any { // LookTokens: kept if Look, Backgrounds or GameArt is selected
                it == ThemeApplyGroup.Look ||
                    it == ThemeApplyGroup.Backgrounds ||
                    it == ThemeApplyGroup.GameArt
            }
            group in groups
        }
    }
}
