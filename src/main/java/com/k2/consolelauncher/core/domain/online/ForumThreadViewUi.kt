package com.k2.consolelauncher.core.domain.online

/** A thread header + one page of its posts. */
data class ForumThreadViewUi(
    val thread: ForumThreadUi,
    val posts: List<ForumPostUi>,
    val next: String?,   // cursor token for the next page
)
