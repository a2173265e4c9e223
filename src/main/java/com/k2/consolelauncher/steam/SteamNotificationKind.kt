package com.k2.consolelauncher.steam

/** The notification kinds we surface as device notifications. */
enum class SteamNotificationKind { TradeOffer, CommunityMessage, Other }
