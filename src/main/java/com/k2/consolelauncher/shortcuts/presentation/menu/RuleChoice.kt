package com.k2.consolelauncher.shortcuts.presentation.menu

/** The rule rows of the smart rules tab, each opening its own dialog. */
internal enum class RuleChoice { Genre, Players, Mode, Platform, Decade, Series, Developer, Publisher, History }
