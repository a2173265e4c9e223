package com.k2.consolelauncher.feature.home.presentation

/**
 * Supplies [AppFacts] for an app.
 */
internal fun interface AppFactsSource {
    /** Facts for [packageName]. */
    fun factsFor(packageName: String): AppFacts?
}
