package com.k2.consolelauncher.shortcuts.domain.ids

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource

/** Raw access to ROM files. */
interface RomFileAccess {
    /** Opens a native-channel [ByteSource] for a whole file. */
    fun open(chdUri: String): ChannelByteSource

    /** Opens a native-channel [ByteSource] for an in-zip entry [entryPath] of the zip at [zipUri]. */
    fun openChannel(zipUri: String, entryPath: String): ChannelByteSource

    /** Returns `null` unless overridden. */
    fun openByteSource(zipUri: String, entryPath: String): ByteSource? = null

    /** Size and modified stamp for [path]. */
    fun stat(path: String): FileStamp?
}
