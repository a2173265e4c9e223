package com.k2.consolelauncher.core.domain.running

/** Esito della ripresa di un gioco. */
sealed interface ResumeOutcome {

    /** Gioco riportato in primo piano; [packageName] è il pacchetto ripreso. */
    data class Resumed(val packageName: String) : ResumeOutcome

    /** Da far ripartire da capo. */
    data object StartAgain : ResumeOutcome

    /**
     * [reason] is free text for display; it has no fixed set of values.
     */
    data class Failed(val reason: String) : ResumeOutcome

    /** Il gioco non è in esecuzione. */
    data object NotRunning : ResumeOutcome
}
