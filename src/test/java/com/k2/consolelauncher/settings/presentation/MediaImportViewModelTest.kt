/*
 * Walks the import from the Scraping page to the image index. The test registers a tree picker in
 * the package manager, lays out a media tree in the cache folder and clicks through the tutorial
 * dialog. It answers the folder-tree request with a file URI pointing at that tree, then polls the
 * custom image repository from the Koin graph until the game's image resolves. A final byte
 * comparison shows that the resolved file holds the original content.
 */
package com.k2.consolelauncher.settings.presentation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import io.github.vinceglb.filekit.path
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J26, ES-DE media import from the Scraping page: the ES-DE row's tutorial -> Continue opens the system
 * folder picker, and the ES-DE downloaded_media folder picked there is copied into the launcher's own and
 * indexed for its games; ES-DE names its media after the ROMs, so the names hold spaces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class MediaImportViewModelTest {

    @Test
    fun continueOpensThePickerAndThePickedEsdeFolderIsImported() {
        val activity = openSettingsPage("Scraping")
        val picker = ComponentName("com.android.documentsui", "Picker")
        // Registered so that the tree-picker intent resolves to an activity in Robolectric's
        // package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(picker)
        shadowOf(activity.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The first image type that accepts png, so the written file has an extension that type
        // takes; its folderName names the subfolder the file goes in.
        val type = ImageType.entries.first { type -> type.extensions.any { it.equals("png", ignoreCase = true) } }
        val picked = File(activity.cacheDir, "ES-DE/downloaded_media")
        File(picked, "snes/${type.folderName}").mkdirs()
        // The file sits under system folder, then type folder, with a game name that holds a
        // space; the three bytes are only compared later, never decoded here.
        File(picked, "snes/${type.folderName}/Super Metroid.png").writeBytes(byteArrayOf(1, 2, 3))

        click(activity, text = activity.getString(SettingsCatalog.Scraping.esdeImport.title))
        // A lambda, so each call searches the dialog nodes afresh; it matches only a clickable
        // node labelled Continue.
        val continueButton = {
            dialogNodes().firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.continue_button) } == true }
        }
        waitFor(activity, "the tutorial's Continue") { continueButton() != null }
        continueButton()!!.config[SemanticsActions.OnClick].action!!()
        // peek leaves the request queued, so the next line can still take it.
        waitFor(activity, "a folder picker request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val images = GlobalContext.get().get<CustomImageRepository>()
        // Looked up by game name, system folder and image type, the same three parts used when the
        // source file was laid out.
        waitFor(activity, "the game's imported cover indexed") { images.resolveImageUri("Super Metroid", "snes", type) != null }
        // The resolved path is read back and has to hold the same three bytes that were written.
        assertTrue(File(images.resolveImageUri("Super Metroid", "snes", type)!!.path).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
