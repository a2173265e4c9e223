package com.k2.consolelauncher.core.presentation.pause

// The browser's sections, sorts and filters. Callers branch on ordinal, so the order is fixed.

/** The lists of the profile page: games, recent unlocks, awarded games. */
enum class ProfileSection { Games, Recent, Awards }

/** Game order: recently played, progress, title, points. */
enum class GameSort { Recent, Progress, Title, Points }

/** Game filter: all, by source badge ("RA", "Steam"), by award, unfinished. */
enum class GameFilter { All, RetroAchievements, Steam, Mastered, Beaten, Unfinished }

/** Award filter; Completed also holds Perfect. */
enum class AwardFilter { All, Mastered, Beaten, Completed }

/** Achievement order: source order, rarity, points, latest earned. */
enum class AchievementSort { Default, Rarity, Points, Recent }

enum class AchievementFilter { All, Unlocked, Locked, Missable }
