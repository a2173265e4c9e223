/*
 * Holds one shared read-only flow fixed at null, used as ClForegroundState's default initialState.
 */
@file:JvmName("ClForegroundStateKt")

package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal val defaultState: StateFlow<Set<Int>?> = MutableStateFlow<Set<Int>?>(null).asStateFlow()
