/*
 * Switches the activity output on account state. A signed-in state emits everything from a flow
 * that runs one load with a fresh holder. Any other state emits a single null. This matches
 * PauseOnlineSource.activityState.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.AccountState
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class ActivityStateFlatMapLatest(
    private val source: PauseOnlineSource,
) {
    suspend fun invoke(collector: FlowCollector<PauseActivityState?>, value: AccountState) {
        collector.emitAll(
            if (value is AccountState.SignedIn) {
                flow<PauseActivityState?> { ActivityStateLoader(source).invoke(this) }
            } else {
                flowOf(null)
            },
        )
    }
}
