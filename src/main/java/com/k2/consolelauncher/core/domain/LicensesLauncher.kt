/*
 * Lambda-compatible interface with one open call that takes a Context.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context

fun interface LicensesLauncher {
    fun open(context: Context)
}
