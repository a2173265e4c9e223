/*
 * Supplies default title art for the info screen: DefaultInfoTitleArt forwards each InfoTitleArt
 * call straight to a shortcut image helper, and LocalInfoTitleArt yields that object when no other
 * value is provided.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.RoleImageResolution
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutImageModel
import com.k2.consolelauncher.shortcuts.presentation.rememberTypeImageResolution
import com.k2.consolelauncher.shortcuts.presentation.rememberSlotImageResolution

/**
 * Holds no state; all three methods are composable and must be called from composition.
 */
internal object DefaultInfoTitleArt : InfoTitleArt {
    @Composable
    override fun placeholderResolution(entity: ShortcutEntity, type: ImageType): RoleImageResolution =
        rememberTypeImageResolution(entity, type)

    @Composable
    override fun resolveRoleImage(entity: ShortcutEntity, targetRole: String): RoleImageResolution =
        rememberSlotImageResolution(entity, targetRole)

    @Composable
    override fun createImageModel(entity: ShortcutEntity, targetRole: String): ImageModel? =
        rememberShortcutImageModel(entity, targetRole)
}

/** The info screen's title art; the default resolves through the shortcut image helpers. */
internal val LocalInfoTitleArt = staticCompositionLocalOf<InfoTitleArt> { DefaultInfoTitleArt }
