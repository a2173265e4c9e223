package com.k2.consolelauncher.core.presentation.components

/** An edge of a layer along its scroll axis: the top (start) or the bottom (end). */
enum class Edge { Start, End }
