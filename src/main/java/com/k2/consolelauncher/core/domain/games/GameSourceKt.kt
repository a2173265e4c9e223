package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.flow.StateFlow

/**
 * Maps the value of this state flow with [transform].
 */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> = MappedStateFlow(this, transform)
