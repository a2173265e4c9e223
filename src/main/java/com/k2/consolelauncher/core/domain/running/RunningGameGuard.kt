package com.k2.consolelauncher.core.domain.running

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * L'ultimo controllo prima di chiudere un pacchetto.
 *
 * Protetti sono l'intero albero del package del launcher, i [systemPackages] e l'albero
 * `com.android.*`.
 */
class RunningGameGuard(
    private val selfPackage: String,
    private val systemPackages: Set<String>,
) {

    /** Perché [packageName] non può essere chiuso, oppure `null` se non c'è alcun motivo di rifiutare. */
    fun refusalFor(gameId: ShortcutId?, packageName: String?, trackedGames: Collection<RunningGame>): CloseRefusal? {
        // The package is trimmed so that null, empty and whitespace-only names are all refused as
        // blank.
        val target = packageName?.trim().orEmpty()
        if (target.isEmpty()) return CloseRefusal.BlankPackage

        // Si chiude solo una sessione ancora tracciata con lo stesso gioco e lo stesso pacchetto.
        val tracked = trackedGames.any { it.gameId == gameId && it.packageName == packageName }
        if (!tracked) return CloseRefusal.NotTracked

        // Il confine del launcher è l'intero package, non la sola launcher activity.
        if (target != selfPackage && !target.startsWith("$selfPackage.")) {
            // System packages are checked only outside the launcher tree, so the launcher's own
            // packages always get the Launcher refusal.
            if (target in systemPackages ||
                target.startsWith("com.android.")
            ) {
                return CloseRefusal.SystemPackage
            }
        } else {
            return CloseRefusal.Launcher
        }

        return null
    }
}
