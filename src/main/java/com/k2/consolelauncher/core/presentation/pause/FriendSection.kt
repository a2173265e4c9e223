package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.Presence

/** Friends grouped under one presence. */
data class FriendSection(
    val presence: Presence,
    val friends: List<PauseFriend>,
)
