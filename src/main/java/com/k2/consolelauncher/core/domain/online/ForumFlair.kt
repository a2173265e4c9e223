package com.k2.consolelauncher.core.domain.online

/** Thread flair: the closed label set. */
enum class ForumFlair {
    /**
     * The list order is the enum order.
     */
    Discussion,
    Question,
    Guide,
    Bug;
    companion object
}
