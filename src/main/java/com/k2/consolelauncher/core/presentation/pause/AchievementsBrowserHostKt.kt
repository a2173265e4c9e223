@file:JvmName("AchievementsBrowserHostKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * This is null unless a provider supplies a host.
 */
val LocalAchievementsBrowserHost = staticCompositionLocalOf<AchievementsBrowserHost?> { null }

/** First page in [openStack] whose route, resolved through [host], satisfies [match]. */
internal fun findPageWhere(
  openStack: List<PauseSubPage>, host: AchievementsBrowserHost,
  match: (AchievementsRoute) -> Boolean,
): PauseSubPage? = openStack.firstOrNull { page ->
  val route = host.routeFor(page)
  // Pages with no registered route never match.
  route != null && match(route)
}
