package com.k2.consolelauncher.core.domain.online

/**
 * A post as the UI sees it: visible, or one of the placeholder variants.
 */
sealed interface ForumPostUi {
    /**
     * Only this variant carries author, body and reactions; the placeholders keep just the id so
     * the post keeps its place in the thread.
     */
    data class Visible(
        val id: String,
        val authorId: String,
        /** Display label of the author. */
        val author: String,
        val body: String,
        val spoiler: Boolean,
        val createdAtMillis: Long,
        val editedAtMillis: Long?,
        /** Attribution label for the quoted parent, null for a top-level post. */
        val quoteAuthor: String?,
        /** Aggregate reaction score. */
        val reactionScore: Int,
        /** Per-emoji counts. */
        val reactions: Map<String, Int>,
        /** The caller's own emoji on this post, when known. Null = unknown. */
        val myReaction: String?,
    ) : ForumPostUi

    /** The author removed their own post. */
    data class Deleted(val id: String) : ForumPostUi

    /** A moderator removal. */
    data class Removed(val id: String) : ForumPostUi

    /** Authored by a blocked user. */
    data class Blocked(val id: String) : ForumPostUi
}
