package com.k2.consolelauncher.core.domain

/** Which onboarding flow runs: the full first run, or only the pages added since. */
enum class OnboardingFlowKind {
    FirstRun,
    CatchUp,
}
