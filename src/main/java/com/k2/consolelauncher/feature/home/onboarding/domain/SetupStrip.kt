package com.k2.consolelauncher.feature.home.onboarding.domain

/** The step strip on the setup companion screen: how many steps there are and which one is current. */
data class SetupStrip(
    val totalSteps: Int,
    val currentStepIndex: Int,
)
