package com.k2.consolelauncher.shortcuts.presentation.menu

/**
 * These values are used only within this file.
 */
private enum class RuleChoice { Genre, Players, Mode, Platform, Decade, Series, Developer, Publisher, History }
