/*
 * Groups what one drawer mode resolves for browsing, with a helper that retargets those inputs to
 * the retro-games section.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs

/**
 * The browse inputs resolved for one drawer mode.
 */
internal data class DrawerResolvedInputs(
    val ids: List<ShortcutId>,
    val settings: AppDrawerSettings,
    val section: DrawerSection,
    val find: FindInputs,
    val excluded: String?,
    /** Which row kinds to include. */
    val flags: DrawerTypeFlags,
) {
    companion object {
        /**
         * Copies the inputs with the section set to RetroGames and the flags replaced; every other
         * field carries over unchanged.
         */
        fun withRetroGamesSection(inputs: DrawerResolvedInputs, flags: DrawerTypeFlags): DrawerResolvedInputs =
            inputs.copy(section = DrawerSection.RetroGames, flags = flags)
    }
}
