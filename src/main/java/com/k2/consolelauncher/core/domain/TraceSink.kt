/*
 * Writes normal or error text, each tagged with an Int session id.
 */
package com.k2.consolelauncher.core.domain

interface TraceSink {
    fun write(sessionId: Int, text: String)

    fun writeError(sessionId: Int, text: String)
}
