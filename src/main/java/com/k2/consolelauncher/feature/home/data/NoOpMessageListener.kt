package com.k2.consolelauncher.feature.home.data

/** Message listener that ignores every message. */
internal val noOpMessageListener: suspend (String) -> Unit = {}
