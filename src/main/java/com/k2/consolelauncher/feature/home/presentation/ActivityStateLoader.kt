/*
 * Reads the current activity page and emits a PauseActivityState, keeping the last good page in a
 * caller-owned holder.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.OnlineActionOutcome
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityStateLoader(
    private val source: PauseOnlineSource,
) {
    suspend fun invoke(collector: FlowCollector<PauseActivityState?>) {
        // A new holder starts with a null element, so a first failed load through invoke emits
        // null.
        val current = Ref.ObjectRef<PauseActivityState?>()
        load(current, collector)
    }

    suspend fun load(
        current: Ref.ObjectRef<PauseActivityState?>,
        collector: FlowCollector<PauseActivityState?>,
    ) {
        // The page is read once, so the outcome check and the items come from the same page value.
        val ui = source.activity.page
        // A failed load keeps and re-emits the last good page.
        if (ui.outcome == OnlineActionOutcome.Done) {
            current.element = PauseActivityState(ui.items)
        }
        collector.emit(current.element)
    }
}
