package com.k2.consolelauncher.core.domain.online

/** The inbox as the launcher renders it — ordered rows plus the conversation total. */
data class InboxUi(
    val rows: List<InboxRowUi> = emptyList(),
    val total: Int = 0,
    val phase: InboxPhase = InboxPhase.Loading,
)
