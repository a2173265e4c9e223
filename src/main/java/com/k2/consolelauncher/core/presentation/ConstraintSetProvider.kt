/*
 * Builds a RawConstraintSet from the layout scope on each call and publishes it. The first set
 * seeds both mutable states, and later sets go into the channel for a consumer to receive.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetProvider(
    private val scope: ConstraintLayoutScope,
    private val state: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke(): Unit = Unit
    .run {
        val element = RawConstraintSet(scope.a.Q_3())
        // The first set fills both states; later sets are sent through the channel.
        if (state.value != null && state1.value != null) {
            // trySend does not suspend, so if the channel cannot take the set right now, the set
            // is dropped and the result is ignored.
            channel.trySend(element)
        } else {
            state.value = element
            // state1 gets the very instance just stored in state, so both hold the same set.
            state1.value = state.value
        }
    }
}
