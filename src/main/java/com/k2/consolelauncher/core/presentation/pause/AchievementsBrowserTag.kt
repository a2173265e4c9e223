/*
 * Declares a class with no members whose only constructor is private.
 */
package com.k2.consolelauncher.core.presentation.pause

class AchievementsBrowserTag private constructor()
