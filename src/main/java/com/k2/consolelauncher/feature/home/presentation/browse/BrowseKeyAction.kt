package com.k2.consolelauncher.feature.home.presentation.browse

/** Key actions reported by the browser. */
sealed interface BrowseKeyAction {
    data object Back : BrowseKeyAction
    /** Reset the find-in-list search query. */
    data object ResetFind : BrowseKeyAction
    /**
     * Find opens and closes as separate actions, apart from resetting its query.
     */
    data object OpenFind : BrowseKeyAction
    data object CloseFind : BrowseKeyAction
}
