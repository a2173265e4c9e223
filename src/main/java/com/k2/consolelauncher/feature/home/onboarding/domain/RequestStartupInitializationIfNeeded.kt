/*
 * Fetches the catalog only if no Android apps are known, then sets the page and emits the
 * startup-initialization effect.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.requestStartupInitializationIfNeeded() {
    if (gateway.getAndroidApps().isEmpty()) {
        gateway.fetchCatalog()
    }

    gateway.setCurrentPage(144)
    emitEffect(OnboardingEffect.StartStartupInitialization)
}
