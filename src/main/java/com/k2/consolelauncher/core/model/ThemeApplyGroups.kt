package com.k2.consolelauncher.core.model

import unnamed.ReferenceStore

/**
 * Selective theme application: a theme key binding is kept only when the
 * group it belongs to is among the selected groups.
 */
object ThemeApplyGroups {
    /** Every group. */
    val allGroups: Set<ThemeApplyGroup> = ThemeApplyGroup.entries.toSet()

    /** The subset of [allKeyBindings] covered by [groups]. */
    fun filterByGroups(allKeyBindings: List<ReferenceStore>, groups: Set<ThemeApplyGroup>): List<ReferenceStore> {
        // Destructuring takes the first component of each binding as the key; the second is not
        // needed to choose a group.
        return allKeyBindings.filter { (key, _) ->
            val field = key.field
            // The when is exhaustive over ThemedField, so adding a field fails to compile until it
            // is given a group.
            val group = when (field) {
                ThemedField.UseSystemFont -> ThemeApplyGroup.HomeLayout

                ThemedField.LabelsLowercase,
                ThemedField.HidePrompt,
                ThemedField.ShowPrefixMarks,
                ThemedField.UseMonospaceFont,
                ThemedField.BatterySlotMode,
                ThemedField.ClockSlotMode -> ThemeApplyGroup.HomeLayout

                ThemedField.TextColor,
                ThemedField.HintColor,
                ThemedField.SecondaryColor,
                ThemedField.CursorColor,
                ThemedField.OverlayColor,
                ThemedField.OverlayAlpha,
                ThemedField.AccentColor -> ThemeApplyGroup.Look

                ThemedField.Backgrounds -> ThemeApplyGroup.Backgrounds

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
