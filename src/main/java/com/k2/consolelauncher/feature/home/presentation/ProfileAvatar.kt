package com.k2.consolelauncher.feature.home.presentation

/** The profile chip's avatar: an image [model] and whether to show the RPC badge. */
data class ProfileAvatar(
    val model: Any?,
    val showRpcBadge: Boolean,
)
