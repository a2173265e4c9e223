/*
 * Saves the chosen sort type to the home settings store by dispatching a SortTypeAction that holds
 * the type and a second argument of 0.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.settings.domain.SortTypeAction

internal class SortTypeHandler(
    private val model: FolderScreenModel,
) : (SortType) -> Unit {
    override fun invoke(
        p1: SortType,
    ) {
        model.homeSettingsManager.store.update(
            SortTypeAction(p1, 0),
        )
    }
}
