package com.k2.consolelauncher.core.domain.online

import com.k2.consolelauncher.core.domain.ChatKind

/** One conversation row as the inbox renders it — named, previewed and ordered. */
data class InboxRowUi(
    val key: String,
    val title: String,
    val isGroup: Boolean,
    val members: Int,
    val unread: Int,
    val muted: Boolean,
    val invited: Boolean,
    val lastKind: ChatKind?,
    val lastText: String,
    val lastMine: Boolean,
    val lastAtMs: Long,
    /** The known sender's name for an invite row; null while unknown. */
    val inviter: String? = null,
) {
    // Leaves names and message text out of logs.
    override fun toString(): String = "InboxRowUi(group=$isGroup, unread=$unread)"
}
