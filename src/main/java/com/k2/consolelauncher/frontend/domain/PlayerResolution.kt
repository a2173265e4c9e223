/*
 * Result of choosing a player: found with its Player, needs an install, or none at all.
 */
package com.k2.consolelauncher.frontend.domain

import com.k2.consolelauncher.frontend.data.platforms.model.Player

sealed interface PlayerResolution {

    data class Found(val player: Player) : PlayerResolution

    data object NeedsInstall : PlayerResolution

    data object None : PlayerResolution
}
