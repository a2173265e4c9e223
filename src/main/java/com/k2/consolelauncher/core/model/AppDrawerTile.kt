package com.k2.consolelauncher.core.model

/**
 * An entry in the full-screen app drawer.
 */
class AppDrawerTile private constructor() {
}
