package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import kotlinx.coroutines.flow.first

/** Suspends until the UI state holds at least one view state and returns that state. */
internal suspend fun StartupGatewayAdapter.awaitViewStates(): HandheldUiState =
    mainScreenGateway.observeState().first { it.viewStates.isNotEmpty() }
