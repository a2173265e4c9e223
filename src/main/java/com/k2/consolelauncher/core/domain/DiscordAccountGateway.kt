/*
 * Exposes the signed-in Discord user and the account status as StateFlows. signIn suspends until
 * it yields a DiscordSignInResult and takes a callback. signOut is a plain call, and
 * getCurrentUser reads the user without collecting.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordAccountUser
import com.k2.consolelauncher.core.model.DiscordSignInResult
import kotlinx.coroutines.flow.StateFlow

/** The signed-in Discord account: its status and user, sign-in and sign-out. */
interface DiscordAccountGateway {
    val currentUser: StateFlow<DiscordAccountUser?>
    val status: StateFlow<DiscordAccountStatus>
    suspend fun signIn(callback: () -> Unit): DiscordSignInResult
    fun signOut()
    fun getCurrentUser(): DiscordAccountUser?
}
