/*
 * Stores a copy of the current screen state with the new filter query, so other fields stay
 * unchanged.
 */
package com.k2.consolelauncher.core.presentation

internal class FilterQueryChangeHandler(
    private val model: FolderScreenModel,
) : (String) -> Unit {
    override fun invoke(
        p1: String,
    ) {
        model.screenState.value = model.state.copy(filterQuery = p1)
    }
}
