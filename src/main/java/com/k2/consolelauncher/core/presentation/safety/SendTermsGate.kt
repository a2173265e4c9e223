package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.online.OnlineSafety
import com.k2.consolelauncher.core.domain.online.TermsState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds a send until the user has answered the send-time terms sheet.
 *
 * - [ask] shows the sheet and suspends until it is answered;
 * - [accept] accepts the terms from the sheet and releases the waiting [ask].
 */
class SendTermsGate(
    private val safety: OnlineSafety,
) {
    private val sheetStateFlow = MutableStateFlow<TermsSheetState?>(null)
    internal val sheetState: StateFlow<TermsSheetState?> = sheetStateFlow.asStateFlow()
    /**
     * Non-null exactly while an ask is waiting for an answer.
     */
    private var pendingAnswer: CompletableDeferred<Boolean>? = null

    /** Accepts the terms while a sheet is open; on success the pending [ask] returns true. */
    suspend fun accept(ageConfirmed: Boolean) {
        // Without a waiting ask there is no sheet to answer, so the call is ignored.
        if (pendingAnswer == null) return
        // Progress and errors go to the sheet state; on failure the sheet stays open and ask keeps
        // waiting.
        val accepted = acceptToSheet(safety, ageConfirmed) { state -> sheetStateFlow.value = state }
        if (accepted) {
            pendingAnswer?.complete(true)
        }
    }

    /** Closes the sheet without accepting; the pending [ask] returns false. */
    fun dismiss() {
        pendingAnswer?.complete(false)
    }

    /** Shows the sheet and suspends until it is answered. Only one answer can be pending; an
     * overlapping caller gets false.
     */
    suspend fun ask(): Boolean {
        // Only one sheet at a time; a second caller gets false at once instead of queueing.
        if (pendingAnswer != null) return false
        val answer = CompletableDeferred<Boolean>()
        pendingAnswer = answer
        sheetStateFlow.value = TermsSheetState()
        // The finally also runs when the waiting coroutine is cancelled, so the gate never stays
        // stuck.
        return try {
            answer.await()
        } finally {
            pendingAnswer = null
            sheetStateFlow.value = null // the sheet closes the same way, win or lose
        }
    }

    /** Runs [block] unless the terms are still needed. A failure from a provider that requires the
     * terms yields [fallback]; any other failure is rethrown.
     */
    suspend fun <T> read(provider: ChatProvider?, fallback: T, block: suspend () -> T): T {
        // While terms are still needed, block never runs.
        if (safety.termsState.value == TermsState.Needed) return fallback
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only providers that require the terms treat a failure as a possible terms refusal.
            if (provider == null || !provider.requiresTerms) throw e
            fallback
        }
    }

    /** Asks for the terms and reruns [block] if they were accepted; null when they were not. */
    suspend fun <T> retryAfterRefusal(block: suspend () -> T): T? {
        if (!ask()) return null
        return block()
    }

    /** Runs [block]; a result that [isRefusal] marks as refused is retried once the terms are accepted. */
    suspend fun <T> retryOnRefusal(isRefusal: (T) -> Boolean, block: suspend () -> T): T {
        val result = block()
        if (!isRefusal(result)) return result
        // If the terms are not accepted, the first refused result is returned.
        return retryAfterRefusal(block) ?: result
    }

    /** Sends through [block] once the terms allow it, retrying after a refusal from a provider that
     * requires the terms.
     */
    suspend fun send(provider: ChatProvider?, block: suspend () -> Boolean): Boolean {
        // The sheet is shown only when the terms are still needed.
        val ready = if (safety.termsState.value != TermsState.Needed) true else ask()
        if (!ready) return false
        if (block()) return true
        // A failed send from a provider without terms is a plain failure; no sheet is shown.
        if (provider == null || !provider.requiresTerms) return false
        return retryAfterRefusal(block) == true
    }
}
