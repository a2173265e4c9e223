package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.domain.PlayTime

/** Optional subtitle metadata for a card; each field may be null. */
internal data class CardMeta(val platform: String?, val year: String?, val played: PlayTime?,
                             val lastPlayedMs: Long?)
