/*
 * Holds the banner view type for each of four screen areas as one serializable record, with each
 * field read and written through BannerViewTypeSerializer.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to None except infoScreen, which defaults to Default.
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
    val infoScreen: BannerViewType = BannerViewType.Default,
)
