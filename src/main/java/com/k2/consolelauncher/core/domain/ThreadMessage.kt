/*
 * The custom toString shows only the text length and fromSelf, so the sender and the text never
 * appear in its string form.
 */
package com.k2.consolelauncher.core.domain

data class ThreadMessage(
    val sender: String?,
    val text: String,
    val timestampMs: Long,
    val fromSelf: Boolean,
) {
    override fun toString(): String = "ThreadMessage(length=${text.length}, fromSelf=$fromSelf)"
}
