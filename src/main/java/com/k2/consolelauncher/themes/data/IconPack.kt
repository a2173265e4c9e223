package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * baseUrl is transient, so it is never read from or written to JSON and always takes its default
 * on decoding.
 */
@Serializable
data class IconPack(
    val name: String,
    val folderName: String,
    val description: String,
    val authors: List<String>,
    val sources: List<String>,
    val license: String? = null,
    val newImageCost: String,
    val artistContact: String,
    val previewFilename: String,
    val iconList: List<String>,

    val bannerList: List<String>,

    val posterList: List<String>,

    // Optional
    val logoList: List<String> = emptyList(),
    val heroList: List<String> = emptyList(),

    @Transient
    val baseUrl: String = "https://raw.githubusercontent.com/example-dev/example-launcher/main/themes/",
) {
    fun getIconUrls(): ArrayList<String> {
        // Each URL is baseUrl, folder, "icons/", then the file name, e.g. folder "neon" and
        // "a.png" give ".../themes/neon/icons/a.png"; the list is presized to the icon count.
        return iconList.mapTo(ArrayList(iconList.size)) { "$baseUrl$folderName/icons/$it" }
    }

    /**
     * Counts how many names from [systemIconNames] are covered by this pack.
     * A name is considered covered if it matches an entry of iconList, bannerList,
     * posterList, logoList or heroList with the file extension removed.
     */
    fun countKnownIcons(systemIconNames: ArrayList<String>): Int {
        // The extension is stripped at the last dot only, so "com.app.png" matches "com.app"; a
        // name without a dot is compared whole.
        if (systemIconNames.isEmpty()) return 0
        return systemIconNames.count { packageName ->
            listOf(iconList, bannerList, posterList, logoList, heroList)
                .any { source -> source.map { it.substringBeforeLast(".") }.contains(packageName) }
        }
    }
}
