/*
 * Result interface for a token request: success delivers access and refresh tokens, token type,
 * expiry and scopes; failure delivers error type, message and code.
 */
package com.ixteno.discord

interface TokenCallback {
    fun onSuccess(
        accessToken: String,
        refreshToken: String,
        tokenType: Int,
        expiresIn: Int,
        scopes: String,
    )
    fun onError(errorType: Int, message: String, errorCode: Int)
}
