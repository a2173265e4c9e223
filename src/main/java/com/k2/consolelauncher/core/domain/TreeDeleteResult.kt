/*
 * Sealed outcomes of a tree delete: deleted, nothing to delete, refused with a reason, or failed
 * with an Exception.
 */
package com.k2.consolelauncher.core.domain

sealed interface TreeDeleteResult {
    data object Deleted : TreeDeleteResult

    data object NothingToDelete : TreeDeleteResult

    data class Refused(
        val reason: String,
    ) : TreeDeleteResult

    data class Failed(
        val error: Exception,
    ) : TreeDeleteResult
}
