package com.k2.consolelauncher.ui.theme

/** Speed role shared by the spatial and effects spec groups. */
enum class ClMotionSpeed { Fast, Default, Slow }
