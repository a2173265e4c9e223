package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsSubject

/**
 * A route in the achievements browser. Every route carries the [subject] it was opened for.
 */
sealed interface AchievementsRoute {
    /**
     * Nullable, so a route can be opened without any subject.
     */
    val subject: AchievementsSubject?

    data class Profile(
        override val subject: AchievementsSubject?,
    ) : AchievementsRoute

    /**
     * A game route needs a game ref; Detail adds which achievement within that game.
     */
    data class Game(
        override val subject: AchievementsSubject?,
        val ref: AchievementsGameRef,
    ) : AchievementsRoute

    data class Detail(
        override val subject: AchievementsSubject?,
        val ref: AchievementsGameRef,
        val achievementId: String,
    ) : AchievementsRoute
}
