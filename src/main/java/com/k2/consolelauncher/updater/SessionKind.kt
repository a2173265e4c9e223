package com.k2.consolelauncher.updater

/** The kind of session handed to [SessionCommitter]. */
enum class SessionKind {
    /**
     * Tells the committer whether a session installs an update or only optimises.
     */
    Update,
    Optimise,
}
