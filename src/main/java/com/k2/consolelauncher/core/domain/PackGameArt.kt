package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ImageType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Pack-supplied game art as files on disk. A null file means the pack has no override for that key.
interface PackGameArt {
    /**
     * Null means no override for this type and app id.
     */
    fun getFile(type: ImageType, appId: String): File?

    // Emits when the stored art changes.
    val version: Flow<*>

    /**
     * Only None is shown answering false.
     */
    val isAvailable: Boolean

    // No pack art: never available, never a file.
    object None : PackGameArt {
        override fun getFile(type: ImageType, appId: String): File? = null
        /**
         * A single emission, so collectors see one version and then completion.
         */
        override val version: Flow<*> = flowOf(0L)
        override val isAvailable: Boolean = false
    }
}
