package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * How the top region's content swaps on a position change. [FollowGrid]
 * follows the grid, [Fade] cross-fades, [Zoom] scales the incoming content
 * while it fades in, [None] cuts.
 */
@Serializable
enum class TopContentTransition { FollowGrid, Fade, Zoom, None }
