package com.k2.consolelauncher.core.presentation.pause

/** The last action's outcome for a row. */
internal data class RecentNotice(val userId: String, val kind: RecentNoticeKind)
