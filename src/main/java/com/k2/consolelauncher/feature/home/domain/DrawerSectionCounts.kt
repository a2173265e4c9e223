package com.k2.consolelauncher.feature.home.domain

/** How many cards are in each of the drawer's sections. */
data class DrawerSectionCounts(
    val apps: Int,
    val folders: Int,
    val platforms: Int,
    val retro: Int,
    val pinned: Int,
)
