package com.k2.consolelauncher.romm.library

/** Shared normalization for RomM IDs: trims the value and turns blank into null. */
object RommIdentity {
    /**
     * For example, " 42 " becomes "42", and "   " or null becomes null.
     */
    fun trimToNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
}
