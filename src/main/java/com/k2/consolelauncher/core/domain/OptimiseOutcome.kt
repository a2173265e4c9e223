package com.k2.consolelauncher.core.domain

// The outcome of the last optimise run. `NotRun` is kept apart from `Failed`.
sealed interface OptimiseOutcome {

    data object NotRun : OptimiseOutcome

    data object Succeeded : OptimiseOutcome

    /**
     * Carries the failure so the cause can be shown.
     */
    data class Failed(val failure: UpdateFailure) : OptimiseOutcome
}
