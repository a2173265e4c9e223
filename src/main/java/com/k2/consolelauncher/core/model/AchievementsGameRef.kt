package com.k2.consolelauncher.core.model

/** Self-describing key: [text] is the prefixed string form of the reference. */
sealed interface AchievementsGameRef {
    val text: String

    companion object

    data class Ra(val gameId: Long) : AchievementsGameRef {
        override val text: String get() = "ra:$gameId"
    }

    /**
     * Private constructor, so a Library ref cannot be built directly here; text carries the "lib:"
     * prefix.
     */
    data class Library private constructor(val id: String) : AchievementsGameRef {
        override val text: String get() = "lib:$id"
    }
}
