/*
 * Empty launcher port; its companion exposes None, an anonymous implementation with no members.
 */
package com.k2.consolelauncher.core.domain.online

interface OnlineGameLauncher {
    companion object {
        /** The no-op launcher. */
        val None: OnlineGameLauncher = object : OnlineGameLauncher {}
    }
}
