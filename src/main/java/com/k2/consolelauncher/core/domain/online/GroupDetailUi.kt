package com.k2.consolelauncher.core.domain.online

/** The group detail: members + the mute toggle. */
data class GroupDetailUi(
    val key: String,
    val name: String,
    val members: List<GroupMemberUi>,
    /** Whether the group is muted. */
    val muted: Boolean,
) {
    /**
     * Logs only the member count, leaving key, name and members out.
     */
    override fun toString() = "GroupDetailUi(members=${members.size})"
}
