/*
 * Serves the web image gateway by downloading media through the media downloader, and judges
 * whether an image is cached from its URL prefix alone.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway
import com.k2.consolelauncher.shortcuts.domain.WebMedia

internal class WebImageGatewayAdapter(
    private val mediaDownloader: MediaDownloader,
    private val artworkSettings: ArtworkSettingsGateway? = null,
) : WebImageGateway {
    /**
     * Downloads accept only video or image extensions; other types make fetchImage return null.
     */
    private val allowedTypes = FileType.VIDEO.extensions + FileType.IMAGE.extensions

    /**
     * Returns null when the downloader yields null; otherwise wraps the result in WebMedia.
     */
    override suspend fun fetchImage(url: String): WebMedia? {
        return mediaDownloader.downloadMedia(url, allowedTypes)?.let(::WebMedia)
    }

    /**
     * Only checks the URL prefix; no cache or settings are consulted.
     */
    override fun isImageCached(url: String): Boolean =
        url.startsWith("https://encrypted-tbn0.gstatic.com/images?q=tbn:")
}
