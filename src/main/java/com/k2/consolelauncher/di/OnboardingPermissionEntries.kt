package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry

/** Every onboarding permission entry, wrapped so the whole list can be injected as one value. */
class OnboardingPermissionEntries internal constructor(
    val all: List<OnboardingPermissionEntry>,
)
