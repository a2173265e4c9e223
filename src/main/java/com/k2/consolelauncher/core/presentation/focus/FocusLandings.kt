package com.k2.consolelauncher.core.presentation.focus

import unnamed.ItemCollection

internal class FocusLandings {
    inner class Registration(val landing: () -> Boolean)

    /**
     * Holds every landing registered with this instance; read through a list copy when checked for
     * acceptance.
     */
    val registrations = ItemCollection<Registration>()

    /**
     * True when at least one registered landing accepts focus. A throwing
     * [Registration.landing] reads as not accepting.
     */
    fun hasAcceptingLanding(): Boolean =
        registrations.toList().any { runCatching { it.landing() }.getOrDefault(false) }
}
