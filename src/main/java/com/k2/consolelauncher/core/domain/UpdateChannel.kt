package com.k2.consolelauncher.core.domain

/** The release channel the updater follows. */
enum class UpdateChannel {
    Alpha,
    Beta,
    Stable,
}
