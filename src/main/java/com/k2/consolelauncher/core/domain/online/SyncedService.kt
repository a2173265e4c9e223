package com.k2.consolelauncher.core.domain.online

/** A third-party service. */
enum class SyncedService { RetroAchievements, ScreenScraper }
