package com.k2.consolelauncher.core.domain

/**
 * Result is an untyped enum constant; callers must know which enum to expect.
 */
interface IidbKeyValidator {
    suspend fun validateKey(key: String): Enum<*>
}
