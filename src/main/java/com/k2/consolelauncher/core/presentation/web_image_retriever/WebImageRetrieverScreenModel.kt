/*
 * Backs a screen that turns an image URL into a local file, holding Compose state that the UI
 * observes. setImageFromUrl raises isLoading, downloads on the IO dispatcher, then switches to
 * Main to publish the file into imageFile and maybe show a warning. Errors become warning
 * notifications, and the finally block clears isLoading on every outcome.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.downloadFile
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import io.github.vinceglb.filekit.PlatformFile
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.emoji.Emoji
import org.kodein.emoji.symbols.warning.Warning

class WebImageRetrieverScreenModel() : ScreenModel {
    val webViewState = WebViewState(WebContent.Url(""))
    val url = mutableStateOf("")
    /**
     * Stays null until a download succeeds; a failed download leaves any earlier file in place.
     */
    val imageFile = mutableStateOf<PlatformFile?>(null)
    val isLoading = mutableStateOf(false)
    val source = mutableStateOf<ScraperSources>(ScraperSources.SteamGridDB)

    override fun onDispose() {
    }

    fun setImageFromUrl(
        context: Context,
        url: String
    ) {
        // Set on the caller's thread before launching, so the UI shows loading at once.
        isLoading.value = true
        // Tied to screenModelScope, so the download is cancelled together with the screen model.
        screenModelScope.launch(Dispatchers.IO) {
            try {
                // Accepts both video and image extensions, so a video URL is also taken as the
                // picked media.
                val file = downloadFile(url, FileType.VIDEO.extensions + FileType.IMAGE.extensions)

                // The notification and the state write both happen on the main thread.
                withContext(Dispatchers.Main) {
                    // Warn when the image comes from a Google search thumbnail
                    if (url.startsWith("https://encrypted-tbn0.gstatic.com/images?q=tbn:")) {
                        NotificationManager.showNotification(
                            symbol = Emoji.Warning,
                            message = context.getString(R.string.image_retriever_screen_image_source_google_search_warning_message)
                        )
                    }

                    imageFile.value = file
                }
            } catch (exception: UnknownHostException) {
                NotificationManager.showWarning(
                    message = context.getString(R.string.notification_message_no_internet),
                    duration = NotificationDuration.Long
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                NotificationManager.showWarning(
                    message = exception.localizedMessage ?: exception.message ?: context.getString(
                        R.string.notification_message_no_internet
                    ),
                    duration = NotificationDuration.Long
                )
            } finally {
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                }
            }
        }
    }
}
