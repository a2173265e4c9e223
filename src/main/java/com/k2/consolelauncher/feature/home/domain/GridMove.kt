package com.k2.consolelauncher.feature.home.domain

/** A direction the grid cursor moves in, or [None]. */
enum class GridMove { Up, Down, Left, Right, None }
