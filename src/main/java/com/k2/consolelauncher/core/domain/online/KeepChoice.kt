package com.k2.consolelauncher.core.domain.online

/** The user's pick in the two-way conflict prompt — which side's progress survives. */
enum class KeepChoice { ThisDevice, OtherDevice }
