package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

/**
 * Banner background view type for each screen.
 */
@Serializable
data class BannerBackgroundSettings(
    @Serializable(with = BannerViewTypeSerializer::class)
    val mainScreen: BannerViewType = BannerViewType.None,
    @Serializable(with = BannerViewTypeSerializer::class)
    val appDrawer: BannerViewType = BannerViewType.None,
    @Serializable(with = BannerViewTypeSerializer::class)
    val folders: BannerViewType = BannerViewType.None,
    @Serializable(with = BannerViewTypeSerializer::class)
    val infoScreen: BannerViewType = BannerViewType.Default
)
