package com.k2.consolelauncher.core.domain.online

/** The outcome of a backup activation: proceed, prompt a resume, start a chosen slot, or resolve a conflict. */
sealed interface LaunchGate {
    /** Launch straight from what the caller already staged. */
    data object Proceed : LaunchGate
    /** A backup is offered as a resume point — Continue applies it. */
    class OfferResume(val deviceLabel: String, val savedAtMillis: Long, val thumbnail: ByteArray?, val apply: (Boolean) -> Unit) : LaunchGate
    /** Start from the given slot. */
    data class StartFromState(val slot: String) : LaunchGate
    /** A save changed on both sides; the user picks which side survives for each listed game. */
    data class ResolveConflict(val games: kotlin.collections.List<String>) : LaunchGate
}
