/*
 * Lists the pause-menu destinations as a sealed, Serializable hierarchy. Social and Lobby carry
 * optional arguments that default to null.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.core.model.IdentityRef
import java.io.Serializable

sealed class PauseMenuType : Serializable {
    data object Notifications    : PauseMenuType()
    data object Friends          : PauseMenuType()
    /**
     * Equality includes the argument, so Social(null) and Social with a friend are different
     * destinations.
     */
    data class Social(val initialFriend: IdentityRef? = null)  : PauseMenuType()
    data class Lobby(val gameId: String? = null)    : PauseMenuType()
    data object Settings         : PauseMenuType()
    data object Controller       : PauseMenuType()
    data object Default          : PauseMenuType()
    data object Random           : PauseMenuType()

    companion object
}
