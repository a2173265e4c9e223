/*
 * Mutable focus bookkeeping; focusables keeps insertion order without duplicates, while
 * focusHistory allows repeats.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal class OnboardingFocusEntry {
    var focused: Boolean = false
    var changed: Boolean = false
    val focusables: LinkedHashSet<Any> = linkedSetOf()
    val focusHistory: ArrayList<Any> = arrayListOf()
}
