/*
 * Holds two independent boolean flags, both false unless set.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

/**
 * As a data class, copy() can change one flag and keep the other.
 */
data class SceneState(
    val live: Boolean = false,
    val playing: Boolean = false
)
