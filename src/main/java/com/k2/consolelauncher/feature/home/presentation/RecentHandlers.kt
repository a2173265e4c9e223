package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi

/** The actions of a preview recent card's menu. */
internal class RecentHandlers(
    val onAddFriend: (RecentPlayerUi) -> Unit,
    val onInvite: (RecentPlayerUi) -> Unit,
    val onReport: (RecentPlayerUi) -> Unit,
    val onBlock: (RecentPlayerUi) -> Unit,
)
