package com.k2.consolelauncher.core.domain

/** The role of a screen. */
enum class ScreenRole {
    /**
     * There are exactly two roles, so a when over ScreenRole needs only these two branches.
     */
    Grid,
    Info,
}
