/*
 * Records each find input in the model's apply trace; since it runs through onEach, it sees every
 * value before combine does.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs

internal class PagedStatesFindCollector(
    private val model: FolderViewModel
) : suspend (FindInputs) -> Unit {
    override suspend fun invoke(inputs: FindInputs) {
        model.applyTrace.record(inputs)
    }
}
