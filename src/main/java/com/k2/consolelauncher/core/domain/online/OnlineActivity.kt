package com.k2.consolelauncher.core.domain.online

// -----------------------------------------------------------------------------
// Activity — the account's recent online events, fetched as a page.
// -----------------------------------------------------------------------------
interface OnlineActivity {
    /** The newest page of the account's activity. */
    val page: OnlineActivityPageUi

    /** Inert default: an empty page with outcome Unavailable. */
    object None : OnlineActivity {
        /**
         * A getter, so each read builds a new empty page. Its null next means there is no further
         * page to fetch.
         */
        override val page: OnlineActivityPageUi
            get() = OnlineActivityPageUi(emptyList(), next = null, outcome = OnlineActionOutcome.Unavailable)
    }
}
