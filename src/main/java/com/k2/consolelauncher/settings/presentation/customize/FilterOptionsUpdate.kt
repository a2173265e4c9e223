/*
 * Replaces the view model's filter options with the dropdown list passed in, storing an empty list
 * as is.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.presentation.components.StringDropdownItem

private class FilterOptionsUpdate(
    private val viewModel: CustomizeViewModel,
    private val options: List<StringDropdownItem>,
) {
    fun run() {
        viewModel.filterOptions.value = options
    }
}
