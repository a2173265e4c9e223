/*
 * Ten pause page kinds; their ordinals follow declaration order, starting with Overview.
 */
package com.k2.consolelauncher.core.presentation.pause

enum class PausePage {
  Overview,
  Game,
  LaunchedGame,
  Suspended,
  Achievements,
  Friends,
  Party,
  Notifications,
  Controllers,
  System,
}
