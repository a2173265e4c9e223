/*
 * Builds role image results for a shortcut in Compose. Implementers supply only createImageModel.
 * The default resolveRoleImage wraps its model, and the default placeholderResolution returns no
 * model; both defaults mark the result unresolved.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.RoleImageResolution

/** Resolves a role image, or a placeholder, to a display model. */
internal interface InfoTitleArt {
    /**
     * By default the model from createImageModel is kept, but resolved stays false even when that
     * model is non-null.
     */
    @Composable
    fun resolveRoleImage(
        entity: ShortcutEntity,
        targetRole: String,
    ): RoleImageResolution = RoleImageResolution(model = createImageModel(entity, targetRole), resolved = false)

    /**
     * By default entity and type are ignored and the model is null.
     */
    @Composable
    fun placeholderResolution(
        entity: ShortcutEntity,
        type: ImageType,
    ): RoleImageResolution = RoleImageResolution(model = null, resolved = false)

    @Composable
    fun createImageModel(
        entity: ShortcutEntity,
        targetRole: String,
    ): ImageModel?
}
