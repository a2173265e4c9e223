package com.k2.consolelauncher.core.model

/** The second-screen decision: whether it is usable, and the reason for it. */
data class SecondScreenVerdict(val usable: Boolean, val reason: String)
