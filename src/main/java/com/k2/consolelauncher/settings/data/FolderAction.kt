/*
 * Three folder choices, Skip, Register and Rescan, with no data attached.
 */
package com.k2.consolelauncher.settings.data

enum class FolderAction {
    Skip,
    Register,
    Rescan,
}
