package com.k2.consolelauncher.shortcuts.data.db

import java.io.IOException

/**
 * Thrown when an operation needs more free space than is available. [availableBytes] is null
 * when the free space could not be checked.
 */
class NotEnoughSpaceException(neededBytes: Long, availableBytes: Long?) : IOException(
    if (availableBytes == null) "Free space could not be checked; ${neededBytes / (1024 * 1024)} MB are needed"
    else "Not enough free space: ${neededBytes / (1024 * 1024)} MB are needed and " +
        "${availableBytes / (1024 * 1024)} MB are free"
) {
    /**
     * Integer division truncates both figures to whole megabytes, so 1,572,864 bytes is shown as 1
     * MB.
     */
    companion object
}
