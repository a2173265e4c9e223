package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.localPathSegment

/** Maps a file name to its local path segment. */
class SavedFileNameValidatorAlt :
    (String) -> String {
    /**
     * Identical to SavedFileNameValidator; both delegate to localPathSegment.
     */
    override fun invoke(fileName: String): String {
        return localPathSegment(fileName)
    }
}
