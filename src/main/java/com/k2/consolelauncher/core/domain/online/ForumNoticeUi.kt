package com.k2.consolelauncher.core.domain.online

/** One notification row. */
data class ForumNoticeUi(
    val id: String,
    val kind: ForumNoticeKind,
    /** The thread id. */
    val threadId: String,
    val postId: String?,
    val threadTitle: String,
    val boardTitle: String,
    val from: String,
    val createdAtMillis: Long,
    val read: Boolean,
)
