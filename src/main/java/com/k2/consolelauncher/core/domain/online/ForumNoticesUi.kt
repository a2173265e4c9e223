package com.k2.consolelauncher.core.domain.online

/** Unread count and recent notices. */
data class ForumNoticesUi(
    val unread: Int,
    val notices: List<ForumNoticeUi>,
)
