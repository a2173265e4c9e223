package com.k2.consolelauncher.shortcuts.presentation.menu

/** Which kind of hero art the backdrop uses. */
internal enum class HeroBackdropSource { Fanart, Banner, Plate }
