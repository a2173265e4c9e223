/*
 * Lists the built-in launcher entries with the drawable resource id for each art slot. The first
 * three share one backdrop and leave icon and poster null, while RecentGames supplies all five.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.R

/**
 * Each value is an R.drawable id, and null means the entry has no art for that slot.
 */
enum class BuiltInApp(
    val backdrop: Int,
    val logo: Int,
    val banner: Int,
    val icon: Int? = null,
    val poster: Int? = null,
) {
    Market(backdrop = R.drawable.screen_backdrop, logo = R.drawable.screen_market_logo, banner = R.drawable.screen_market_banner),
    Launcher(backdrop = R.drawable.screen_backdrop, logo = R.drawable.screen_launcher_logo, banner = R.drawable.screen_launcher_banner),
    Add(backdrop = R.drawable.screen_backdrop, logo = R.drawable.screen_add_logo, banner = R.drawable.screen_add_banner),
    RecentGames(backdrop = R.drawable.recent_games_bg, logo = R.drawable.recent_games_logo, banner = R.drawable.recent_games_banner, icon = R.drawable.recent_games_icon, poster = R.drawable.recent_games_poster),
}
