/*
 * Reports to Compose whether any display showing InfoScreen content is Active, and recomposes
 * callers when display activity states change.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.model.DisplayContent
import org.koin.compose.koinInject

/**
 * Returns true if any display with InfoScreen content is currently Active.
 */
@Composable
fun isInfoScreenActive(): Boolean {
    val tracker: ActiveDisplayTracker = koinInject()
    // Collecting the flow as state is what triggers recomposition; the profile on the next line is
    // read through a plain call.
    val displayStates by tracker.displayStatesFlow.collectAsState()
    val profile = tracker.getActiveProfile()
    // A missing profile or displayContent gives false, and a display id with no entry in
    // displayStates never counts as Active.
    return profile?.displayContent?.any { (displayId, content) ->
        content == DisplayContent.InfoScreen &&
            displayStates[displayId] == DisplayActivityState.Active
    } ?: false
}
