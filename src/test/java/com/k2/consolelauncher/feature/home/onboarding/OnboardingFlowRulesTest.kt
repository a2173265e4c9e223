/*
 * Checks OnboardingFlowRules.startOnboarding against an InMemoryOnboardingProgressStore, along
 * with the section redirect OnboardingDeviceRules applies on a television. For first runs and
 * catch-ups it checks the flow kind and section returned, how saved page states and the
 * per-section callback move the resume point, and when the call returns null and clears the stored
 * flow kind. Each test builds its own store, so no progress carries from one test to the next.
 */
package com.k2.consolelauncher.feature.home.onboarding

import com.k2.consolelauncher.core.domain.InMemoryOnboardingProgressStore
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingDeviceRules
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingDeviceTraits
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingFlowRules
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingStart
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J13: where the setup wizard starts and resumes, first run and catch-up, and the TV redirects. */
class OnboardingFlowRulesTest {

    @Test
    fun firstRunStartsAtWelcomeAndResumesAfterTheLastFinishedSection() {
        val store = InMemoryOnboardingProgressStore()
        // With nothing saved yet, all four flags false and a callback that reports no section as
        // done, the call returns a first run at Welcome.
        val start = OnboardingFlowRules.startOnboarding(store, false, false, false, false) { false }
        assertEquals(OnboardingStart(OnboardingFlowKind.FirstRun, OnboardingSection.Welcome), start)
        // startOnboarding also writes the chosen flow kind into the store, so later calls read it
        // back.
        assertEquals(OnboardingFlowKind.FirstRun, store.flowKind)

        // Skipped counts like Completed when resuming, so both Welcome and SetAsDefault are passed
        // over by the next start.
        store.savePageState(OnboardingSection.Welcome.key, OnboardingPageState.Completed)
        store.savePageState(OnboardingSection.SetAsDefault.key, OnboardingPageState.Skipped)
        // The catch-up sections between (updates, permissions) have nothing left to do.
        val resumed = OnboardingFlowRules.startOnboarding(store, false, false, false, false) { true }
        // With the callback now true for every section, the catch-up sections are passed over as
        // well, and the resume lands on HomeSelection.
        assertEquals(OnboardingSection.HomeSelection, resumed?.section)
    }

    @Test
    fun finishedSetupOnlyRevisitsCatchUpSections() {
        val store = InMemoryOnboardingProgressStore()
        // With the first three flags set, an empty store gives a catch-up start at
        // UpdatesAndOptimisation rather than Welcome.
        val start = OnboardingFlowRules.startOnboarding(store, true, true, true, false) { false }
        assertEquals(OnboardingStart(OnboardingFlowKind.CatchUp, OnboardingSection.UpdatesAndOptimisation), start)
        // A catch-up start stores Welcome as Completed.
        assertEquals(OnboardingPageState.Completed, store.getPageState(OnboardingSection.Welcome.key))

        // Updates is done once stored; Permissions counts as done once the callback says so, and then nothing is left.
        store.savePageState(OnboardingSection.UpdatesAndOptimisation.key, OnboardingPageState.Completed)
        // Each call recomputes the start from the store. With Updates stored as Completed the next
        // section is Permissions, and once the callback also reports Permissions, nothing is left
        // and null comes back.
        val next = OnboardingFlowRules.startOnboarding(store, true, true, true, false) { false }
        assertEquals(OnboardingSection.Permissions, next?.section)
        assertNull(OnboardingFlowRules.startOnboarding(store, true, true, true, false) { it == OnboardingSection.Permissions })
        // A null result also clears the stored flow kind.
        assertNull(store.flowKind)
    }

    @Test
    fun aFirstRunLeftOnItsFirstPageStartsAgainAsFirstRun() {
        val store = InMemoryOnboardingProgressStore()
        store.savePageState(OnboardingSection.Welcome.key, OnboardingPageState.Incomplete)
        // Even with the first flag set, an Incomplete Welcome in the store makes this a first run
        // again from Welcome, not a catch-up.
        val start = OnboardingFlowRules.startOnboarding(store, true, false, false, false) { false }
        assertEquals(OnboardingStart(OnboardingFlowKind.FirstRun, OnboardingSection.Welcome), start)
    }

    @Test
    fun televisionSkipsTheInternetWarning() {
        val tv = OnboardingDeviceTraits(television = true)
        // On a television, resolveDeviceSection replaces InternetWarning with UseCaseSelection.
        // With default traits it returns null instead of a replacement.
        assertEquals(OnboardingSection.UseCaseSelection, OnboardingDeviceRules.resolveDeviceSection(OnboardingSection.InternetWarning, tv))
        assertNull(OnboardingDeviceRules.resolveDeviceSection(OnboardingSection.InternetWarning, OnboardingDeviceTraits()))
    }
}
