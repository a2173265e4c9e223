package com.k2.consolelauncher.updater

import java.io.File

/** Whether ART accepts the dex metadata for an APK. */
internal fun interface DexMetadataSource {
    /**
     * Returns true only when the metadata file may be installed alongside this APK.
     */
    fun buildDexMetadata(apk: File, out: File): Boolean
}
