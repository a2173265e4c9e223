package com.k2.consolelauncher.shortcuts.presentation.menu

// ───────────────────────────────────────────────────
// VIEW-STATE
// ───────────────────────────────────────────────────

/** Estado de la pestaña de logros de la plataforma. */
sealed interface PlatformAchievementsTabUi {
    /** Sin nada que mostrar. */
    data object Empty : PlatformAchievementsTabUi

    /** Entradas de logros ya obtenidas. */
    data class Ready(val entries: List<PlatformAchievementEntry>) : PlatformAchievementsTabUi

    /** Sin sesión iniciada. */
    data object SignedOut : PlatformAchievementsTabUi

    /** Las entradas aún se están cargando. */
    data object Loading : PlatformAchievementsTabUi
}
