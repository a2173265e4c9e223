package com.k2.consolelauncher.market

/** Load state of the Market data. */
enum class MarketPhase { Loading, Ready, Unavailable }
