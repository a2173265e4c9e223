package com.k2.consolelauncher.feature.home.presentation.home_menus

// Predicate for Flow.first: passes the flag through unchanged.
internal suspend fun passEnabled(enabled: Boolean): Boolean = enabled
