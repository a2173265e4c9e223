/*
 * Holds an info card's optional achievements fact and last-played bucket.
 */
package com.k2.consolelauncher.feature.home.domain

internal data class InfoCardFacts(val achievements: AchievementsFact?, val lastPlayed: LastPlayed?)
