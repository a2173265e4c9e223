package com.k2.consolelauncher.core.presentation.pause

/**
 * Stack-lift request raised from a tab screen.
 */
internal class PauseUpFromTabs
