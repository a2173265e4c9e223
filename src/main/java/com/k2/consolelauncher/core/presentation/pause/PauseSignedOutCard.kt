package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/**
 * The signed-out card content.
 *
 * @property icon the glyph rendered above the copy.
 * @property services the services the user can sign into, in display order.
 */
internal class PauseSignedOutCard(
    val icon: ImageVector,
    val services: List<PauseService>,
) {
    /**
     * One shared list, so every derived card offers the same services in the same order.
     */
    companion object {
        /** Services offered for sign-in on the card, in display order. */
        val defaultServices: List<PauseService> =
            listOf(PauseService.RetroAchievements, PauseService.Steam)

        /**
         * Derive the card for the current [state], or `null` when the pane
         * should render its normal content (any other state).
         */
        fun forState(state: PauseAchievementsState): PauseSignedOutCard? {
            // Both signed-out variants produce the same card; every other state keeps the normal
            // pane content.
            val signedOut = state is PauseAchievementsState.SignedOut ||
                state is PauseAchievementsState.AccountSignedOut
            if (!signedOut) return null
            return PauseSignedOutCard(ClIcons.toImageVector(ClIcon.Trophy), defaultServices)
        }
    }
}
