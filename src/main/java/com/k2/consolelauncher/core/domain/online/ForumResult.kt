package com.k2.consolelauncher.core.domain.online

/**
 * The UI-facing forum result: a value or a [ForumError].
 */
sealed interface ForumResult<out T> {
    /**
     * Errors use Nothing, so one Err fits a ForumResult of any type.
     */
    data class Ok<T>(val value: T) : ForumResult<T>
    data class Err(val error: ForumError) : ForumResult<Nothing>
}
