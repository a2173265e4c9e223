package com.k2.consolelauncher.core.domain

/** How far the user got on one onboarding page; the order is relied on by ordinal. */
enum class OnboardingPageState {
    NotSeen,
    Incomplete,
    Completed,
    Skipped,
}
