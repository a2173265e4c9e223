/*
 * Listener interface receiving a status change as three integer codes: status, error and error
 * detail.
 */
package com.ixteno.discord

interface StatusCallback {
    fun onStatusChanged(status: Int, error: Int, errorDetail: Int)
}
