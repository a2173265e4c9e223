/*
 * Receives an authorization outcome: a code with its redirect URI, or typed error details.
 */
package com.ixteno.discord

interface AuthCallback {
  fun onSuccess(code: String, redirectUri: String)
  fun onError(errorType: Int, message: String, errorCode: Int)
}
