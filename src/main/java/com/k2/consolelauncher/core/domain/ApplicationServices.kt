/*
 * Looks up ConnectivityManager through the application context, and throws if the service is
 * unavailable.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.net.ConnectivityManager

fun Context.getConnectivityManager(): ConnectivityManager =
    applicationContext.getSystemService(ConnectivityManager::class.java)!!
