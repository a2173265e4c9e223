package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationIcon

import java.net.UnknownHostException

import unnamed.Dispatchers
import unnamed.withCoroutineContext

/**
 * Every failure ends in a notification instead of a thrown exception.
 */
internal suspend fun WebImageRetrieverViewModel.setImageFromUrl(url: String) =
    try {
        val image = gateway.fetchImage(url)
        withCoroutineContext(Dispatchers.Main) {
            if (gateway.isImageCached(url))
                notifications.onNotification(
                    NotificationIcon.Warning,
                    strings[R.string.retrieverUsingCachedFile],
                )
            previewUrl.value = image?.file
        }
    } catch (e: UnknownHostException) {
        notifications.onTitle(strings[R.string.eInternet])
    } catch (e: Exception) {
        // Falls back to the internet message when the exception carries no message.
        notifications.onTitle(
            e.localizedMessage ?: e.message ?: strings[R.string.eInternet]
        )
    } finally {
        // Runs on success and failure alike, so the loading flag always clears.
        withCoroutineContext(Dispatchers.Main) {
            isLoading.value = false
        }
    }
