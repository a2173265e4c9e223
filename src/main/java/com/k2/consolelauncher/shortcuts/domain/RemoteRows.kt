package com.k2.consolelauncher.shortcuts.domain

/** True for remote folder ids. */
fun isRemoteFolder(folderId: String): Boolean = folderId.startsWith("folder_remote_")

/** The platform id of a remote platform folder, null for other folders or an empty platform id. */
fun remotePlatformId(folderId: String): String? =
    folderId.removePrefix("folder_remote_platform_").takeIf {
        // The prefix check is needed because removePrefix leaves other ids unchanged;
        // "folder_remote_platform_" alone yields null.
        folderId.startsWith("folder_remote_platform_") && it.isNotEmpty()
    }
