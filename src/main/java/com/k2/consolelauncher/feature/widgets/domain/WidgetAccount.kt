package com.k2.consolelauncher.feature.widgets.domain

interface WidgetAccount {
    /**
     * Null when no account is signed in.
     */
    suspend fun profile(): RaProfile?
    suspend fun latestUnlock(username: String): LatestUnlock?
}
