/*
 * Pairs an earned count with a total; nothing here checks that earned stays at or below total.
 */
package com.k2.consolelauncher.feature.home.domain

data class AchievementsFact(
    val earned: Long,
    val total: Long,
)
