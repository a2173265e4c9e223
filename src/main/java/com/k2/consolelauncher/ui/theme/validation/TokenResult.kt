/*
 * Record of a path and a status string, with reason defaulting to null.
 */
package com.k2.consolelauncher.ui.theme.validation

data class TokenResult(val path: String, val status: String, val reason: String? = null) {
    companion object
}
