package com.k2.consolelauncher.core.domain.online

/** Reaction snapshot for one post. */
data class ForumReactionUi(
    val reactions: Map<String, Int>,
    /** The caller's own emoji, when known; null = unknown. */
    val myReaction: String?,
)
