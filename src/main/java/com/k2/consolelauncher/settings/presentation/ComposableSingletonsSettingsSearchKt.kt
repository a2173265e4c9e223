/*
 * Holds three ComposableLambda instances, named for the search bar, results and empty state, each
 * built from c91 with its own argument.
 */
package com.k2.consolelauncher.settings.presentation

import unnamed.c91
import androidx.compose.runtime.internal.ComposableLambda

/** Shared composable lambda instances for the settings search. */
internal object ComposableSingletonsSettingsSearchKt {

    internal val searchBarLambda = ComposableLambda(c91(3), false, 797491450)

    internal val searchResultsLambda = ComposableLambda(c91(5), false, 1600529535)

    internal val searchEmptyLambda = ComposableLambda(c91(4), false, -1136714949)
}
