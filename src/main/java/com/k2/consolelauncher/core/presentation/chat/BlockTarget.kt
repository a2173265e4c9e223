package com.k2.consolelauncher.core.presentation.chat

/** A user picked to be blocked, with an optional display name. */
data class BlockTarget(val userId: String, val name: String?)
