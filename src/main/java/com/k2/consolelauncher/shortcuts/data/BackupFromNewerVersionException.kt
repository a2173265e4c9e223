package com.k2.consolelauncher.shortcuts.data

/**
 * A backup written by a newer app version than this build understands.
 */
class BackupFromNewerVersionException(found: Int) : IllegalStateException(
    "This backup is from a newer version of Console Launcher " +
        "(database $found; this version reads up to 6). " +
        "Update the app to restore it."
)
