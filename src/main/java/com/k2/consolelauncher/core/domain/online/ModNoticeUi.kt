package com.k2.consolelauncher.core.domain.online

/** A moderation notice shown to the user. */
data class ModNoticeUi(
    val id: String,
    val kind: String,
    val actionId: String?,
    val reason: String,
    val read: Boolean,
    val appealable: Boolean,
    val atMillis: Long,
) {
    /**
     * Only kind is printed, so the reason text stays out of logs.
     */
    override fun toString(): String = "ModNoticeUi($kind)"
}
