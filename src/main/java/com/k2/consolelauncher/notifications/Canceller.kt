/*
 * A single-method hook that cancels a batch of keys and reports success.
 */
package com.k2.consolelauncher.notifications

fun interface Canceller {
    fun cancel(keys: Array<out String>): Boolean
}
