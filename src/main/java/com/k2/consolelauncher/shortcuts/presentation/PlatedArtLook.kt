package com.k2.consolelauncher.shortcuts.presentation

/** How a plated art cell is drawn. */
enum class PlatedArtLook { Chip, BareShadow, Bare }
