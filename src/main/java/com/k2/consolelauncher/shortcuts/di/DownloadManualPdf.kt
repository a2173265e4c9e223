package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.data.MediaDownloader
import org.koin.core.scope.Scope

/**
 * MediaDownloader is fetched from the scope on each call rather than held.
 */
internal class DownloadManualPdf(
    private val scope: Scope,
) {
    // Only PDF files up to 50 MiB are accepted.
    suspend operator fun invoke(
        url: String,
    ) = scope.get<MediaDownloader>().downloadMedia(url, listOf("pdf"), 52_428_800L)
}
