/*
 * Erases stored shortcut images for retro entries from the theme settings screen. onEraseImages
 * starts a background coroutine that reads the shortcut index, tries to delete every image type
 * for each RetroEntity, and then posts a completion notification.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.Wastebasket

class ThemeScreenModel(
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService
) : ScreenModel {

    val isErasing = mutableStateOf(false)
    val hasErased = mutableStateOf(false)

    override fun onDispose() {}

    fun onEraseImages(context: Context) {
        // The work runs on the IO dispatcher inside screenModelScope, so file deletion stays off
        // the main thread and is tied to this model's lifetime.
        screenModelScope.launch(Dispatchers.IO) {
            val entities = indexRepository.getEntities()
            // Entities of other types are left untouched, and each RetroEntity gets one delete
            // attempt per ImageType entry.
            entities.filterIsInstance<RetroEntity>().forEach { dos ->
                ImageType.entries.forEach { type ->
                    val imagePath = imageService.deleteImage(dos, type)
                    // Only images that were found get their auto-generated variant removed as well
                    if (imagePath != null) {
                        imageService.deleteImage(dos, null, type, true)
                    }
                }
            }
            // The notification is shown once after the loop finishes, even when nothing was
            // deleted.
            NotificationManager.showNotification(Emoji.Office.Wastebasket, context.getString(
                R.string.erased_non_catalog_images_completed))
        }
    }

}
