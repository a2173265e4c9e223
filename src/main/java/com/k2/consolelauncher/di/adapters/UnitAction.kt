package com.k2.consolelauncher.di.adapters

// Default suspending action that does nothing.
internal val unitAction: suspend () -> Unit = {}
