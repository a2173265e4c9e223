/*
 * Result interface for sending: success delivers the new message id; failure delivers error type,
 * message and code.
 */
package com.ixteno.discord

interface SendMessageCallback {
    fun onSuccess(messageId: Long)
    fun onError(errorType: Int, message: String, errorCode: Int)
}
