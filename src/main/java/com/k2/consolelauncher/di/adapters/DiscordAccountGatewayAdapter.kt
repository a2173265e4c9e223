/*
 * Adapts DiscordManager to the DiscordAccountGateway contract, turning the library's connection
 * statuses, sign-in results, errors and users into core-model types. Both exposed flows are
 * derived from discordManager.connectionStatus through MappedStateFlow, so they follow that single
 * source and hold no state of their own. Sign-in forwards to the manager and then reduces the
 * library failure to a fixed set of reasons. The current user is read directly from the manager's
 * client on demand.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.games.MappedStateFlow
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordAccountUser
import com.k2.consolelauncher.core.model.DiscordSignInFailureReason
import com.k2.consolelauncher.core.model.DiscordSignInResult
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordErrorType
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.DiscordUser
import kotlinx.coroutines.flow.StateFlow

class DiscordAccountGatewayAdapter(
    private val discordManager: DiscordManager,
) : DiscordAccountGateway {
    /**
     * Each access builds a new MappedStateFlow wrapper. Both Ready and Connecting look up the
     * client's user, so a non-null user can appear while the connection is still Connecting, as
     * long as the client already reports one.
     */
    override val currentUser: StateFlow<DiscordAccountUser?>
        get() =
            MappedStateFlow(discordManager.connectionStatus) { status ->
                when (status) {
                    DiscordConnectionStatus.Ready -> getCurrentUser()
                    DiscordConnectionStatus.Connecting -> getCurrentUser()
                    // Every other status reports no signed-in user.
                    else -> null
                }
            }

    /**
     * DiscordAccountStatus.valueOf throws IllegalArgumentException for any connection status name
     * that has no constant of the same name, so both enums must keep matching names.
     */
    override val status: StateFlow<DiscordAccountStatus>
        get() =
            // The account statuses are the connection statuses under the same names.
            MappedStateFlow(discordManager.connectionStatus) { status -> DiscordAccountStatus.valueOf(status.name) }

    /**
     * The callback goes to discordManager.signIn unchanged. On failure the library's error message
     * is kept as it is, and only the error type is translated.
     */
    override suspend fun signIn(callback: () -> Unit)=
        when (val result = discordManager.signIn(callback)) {
            is DiscordResult.Success -> DiscordSignInResult.Success
            is DiscordResult.Failure ->
                DiscordSignInResult.Failure(
                    reason =
                        when (result.error.type) {
                            // The four known error types map by name, so an Aborted error becomes
                            // Aborted; any other type falls to Other.
                            DiscordErrorType.ClientNotReady -> DiscordSignInFailureReason.ClientNotReady
                            DiscordErrorType.AuthorizationFailed -> DiscordSignInFailureReason.AuthorizationFailed
                            DiscordErrorType.NetworkError -> DiscordSignInFailureReason.NetworkError
                            DiscordErrorType.Aborted -> DiscordSignInFailureReason.Aborted
                            else -> DiscordSignInFailureReason.Other
                        },
                    message = result.error.message,
                )
        }

    override fun signOut() {
        discordManager.signOut()
    }

    /**
     * Copies only username, displayName and avatarUrl, and returns null when the client reports no
     * user.
     */
    override fun getCurrentUser(): DiscordAccountUser? =
        discordManager.client.getCurrentUser()?.let { user: DiscordUser ->
            DiscordAccountUser(
                username = user.username,
                displayName = user.displayName,
                avatarUrl = user.avatarUrl,
            )
        }
}
