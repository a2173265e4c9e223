/*
 * Holds a kotlinx-serializable index: one base URI string plus a list of platform entries, each
 * giving a filename, platform name, short name, unique id and integer revision number.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import kotlinx.serialization.Serializable

@Serializable
data class PlatformIndex(val baseUri: String, val platformList: List<PlatformEntry>) {

    @Serializable
    data class PlatformEntry(
        val filename: String,
        val platformName: PlatformName,
        val platformShortname: PlatformShortName,
        val platformUniqueId: PlatformShortName,
        val revisionNumber: Int
    )

}
