/*
 * Fetches the image for a URL through the gateway, then on the main thread warns when the cached
 * copy was used and publishes its file as the preview; the loading flag is reset on the main
 * thread whatever the outcome.
 */
package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationIcon

import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every failure other than cancellation ends in a notification instead of a thrown exception.
 */
internal suspend fun WebImageRetrieverViewModel.setImageFromUrl(url: String) =
    try {
        val image = gateway.fetchImage(url)
        withContext(Dispatchers.Main) {
            if (gateway.isImageCached(url))
                notifications.onNotification(
                    NotificationIcon.Warning,
                    strings.get(R.string.retrieverUsingCachedFile),
                )
            // A null image clears the preview instead of keeping the previous one.
            previewUrl.value = image?.file
        }
    } catch (e: UnknownHostException) {
        notifications.onTitle(strings.get(R.string.eInternet))
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming a notification.
        throw e
    } catch (e: Exception) {
        // Falls back to the internet error text when the exception has no message.
        notifications.onTitle(
            e.localizedMessage ?: e.message ?: strings.get(R.string.eInternet)
        )
    } finally {
        withContext(Dispatchers.Main) {
            isLoading.value = false
        }
    }
