package com.k2.consolelauncher.controls

/** The stored profiles, the active one, and whether they may be written back. */
data class StoredProfiles(val profiles: List<Profile>, val activeId: String, val writable: Boolean = true)
