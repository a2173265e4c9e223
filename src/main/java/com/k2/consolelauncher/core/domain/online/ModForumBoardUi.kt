package com.k2.consolelauncher.core.domain.online

/** A forum board as the moderation UI lists it. */
data class ModForumBoardUi(val id: String, val title: String, val threadCount: Int, val general: Boolean) {
    /**
     * Only the thread count is printed; the id and title stay out.
     */
    override fun toString(): String = "ModForumBoardUi($threadCount)"
}
