/*
 * Names a hub source by its title and flags whether it is on a platform.
 */
package com.k2.consolelauncher.feature.home.domain

data class BackdropHubSource(
    val title: String,
    val onPlatform: Boolean,
)
