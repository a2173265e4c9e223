/*
 * Shows a dialog where the user can add, scrape or remove one image type for a shortcut. Each
 * button hands its work to a small one-shot action class. Each action is launched in the
 * composition's coroutine scope, so the suspend calls run without blocking the UI. A lookup runs
 * when the dialog opens and fills hasImage, which decides whether the remove button appears.
 * Scraping sets isScraping around its call so that a progress spinner takes the place of the
 * buttons while it runs.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher

import kotlinx.coroutines.launch

import org.koin.compose.koinInject

@Composable
fun ImageSelectionPopup(
    data: ShortcutData,
    imageType: ImageType,
    onDismiss: () -> Unit,
) {
    val imageService = koinInject<ShortcutImageService>()
    val scrapeService = koinInject<RetroScrapeService>()
    val scope = rememberCoroutineScope()
    // Keyed on data and imageType, so a new shortcut or image type starts at false until the
    // lookup below sets it.
    val hasImage = remember(data, imageType) { mutableStateOf(false) }
    // Not keyed, so it keeps its value across changes of data; it is set true just before the
    // scrape call and false after that call returns.
    val isScraping = remember { mutableStateOf(false) }

    // Checks whether the shortcut already has an image of this type
    LaunchedEffect(data, imageType) {
        ImageSelectionPopupLookup(imageService, data, imageType, hasImage).execute()
    }

    // This picker is limited to images. A null result means no file was chosen, and then nothing
    // is launched.
    val mediaPicker = rememberFilePickerLauncher(type = FileKitType.Image) { file ->
        if (file != null) {
            scope.launch { ImageSelectionPopupMediaPick(imageService, data, file, imageType).execute() }
        }
    }

    // A general file picker. Its result is saved through updateCustomImage rather than the media
    // import used by the picker above.
    val filePicker = rememberFilePickerLauncher(type = FileKitType.File()) { file ->
        if (file != null) {
            scope.launch { ImageSelectionPopupAddFile(imageService, data, file, imageType).execute() }
        }
    }

    // Reachable only through the button shown when hasImage is true.
    val removeImage: () -> Unit = {
        scope.launch { ImageSelectionPopupRemove(imageService, data, imageType).execute() }
    }

    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Image Selection", style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(8.dp))
                // While a scrape is running, every action button is hidden, so no second action
                // can start from this dialog.
                if (!isScraping.value) {
                    TextButton(onClick = { mediaPicker.launch() }) { Text("Add Image From Media") }
                    TextButton(onClick = { filePicker.launch() }) { Text("Add Image From Storage") }
                    TextButton(onClick = {
                        scope.launch {
                            isScraping.value = true
                            ImageSelectionPopupScrape(scrapeService, data, imageType).execute()
                            // Setting this back to false brings the buttons back once the scrape
                            // call has returned.
                            isScraping.value = false
                        }
                    }) { Text("Scrape Image From Web") }
                    if (hasImage.value) {
                        TextButton(onClick = removeImage) { Text("Remove Image") }
                    }
                } else {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
