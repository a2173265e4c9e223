package com.k2.consolelauncher.feature.home.presentation.home_menus

/** Direction content slides when it changes. */
enum class StreamSlide { Forward, Backward, None }
