package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.Serializable

/** Play-history states a smart folder can filter by. */
@Serializable
enum class SmartHistory {
    RECENT,
    MOST_PLAYED,
    GROUPS,
    STALE,
    NEVER,
}
