package com.k2.consolelauncher.core.domain.running

/** Che cosa fare prima di avviare un gioco. */
sealed interface RunningLaunchPlan {

    /** Avvio normale. */
    data object Proceed : RunningLaunchPlan

    /** Riprendere la sessione già in esecuzione. */
    data class ResumeExisting(val game: RunningGame) : RunningLaunchPlan

    /**
     * Sessioni in esecuzione per cui chiedere all'utente come procedere.
     */
    data class AskWhatToDo(val running: List<RunningGame>) : RunningLaunchPlan
}
