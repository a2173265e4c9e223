/*
 * Forms a cold flow, so each collect subscribes to the origin flow again and yields one badge per
 * origin list, in the same order.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted origin list to the badge state of [offers]. */
internal class RemoteBadgesFlowMap(
    private val upstream: Flow<List<SourceOrigin>>,
    private val offers: List<GameOffer>,
) : Flow<RemoteBadgeState?> {
    override suspend fun collect(collector: FlowCollector<RemoteBadgeState?>) {
        // Suspends until upstream completes; upstream errors and cancellation reach the caller
        // unchanged.
        upstream.collect(RemoteBadgesFlowCollector(collector, offers))
    }
}
