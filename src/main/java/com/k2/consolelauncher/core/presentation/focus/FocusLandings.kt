package com.k2.consolelauncher.core.presentation.focus

internal class FocusLandings {
    inner class Registration(val landing: () -> Boolean) {
        val owner: FocusLandings get() = this@FocusLandings
    }

    /**
     * Holds every landing registered with this instance; read through a list copy when checked for
     * acceptance.
     */
    @JvmField
    val registrations = ArrayDeque<Registration>()

    /**
     * True when at least one registered landing accepts focus. A throwing
     * [Registration.landing] reads as not accepting.
     */
    fun hasAcceptingLanding(): Boolean =
        registrations.toList().any { runCatching { it.landing() }.getOrDefault(false) }
}
