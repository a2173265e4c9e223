package com.k2.consolelauncher.feature.home.presentation.home_menus

/** How layered the drawn logo is. */
enum class LogoRender { Flat, Tilt, Extrude, LitSolid }
