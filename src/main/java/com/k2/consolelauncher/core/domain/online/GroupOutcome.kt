package com.k2.consolelauncher.core.domain.online

/** The typed result of a group command — the command layer maps it to copy, so a refusal never looks like silence. */
enum class GroupOutcome {
    /** The command went through. */
    Done,

    /** A join was refused because the group is at capacity. */
    Full,

    /** The command was blocked. */
    Blocked,

    /** An invite was refused — the invitee isn't an accepted friend. */
    NotFriends,

    /** An invite was refused — the invitee filters group invites. */
    Filtered,

    /** A group name was rejected. */
    BadName,

    /** Too many attempts — back off and retry. */
    RateLimited,

    /** The request wasn't allowed. */
    NotAllowed,

    /** A privacy refusal that doesn't distinguish the exact cause. */
    PrivacyBlocked,

    /** Offline, refused by the server or an unknown error — keep the local state and retry later. */
    Failed,
}
