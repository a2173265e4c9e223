/*
 * Decides which onboarding flow runs and which section it opens on, keeping its state in the
 * OnboardingProgressStore passed to each call. startOnboarding picks FirstRun or CatchUp, then
 * clears or pre-completes stored pages to match and persists the kind. It returns the first
 * section in enum order that isSectionResolved does not accept, and CatchUp looks only at sections
 * flagged catchUp. shouldSkipSection and getPendingPermissions separately decide whether a section
 * needs a page at all.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection

object OnboardingFlowRules {

    fun startOnboarding(
        progressStore: OnboardingProgressStore,
        hasFolder: Boolean,
        isHomeScreenSet: Boolean,
        wasOnboardingComplete: Boolean,
        autoStartCatchUpForAutomation: Boolean,
        isSectionComplete: (OnboardingSection) -> Boolean
    ): OnboardingStart? {
        // When the automation flag is on, no flow is stored, no home screen is set and there is
        // evidence of an earlier setup, the store is wiped and set to FirstRun. The next statement
        // then keeps that kind because flowKind is no longer null.
        if (
            autoStartCatchUpForAutomation &&
            progressStore.flowKind == null &&
            !isHomeScreenSet &&
            (hasFolder || wasOnboardingComplete || progressStore.isOnboardingComplete())
        ) {
            progressStore.clear()
            progressStore.flowKind = OnboardingFlowKind.FirstRun
        }

        // A stored flowKind wins. Otherwise the flow is FirstRun with a cleared store when there
        // is neither a folder nor a home screen, or when onboarding never completed; anything else
        // is CatchUp. Example: with a folder, a home set and both completion checks false, the
        // second branch gives FirstRun.
        val flowKind = progressStore.flowKind ?: if (!hasFolder && !isHomeScreenSet) {
            progressStore.clear()
            OnboardingFlowKind.FirstRun
        } else if (!wasOnboardingComplete && !progressStore.isOnboardingComplete()) {
            progressStore.clear()
            OnboardingFlowKind.FirstRun
        } else {
            // Records the non-catchUp sections as Completed, since CatchUp never offers them.
            if (!progressStore.isOnboardingComplete()) {
                markNonCatchUpSectionsCompleted(progressStore)
            }
            OnboardingFlowKind.CatchUp
        }

        val sectionsForFlow = allSections.filter { section ->
            flowKind == OnboardingFlowKind.FirstRun || section.catchUp
        }
        val section = sectionsForFlow.firstOrNull { section ->
            !isSectionResolved(progressStore, section, isSectionComplete)
        }
        // Every section is resolved, so the stored kind is cleared for the next start to choose
        // again, and no onboarding runs.
        if (section == null) {
            progressStore.flowKind = null
            return null
        }

        progressStore.flowKind = flowKind
        return OnboardingStart(flowKind, section)
    }

    val allSections: List<OnboardingSection>
        get() = OnboardingSection.entries

    fun isSectionResolved(
        progressStore: OnboardingProgressStore,
        section: OnboardingSection,
        isSectionComplete: (OnboardingSection) -> Boolean
    ): Boolean {
        // Permissions ignores its stored page state and can be resolved only through the catchUp
        // check below.
        if (section != OnboardingSection.Permissions) {
            val state = progressStore.getPageState(section.key)
            if (
                state == OnboardingPageState.Completed ||
                state == OnboardingPageState.Skipped
            ) {
                return true
            }
        }
        return section.catchUp && isSectionComplete.invoke(section)
    }

    fun shouldSkipSection(
        progressStore: OnboardingProgressStore,
        section: OnboardingSection,
        isTelevision: Boolean,
        permissionEntries: List<OnboardingPermissionEntry>
    ): Boolean {
        return when (section) {
            OnboardingSection.Steam -> !isTelevision
            // Neither has a page: the game screen is chosen on YourScreens, and the compiled wizard's
            // content and hints know seventeen sections, these two not among them.
            OnboardingSection.GameScreen, OnboardingSection.InternetWarning -> true
            // Skipped when no entry still needs a grant outside completedPages; an empty entry
            // list is skipped too.
            OnboardingSection.Permissions -> getPendingPermissions(progressStore, permissionEntries).isEmpty()
            else -> false
        }
    }

    fun getPendingPermissions(
        progressStore: OnboardingProgressStore,
        permissionEntries: List<OnboardingPermissionEntry>
    ): List<OnboardingPermissionEntry> {
        return permissionEntries.filter { entry ->
            entry.needsGrant() && !progressStore.completedPages.contains(entry.id)
        }
    }

    fun markNonCatchUpSectionsCompleted(progressStore: OnboardingProgressStore) {
        allSections
            .filterNot { it.catchUp }
            .forEach { section ->
                progressStore.savePageState(section.key, OnboardingPageState.Completed)
            }
    }
}
