/*
 * Cast notices; PauseCast.note holds at most one, or null.
 */
package com.k2.consolelauncher.core.model

enum class PauseCastNote {
    Declined,
    Busy,
    NotTrusted,
    NotStreamable,
    NoLink,
    LinkLost,
    TvAsleep,
    Unavailable,
    PeerOutdated,
    TvNeedsPermission,
}
