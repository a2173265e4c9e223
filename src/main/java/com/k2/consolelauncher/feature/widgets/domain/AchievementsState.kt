/*
 * Widget achievement states: unavailable, signed out, or signed in with points and latest unlock.
 */
package com.k2.consolelauncher.feature.widgets.domain

sealed interface AchievementsState {
    data object Unavailable : AchievementsState
    data object SignedOut : AchievementsState
    data class Signed(val user: String, val points: Long, val latest: LatestUnlock?) : AchievementsState
}
