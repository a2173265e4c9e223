package com.k2.consolelauncher.core.domain.online

/** Storage used and storage allowed, in bytes. */
data class OnlineQuota(val usedBytes: Long, val quotaBytes: Long)
