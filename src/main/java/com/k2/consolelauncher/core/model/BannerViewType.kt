package com.k2.consolelauncher.core.model

/** How the banner background is shown behind a screen. */
enum class BannerViewType {
    None,
    Default,
    Tint,
    Gradient,
    Darken,
}
