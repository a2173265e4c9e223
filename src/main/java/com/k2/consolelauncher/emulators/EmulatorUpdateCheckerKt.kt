@file:JvmName("EmulatorUpdateCheckerKt")

package com.k2.consolelauncher.emulators

/** Split a version string into its numeric components, e.g. "v1.2.3" → [1, 2, 3]. */
fun splitVersionNumbers(s: String): List<Long> =
    s.split(Regex("[^0-9]+")).filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: 0 }
