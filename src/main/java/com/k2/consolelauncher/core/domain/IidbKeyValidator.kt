package com.k2.consolelauncher.core.domain

/**
 * Checks an IIDB key; the answer is a [SignInCheck].
 */
interface IidbKeyValidator {
    suspend fun validateKey(key: String): SignInCheck
}
