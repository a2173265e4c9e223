/*
 * File-private holder for filter text and menu and dialog visibility flags.
 */
package com.k2.consolelauncher.core.presentation

private data class FolderUiState(
    val filterQuery: String,
    val showFilterMenu: Boolean,
    val showAddDialog: Boolean
)
