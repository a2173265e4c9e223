/*
 * Persists onboarding progress: finished pages, the flow kind and each page's saved state, all
 * resettable.
 */
package com.k2.consolelauncher.core.domain

interface OnboardingProgressStore {
    var completedPages: Set<String>
    var flowKind: OnboardingFlowKind?
    fun isOnboardingComplete(): Boolean
    fun savePageState(pageId: String, state: OnboardingPageState)
    fun getPageState(pageId: String): OnboardingPageState
    fun clear()
}
