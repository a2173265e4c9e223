/*
 * Pairs an onboarding flow kind with a section as one data class value, compared field by field.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection

data class OnboardingStart(
    val kind: OnboardingFlowKind,
    val section: OnboardingSection,
)
