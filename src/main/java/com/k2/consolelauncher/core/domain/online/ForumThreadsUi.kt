package com.k2.consolelauncher.core.domain.online

/**
 * One page of a board's threads plus its pinned threads. `next` is a cursor token.
 */
data class ForumThreadsUi(
    val pinned: List<ForumThreadUi>,
    val threads: List<ForumThreadUi>,
    val next: String?,
)
