package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateFailure

/** Presentation state of the onboarding updates step. */
data class OnboardingUpdatesState(
    val autoUpdate: Boolean,
    val channel: UpdateChannel,
    val stableSelectable: Boolean,
    val canOptimise: Boolean,
    val optimising: Boolean,
    val failure: UpdateFailure?,
    /** Whether the install permission still has to be granted; defaults to `false`. */
    val installPermissionNeeded: Boolean = false,
)
