package com.k2.consolelauncher.frontend.domain

/**
 * What went wrong downloading a core.
 *
 * [explanation] speaks to the user and becomes the exception's message.
 */
enum class CoreDownloadFailure(val explanation: String) {
    /**
     * Each message is shown to the user as written, so any change in wording is visible to them.
     */
    FolderAccess("Console Launcher has no access to RetroArch's folder"),

    CoresNotWritable("Could not save to RetroArch's cores folder"),

    Network("Could not download. Check your connection."),

    BadArchive("The downloaded file was not a valid core")
}
