/*
 * One forum thread as the UI shows it, with counts, millisecond timestamps, pinned, locked and
 * deleted flags, per-key reaction tallies and the viewer's own reaction.
 */
package com.k2.consolelauncher.core.domain.online

/**
 * body, editedAtMillis, myReaction and tag may be null, and tag defaults to null.
 */
data class ForumThreadUi(
    val id: String,
    val boardKey: String,
    val boardTitle: String,
    val authorId: String,
    val author: String,
    val title: String,
    val flair: ForumFlair,
    val spoiler: Boolean,
    val pinned: Boolean,
    val locked: Boolean,
    val replyCount: Int,
    val reactionScore: Int,
    val createdAtMillis: Long,
    val lastReplyAtMillis: Long,
    val editedAtMillis: Long?,
    val deleted: Boolean,
    val body: String?,
    val reactions: Map<String, Int>,
    val myReaction: String?,
    val tag: ForumTag? = null,
)
