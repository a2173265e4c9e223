/*
 * Reasons a picked media folder is rejected; their names become error messages.
 */
package com.k2.consolelauncher.shortcuts.data

internal enum class EsdeMediaInvalidReason {
    MissingDownloadedMediaStructure,
    NoSupportedMediaFiles,
}
