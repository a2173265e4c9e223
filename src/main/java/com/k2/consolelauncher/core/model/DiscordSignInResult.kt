/*
 * Sign-in outcome: a singleton success, or a failure carrying a reason and message.
 */
package com.k2.consolelauncher.core.model

sealed interface DiscordSignInResult {
    data object Success : DiscordSignInResult
    data class Failure(
        val reason: DiscordSignInFailureReason,
        val message: String,
    ) : DiscordSignInResult
}
