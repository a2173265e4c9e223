package com.k2.consolelauncher.core.model

/** What a host advertises. Every field has a default. */
data class HostAdvert(
    val systemId: String = "",
    val region: Int = 0,
    val revision: Int = 0,
    val biosNeeded: Int = 0,
    val needsBios: Boolean = false,
    val streamPlay: Boolean = false,
)
