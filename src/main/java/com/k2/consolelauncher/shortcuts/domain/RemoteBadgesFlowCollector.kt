/*
 * Adapts badge delivery to origin lists: each origin list received is combined with the fixed
 * offers by RemoteBadges.build and passed downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteBadgesFlowCollector(
    private val downstream: FlowCollector<RemoteBadgeState?>,
    private val offers: List<GameOffer>,
) : FlowCollector<List<SourceOrigin>> {
    override suspend fun emit(value: List<SourceOrigin>) {
        // Null is emitted too, when offers are empty or the chosen offer has no actions.
        downstream.emit(RemoteBadges.build(offers, value))
    }
}
