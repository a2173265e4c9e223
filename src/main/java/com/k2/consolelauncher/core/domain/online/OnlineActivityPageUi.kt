package com.k2.consolelauncher.core.domain.online

/** A page of online activity plus the cursor for the next page. */
data class OnlineActivityPageUi(
    val items: List<OnlineActivityUi>,
    val next: String?,
    val outcome: OnlineActionOutcome = OnlineActionOutcome.Done,
)
