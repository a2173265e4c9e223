package com.k2.consolelauncher.core.domain.onlineparty

/**
 * Where a host request stands.
 */
enum class OnlineHostRequestStatus {
    /**
     * The only status an [OnlineHostRequest] starts in by default.
     */
    Pending,
    Accepted,
    Declined,
    Expired,
    Cancelled,
    Failed,
}
