/*
 * Pairs a filter menu entry's label with the action run on click.
 */
package com.k2.consolelauncher.core.presentation

data class FilterMenuCustomize(
    val label: String,
    val onClick: () -> Unit,
)
