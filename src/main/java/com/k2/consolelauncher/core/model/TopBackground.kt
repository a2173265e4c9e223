package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * What sits behind the top region: the [Wallpaper], [GameArt] or a [Video].
 */
@Serializable
enum class TopBackground { Wallpaper, GameArt, Video }
