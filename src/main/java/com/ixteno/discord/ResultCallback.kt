/*
 * Result interface carrying no success data; failure delivers error type, message and code.
 */
package com.ixteno.discord

interface ResultCallback {
    fun onSuccess()
    fun onError(errorType: Int, message: String, errorCode: Int)
}
