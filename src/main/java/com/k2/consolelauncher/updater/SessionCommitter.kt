package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.data.install.SessionFile

/** Commits a session of a given [SessionKind]. */
internal interface SessionCommitter {
    /**
     * Returns an Int result; the meaning of the value is left to the implementation.
     */
    fun commit(files: List<SessionFile>, requireUserAction: Boolean, kind: SessionKind): Int
}
