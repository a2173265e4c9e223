package com.k2.consolelauncher.core.domain.onlineparty

/** One person in your party. */
data class OnlinePartyMember(
    val userId: String,
    val name: String,
    val activity: OnlinePartyActivity = OnlinePartyActivity.Idle,
    val activityTitle: String = "",
    /** `""`, never `null`, when there is no session. */
    val sessionId: String = "",
    val canLead: Boolean = true,
)
