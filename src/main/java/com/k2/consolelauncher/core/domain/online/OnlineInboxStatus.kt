package com.k2.consolelauncher.core.domain.online

/** The inbox connection status: whether it is live and how often it reopened. */
data class OnlineInboxStatus(val live: Boolean = false, val reopens: Int = 0)
