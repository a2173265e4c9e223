package com.k2.consolelauncher.core.domain

/** A wheel selection: the [page] and the [id] of the chosen entry. */
data class WheelChoice(val page: Int, val id: String)
