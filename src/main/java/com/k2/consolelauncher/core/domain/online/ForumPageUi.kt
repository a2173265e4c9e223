package com.k2.consolelauncher.core.domain.online

/** Paging wrapper: an opaque cursor the caller hands back to fetch the next page. */
data class ForumPageUi<T>(
    val items: List<T>,
    /** Opaque continuation; null = no more. */
    val next: String?,
)
