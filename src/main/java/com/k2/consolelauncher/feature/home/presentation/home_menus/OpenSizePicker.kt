package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.GridSpan

/** Opens the size picker of the selected tile; [span] is the size that Back restores. */
internal fun HomeGridUiState.openSizePicker(span: GridSpan) {
    editState.startResizing(span)
}
