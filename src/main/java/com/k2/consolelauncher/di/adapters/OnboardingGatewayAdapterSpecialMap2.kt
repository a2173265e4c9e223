/*
 * Wraps a LibrarySettings flow lazily: nothing is read until collect is called, and each call
 * starts a fresh upstream collection.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.toAndroidUris
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each LibrarySettings emission to its list of Android content URIs.
class `OnboardingGatewayAdapter$special$$inlined$map$2`(val `$this_unsafeTransform`: Flow<LibrarySettings>) :
  Flow<ArrayList<*>?> {
  override suspend fun collect(collector: FlowCollector<ArrayList<*>?>) {
    // The conversion runs again for every emission, even when the settings equal the previous
    // ones, since no deduplication happens here.
    `$this_unsafeTransform`.collect { value -> collector.emit(toAndroidUris(value)) }
  }
}
