/*
 * Provides a zero-width camelCase-boundary regex and a reflective Android system-property reader
 * that returns null when the lookup throws.
 */
package com.k2.consolelauncher.core.model

import android.annotation.SuppressLint

val camelCaseBoundary = Regex("(?<=[a-z])(?=[A-Z])")

@SuppressLint("PrivateApi")
fun getSystemProperty(propertyKey: String): String? {
    return try {
        val clazz = Class.forName("android.os.SystemProperties")
        // The method is static, so invoke gets null as its receiver.
        clazz.getMethod("get", String::class.java).invoke(null, propertyKey) as String
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
