/*
 * Turns each emitted list of URIs into uiState's uris map, pairing every URI with an empty string;
 * duplicate URIs collapse into one key.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class UrisCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<List<Uri>> {
    override suspend fun emit(value: List<Uri>) {
        model.uiState = model.uiState.copy(uris = value.associateWith { "" })
    }
}
