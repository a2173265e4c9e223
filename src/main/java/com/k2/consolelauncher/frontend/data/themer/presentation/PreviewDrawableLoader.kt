/*
 * Builds a preview URL from the icon pack's fields, downloads the whole response and decodes it as
 * SVG, as GIF or as a plain bitmap. It then switches to the main dispatcher and passes the result
 * to PreviewDrawableSetter. Network and decoding run on whatever dispatcher calls invoke;
 * PreviewLoadLauncher runs it on Dispatchers.IO. A missing connection, or a failure while
 * connecting, reading or decoding, yields null, and that null is still written to the state.
 */
package com.k2.consolelauncher.frontend.data.themer.presentation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Build

import androidx.compose.runtime.MutableState

import com.caverock.androidsvg.SVG
import com.k2.consolelauncher.themes.data.IconPack

import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the pack's preview image and stores the resulting Drawable in the state on the main thread. */
class PreviewDrawableLoader(
    private val pack: IconPack,
    private val context: Context,
    private val state: MutableState<Drawable?>
) {
    suspend operator fun invoke() {
                        // No separator is inserted between baseUrl and folderName, so baseUrl must
                        // end with a slash for the path to form correctly.
                        val url = "${pack.baseUrl}${pack.folderName}/${pack.previewFilename}"
                        val previewUrl = URL(url)
                        // The scheme test ignores case. The safe casts yield null for a non-HTTP
                        // connection, and a null connection skips the download and produces a null
                        // drawable.
                        val connection = if (url.startsWith("https", true)) previewUrl.openConnection() as? HttpsURLConnection else previewUrl.openConnection() as? HttpURLConnection
                        val loadedDrawable: Drawable? = if (connection == null) null else try {
                            connection.connect()
                            // The full body is buffered in memory before a decoder is chosen,
                            // because the GIF test below inspects its first bytes.
                            val imageBytes = connection.inputStream.readBytes()
                            when {
                                // The extension checks are case-sensitive, so a URL ending in
                                // ".SVG" does not take this branch.
                                url.endsWith(".svg") -> {
                                    val svg = SVG.getFromString(String(imageBytes))
                                    PictureDrawable(svg.renderToPicture())
                                }
                                // The GIF branch is taken by extension or by the three-byte GIF
                                // header signature. The size guard keeps copyOfRange from throwing
                                // on bodies shorter than three bytes.
                                url.endsWith(".gif") || imageBytes.size >= 3 &&
                                        imageBytes.copyOfRange(0, 3).contentEquals(byteArrayOf(0x47, 0x49, 0x46)) -> {
                                    // On API 28 and later, ImageDecoder can return an animated
                                    // drawable. Older versions fall back to BitmapFactory, which
                                    // yields a single static frame.
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        ImageDecoder.decodeDrawable(
                                            ImageDecoder.createSource(ByteBuffer.wrap(imageBytes))
                                        )
                                    } else {
                                        BitmapDrawable(
                                            context.resources,
                                            BitmapFactory.decodeByteArray(
                                                imageBytes,
                                                0,
                                                imageBytes.size
                                            )
                                        )
                                    }
                                }
                                else -> BitmapDrawable(
                                    context.resources,
                                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                                )
                            }
                        } catch (e: Exception) {
                            // Catches every decode and network failure and turns it into a null
                            // drawable.
                            e.printStackTrace(); null
                        } finally {
                            // This runs after both success and failure, so the connection is
                            // always released once a download is attempted.
                            connection.disconnect()
                        }
            // The state is written on the main thread, even when the result is null.
            withContext(Dispatchers.Main) {
                PreviewDrawableSetter(loadedDrawable, state).invoke()
            }
        }
}
