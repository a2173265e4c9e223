/*
 * Declares an empty interface with no members, which implementing types gain nothing from.
 */
package com.k2.consolelauncher.core.presentation.navigation

interface ThemeDevTargets
