package com.k2.consolelauncher.core.domain.online

/** Why a player or a post is reported to moderation. */
enum class SafetyReportReason {
    Harassment,
    Hate,
    Sexual,
    Spam,
    Underage,
    Illegal,
    Other,
}
