package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.localPathSegment

/** Maps a file name to its local path segment. */
class SavedFileNameValidator :
    (String) -> String {
    /**
     * Returns exactly what localPathSegment returns, with no extra checks.
     */
    override fun invoke(fileName: String): String {
        return localPathSegment(fileName)
    }
}
