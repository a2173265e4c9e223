/*
 * Holds a label and the callback to run for the done action.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

internal data class BrowseDone(
    val label: String,
    val onDone: () -> Unit,
)
