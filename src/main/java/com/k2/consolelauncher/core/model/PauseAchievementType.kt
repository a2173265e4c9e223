/*
 * Kinds of achievement; PauseAchievement.type stays null when none is set.
 */
package com.k2.consolelauncher.core.model

enum class PauseAchievementType { Progression, WinCondition, Missable }
