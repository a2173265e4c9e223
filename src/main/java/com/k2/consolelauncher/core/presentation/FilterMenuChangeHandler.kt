/*
 * Writes the given flag into showFilterMenu on a copy of the current screen state, keeping every
 * other field.
 */
package com.k2.consolelauncher.core.presentation

internal class FilterMenuChangeHandler(
    private val model: FolderScreenModel,
) : (Boolean) -> Unit {
    override fun invoke(
        p1: Boolean,
    ) {
        model.screenState.value = model.state.copy(showFilterMenu = p1)
    }
}
