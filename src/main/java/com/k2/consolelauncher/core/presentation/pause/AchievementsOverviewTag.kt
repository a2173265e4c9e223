/*
 * Holds a single string constant, "pauseCard:summary", built from two literals.
 */
package com.k2.consolelauncher.core.presentation.pause

object AchievementsOverviewTag {
    val summaryTag = "pauseCard:" + "summary"
}
