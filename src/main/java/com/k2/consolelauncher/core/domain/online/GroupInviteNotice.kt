package com.k2.consolelauncher.core.domain.online

/** A group invite. */
data class GroupInviteNotice(val key: String, val group: String, val from: String)
