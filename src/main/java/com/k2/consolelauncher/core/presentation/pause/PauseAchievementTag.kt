/*
 * Declares an empty class that only its own code can instantiate, since its constructor is
 * private.
 */
package com.k2.consolelauncher.core.presentation.pause

class PauseAchievementTag private constructor()
