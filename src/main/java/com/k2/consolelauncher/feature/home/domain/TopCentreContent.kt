package com.k2.consolelauncher.feature.home.domain

/** What occupies the Top centre region for a game. */
enum class TopCentreContent { BannerCard, Logo, FolderCard, Pending, CentreArt, Title, Nothing, LiveScene }
