package com.k2.consolelauncher.core.domain.online

/**
 * Outcome of creating a group; key stays null unless one was made.
 */
data class GroupCreateResult(
    val outcome: GroupOutcome,
    /** The new group's key. */
    val key: String? = null,
    /** Invitees that could not be added. */
    val failed: List<String> = emptyList(),
)
