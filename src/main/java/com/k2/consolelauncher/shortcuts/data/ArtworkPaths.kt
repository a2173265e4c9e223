package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.getUri
import io.github.vinceglb.filekit.PlatformFile

/** True when [file] lies below [dir] (same scheme and authority, path under the dir's path). */
internal fun isContainedIn(file: PlatformFile, dir: PlatformFile): Boolean {
    val child = file.getUri()
    val root = dir.getUri()
    if (child.scheme != root.scheme || child.authority != root.authority) return false
    val rootPath = root.path?.trimEnd('/') ?: return false
    val childPath = child.path ?: return false
    return childPath.startsWith("$rootPath/")
}
