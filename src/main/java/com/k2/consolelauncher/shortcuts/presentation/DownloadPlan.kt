/*
 * Pairs a chosen offer with its action, an enabled flag and the other offers.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

data class DownloadPlan(
        val chosen: OfferState,
        val action: ActionState,
        val enabled: Boolean,
        val others: List<OfferState>,
)
