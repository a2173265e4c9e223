/*
 * An Exception that carries a message and an optional underlying cause.
 */
package com.k2.consolelauncher.core.domain

class StorageNotAccessibleException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
