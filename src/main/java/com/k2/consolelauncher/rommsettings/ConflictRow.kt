package com.k2.consolelauncher.rommsettings

/** One conflicting entry, by id and name. */
internal data class ConflictRow(val id: String, val name: String)
