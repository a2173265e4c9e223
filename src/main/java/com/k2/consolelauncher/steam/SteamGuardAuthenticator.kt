package com.k2.consolelauncher.steam

import `in`.dragonbra.javasteam.steam.authentication.IAuthenticator
import java.util.concurrent.CompletableFuture

/**
 * Non-blocking [IAuthenticator]:
 * steam-guard codes come from a UI prompt rather than a blocking read.
 *
 * Each code request publishes a prompt state, records the outstanding
 * future in [pending], and hands that future straight back; login resumes
 * once that future is completed with a code.
 */
class SteamGuardAuthenticator(
    private val stateSink: (SteamState) -> Unit,
    private val eventSink: (String) -> Unit = {},
) : IAuthenticator {

    /** The future of the currently-outstanding Steam Guard prompt. */
    @Volatile var pending: CompletableFuture<String>? = null
        private set

    /** Post a pending prompt (state + log), remember its future, and return it. */
    private fun requestGuard(state: SteamState, logLabel: String): CompletableFuture<String> {
        // One prompt at a time: a new request supersedes any still-outstanding one.
        val future = CompletableFuture<String>()
        pending = future
        stateSink(state)
        eventSink("guard $logLabel asked")
        return future
    }

    override fun acceptDeviceConfirmation(): CompletableFuture<Boolean> {
        // Publishes the confirmation prompt and approves right away.
        stateSink(SteamState.GuardConfirm)
        eventSink("guard confirm asked")
        return CompletableFuture.completedFuture(true)
    }

    override fun getDeviceCode(wrongCode: Boolean): CompletableFuture<String> =
        requestGuard(SteamState.GuardDevice(wrongCode = wrongCode), "device code")

    override fun getEmailCode(email: String, wrongCode: Boolean): CompletableFuture<String> =
        requestGuard(SteamState.GuardEmail(maskedEmail = email, wrongCode = wrongCode), "email code")
}
