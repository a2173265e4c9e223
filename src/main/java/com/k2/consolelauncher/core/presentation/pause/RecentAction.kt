package com.k2.consolelauncher.core.presentation.pause

/** A per-row action on a recent-interaction row. */
internal enum class RecentAction { AddFriend, Invite, Report, Block }
