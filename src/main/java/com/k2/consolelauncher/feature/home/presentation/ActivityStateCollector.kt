/*
 * Adapts a Unit-emitting flow into activity page loads: each emission runs one load that shares
 * the same holder, so a failed load re-emits the last good page.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseActivityState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityStateCollector(
    private val source: PauseOnlineSource,
    private val current: Ref.ObjectRef<PauseActivityState?>,
    private val collector: FlowCollector<PauseActivityState?>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        ActivityStateLoader(source).load(current, collector)
    }
}
