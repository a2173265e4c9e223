/*
 * Hosts the download prompts in their own activity. onCreate applies the prompt window flags, then
 * sets PromptContent as the screen content. It hands PromptContent the injected
 * RommDownloadControl, startActivity for opening intents, keepAccess for a picked folder, and
 * finish for closing. keepUriAccess asks the content resolver for lasting read and write
 * permission on a folder URI and drops any exception it throws.
 */
package com.k2.consolelauncher.rommsettings.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.k2.consolelauncher.romm.download.RommDownloadControl
import org.koin.android.ext.android.inject
import androidx.activity.ComponentActivity
import unnamed.PromptWindowFlags
import unnamed.setHostContent

class RommDownloadPromptActivity : ComponentActivity() {

    private val control: RommDownloadControl by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PromptWindowFlags.apply(this)
        setHostContent {
            PromptContent(
                control = control,
                onOpen = { startActivity(it) },
                onKeepAccess = ::keepAccess,
                onFinish = ::finish,
            )
        }
    }

    /**
     * Delegates to the companion helper, which takes any Context, so the same grant code is not
     * tied to this activity.
     */
    private fun keepAccess(uri: Uri) {
        keepUriAccess(this, uri)
    }

    companion object {
        // Keeps read and write access to the picked folder; a refused grant is ignored.
        fun keepUriAccess(context: Context, uri: Uri) {
            try {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            } catch (e: Throwable) {
            }
        }
    }
}
