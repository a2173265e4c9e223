package com.k2.consolelauncher.core.domain.online

/** A forum thread as the moderation UI lists it. */
data class ModForumThreadUi(
    val id: String,
    val title: String,
    val boardTitle: String,
    val pinned: Boolean,
    val locked: Boolean,
    val removed: Boolean,
) {
    /**
     * Only the pinned and locked flags are printed; the id and titles stay out.
     */
    override fun toString(): String = "ModForumThreadUi($pinned, $locked)"
}
