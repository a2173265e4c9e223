package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.RoleImageResolution
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutImageModel
import com.k2.consolelauncher.shortcuts.presentation.rememberTypeImageResolution
import com.k2.consolelauncher.shortcuts.presentation.resolveSlotImage

/**
 * Every lookup goes straight to the shared shortcut image helpers, so this art follows their null
 * handling for entity and slot.
 */
internal object DefaultInfoTitleArt : InfoTitleArt {
    @Composable
    override fun placeholderResolution(entity: ShortcutEntity?, type: ImageType): RoleImageResolution =
        rememberTypeImageResolution(entity, type)

    @Composable
    override fun resolveRoleImage(entity: ShortcutEntity?, slot: String?): RoleImageResolution =
        resolveSlotImage(entity, slot)

    @Composable
    override fun createImageModel(entity: ShortcutEntity?, slot: String?): ImageModel? =
        rememberShortcutImageModel(entity, slot)
}
