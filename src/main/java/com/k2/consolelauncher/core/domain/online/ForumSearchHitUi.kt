package com.k2.consolelauncher.core.domain.online

/** One forum search hit; [snippet] may be null. */
data class ForumSearchHitUi(
    val threadId: String,
    val boardKey: String,
    val boardTitle: String,
    val title: String,
    val flair: ForumFlair,
    val spoiler: Boolean,
    val snippet: String?,
    val replyCount: Int,
    val author: String,
)
