package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.PauseGameProgress

/** Pushes achievements pages onto the pause menu's navigation and resolves their routes. */
class AchievementsBrowserHost(
  val model: AchievementsBrowserModel,
  val nav: PauseNavState,
  val onNav: (PauseNavState) -> Unit,
  val currentGame: AchievementsGameRef? = null,
) {
  /** Registers [route] under a page id derived from it and pushes that page. */
  fun navigateToRoute(route: AchievementsRoute, backOverride: String?) {
    val prev = nav.sub
    // A null subject is keyed as "me", so the own profile gets one stable id.
    val subject = route.subject?.key ?: "me"
    val routeTail = when (route) {
      is AchievementsRoute.Profile -> "profile:$subject"
      is AchievementsRoute.Game -> "game:$subject:${route.ref.text}"
      is AchievementsRoute.Detail -> "detail:$subject:${route.ref.text}:${route.achievementId}"
    }
    // The same route always yields the same id, such as "achievements:profile:me". Pushing it
    // again overwrites its registration.
    val id = "achievements:$routeTail"
    model.routes[id] = route
    // The route is registered before the push, so routeFor resolves the new page.
    onNav(nav.openSub(PauseSubPage(id, prev), backOverride))
  }

  /** Opens the own profile at [section], reusing its cached view. */
  internal fun openProfile(section: ProfileSection?, backOverride: String?) {
    // The own profile is cached under the null key. Its section is set before navigating, so the
    // page opens there.
    val view = model.profiles.getOrPut(null) { ProfileView() }
    section?.let { view.section.value = it }
    navigateToRoute(AchievementsRoute.Profile(subject = null), backOverride)
  }

  /** Opens the own profile from the account's summary card. */
  fun openAccount(account: PauseAchievementsState.Account) {
    openProfile(null, null)
  }

  /** Opens the RetroAchievements page of [game]; a game without an id opens nothing. */
  fun openGame(game: PauseGameProgress) {
    val gameId = game.gameId ?: return
    navigateToRoute(AchievementsRoute.Game(null, AchievementsGameRef.Ra(gameId)), null)
  }

  /** Opens the detail page of [unlock]; an unlock without its game and achievement ids opens nothing. */
  fun openUnlock(unlock: PauseRecentUnlock) {
    val gameId = unlock.gameId ?: return
    val achievementId = unlock.achievementId ?: return
    navigateToRoute(AchievementsRoute.Detail(null, AchievementsGameRef.Ra(gameId), achievementId), null)
  }

  /** The route registered for [page] when it was pushed; `null` if there is none. */
  fun routeFor(page: PauseSubPage): AchievementsRoute? = model.routes[page.id]
}
