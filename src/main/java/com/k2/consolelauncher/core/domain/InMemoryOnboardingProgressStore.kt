/*
 * Keeps onboarding progress in memory only: page states in a map keyed by page key, completed page
 * keys in a set, and the flow kind. Pages that were never saved read as NotSeen, and clear resets
 * all three.
 */
package com.k2.consolelauncher.core.domain

public class InMemoryOnboardingProgressStore : OnboardingProgressStore {
  public override var flowKind: OnboardingFlowKind? = null

  private val pageStates: MutableMap<String, OnboardingPageState> = mutableMapOf()

  private val seenKeys: MutableSet<String> = mutableSetOf()

  public override var completedPages: Set<String>
    get() {
      return seenKeys.toSet()
    }

    set(value) {
      // Adds to the existing keys instead of replacing them, so assigning a smaller set removes
      // nothing; only clear does.
      seenKeys.addAll(elements = value)
    }

  /**
   * Any page saved as Completed or Skipped counts as complete; NotSeen and Incomplete pages do not.
   */
  public override fun isOnboardingComplete(): Boolean = pageStates.values.any { it == OnboardingPageState.Completed || it == OnboardingPageState.Skipped }

  public override fun savePageState(key: String, state: OnboardingPageState) {
    pageStates[key] = state
  }

  public override fun getPageState(key: String): OnboardingPageState = pageStates[key] ?: OnboardingPageState.NotSeen

  public override fun clear() {
    pageStates.clear()
    flowKind = null
    seenKeys.clear()
  }
}
