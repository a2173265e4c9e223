package com.k2.consolelauncher.core.domain

// Resolves a name through the platform.
fun interface PlatformNameLookup {
    /**
     * Both the input and the result may be null.
     */
    fun resolveName(appName: String?): String?
}
