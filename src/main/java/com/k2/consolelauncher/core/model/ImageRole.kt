package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The card roles an image can fill; each has its own priority list of [ImageType]s. */
@Serializable
enum class ImageRole {
    Icon,
    Poster,
    Banner,
    Wallpaper,
    Logo,
}
