/*
 * Bundles a setup second-screen value and a setup strip into one immutable value.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

data class SetupCompanionModel(
    val screen: SetupSecondScreen,
    val strip: SetupStrip
)
