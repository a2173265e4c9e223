package com.k2.consolelauncher.feature.home.presentation

/** The actions of a preview recent card's menu. */
internal class RecentHandlers(
    val onAddFriend: (RecentActivity) -> Unit,
    val onInvite: (RecentActivity) -> Unit,
    val onReport: (RecentActivity) -> Unit,
    val onBlock: (RecentActivity) -> Unit,
)
