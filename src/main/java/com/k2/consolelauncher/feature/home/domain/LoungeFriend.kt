package com.k2.consolelauncher.feature.home.domain

// A friend in the lounge; avatar and activity are optional.
data class LoungeFriend(
    val key: String,
    val name: String,
    val avatarUrl: String?,
    val activity: String?,
)
