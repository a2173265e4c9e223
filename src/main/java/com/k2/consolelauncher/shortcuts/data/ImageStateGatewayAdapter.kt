/*
 * Turns a shortcut's data into the image state the shortcut views render. `defaultState` asks
 * `ShortcutImageService` for square tile art and maps each variant to a square state, a composite
 * or no state. `buildReadyState` prefers the role art that the service resolves. Without it, the
 * fallback depends on the entity kind: a cached app or shortcut file, then built-in art, then a
 * drawable placeholder. Cache keys built from a file use its timestamp or version, its path and
 * the image type name, so a changed file gets a new key. Fallback keys are the entity id plus ":"
 * plus the image type name.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.artFit
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.ImageStateGateway
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.OwnPictures
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.SquareTileArt
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity
import com.k2.consolelauncher.shortcuts.domain.buildKey
import com.k2.consolelauncher.shortcuts.domain.getFileTimestamp
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.builtInAppArt
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path

internal class ImageStateGatewayAdapter(
    private val shortcutImageService: ShortcutImageService,
    private val appIconCache: AppIconCache,
    private val context: Context,
) : ImageStateGateway {
    /**
     * Picks a square state from the service's tile-art verdict; `Cover` yields null, so no square
     * default is produced for that case.
     */
    override fun defaultState(data: ShortcutData): ShortcutImageState? {
        val entity = data.entity
        return when (val tileArt = shortcutImageService.resolveSquareTileArt(entity)) {
            SquareTileArt.Cover -> null

            is SquareTileArt.Icon -> {
                val imageInfo = tileArt.icon
                // A square icon is always shown cropped at ratio 1, and the state carries the
                // icon's own image type rather than a requested one.
                ShortcutImageState.Ready(
                    imageModel = imageInfo.toImageModel(),
                    aspectRatio = 1f,
                    contentScale = ContentScale.Crop,
                    requiresCrop = true,
                    imageType = imageInfo.type,
                )
            }

            is SquareTileArt.Composite -> {
                // The background may be absent and maps to null; the logo is always converted.
                ShortcutImageState.Composite(
                    background = tileArt.background?.toImageModel(),
                    logo = tileArt.logo.toImageModel(),
                )
            }
        }
    }

    /**
     * Issues the same role-image query that `buildReadyState` makes, so this is true exactly when
     * that method would take the custom-art branch for the same entity and types.
     */
    override fun shouldRefresh(entity: ShortcutEntity, imageTypes: List<ImageType>): Boolean =
        shortcutImageService.resolveRoleImage(entity, imageTypes, allowAppIcon = true) != null

    /**
     * Builds the [ShortcutImageState.Ready] for a shortcut: the resolved custom role art when there
     * is one, otherwise the entity's own art or a placeholder. Cropping follows the custom art's
     * image type and defaults to cropped.
     */
    override fun buildReadyState(
        imageType: ImageType,
        viewType: ShortcutViewType,
        data: ShortcutData,
        imageTypes: List<ImageType>,
    ): ShortcutImageState.Ready {
        val entity = data.entity
        OwnPictures.ownImageTypes(data.metadata)
        // App icons count as role art here, so an app icon the service resolves wins over the
        // per-entity fallbacks below.
        val customInfo = shortcutImageService.resolveRoleImage(
            entity = entity,
            types = imageTypes,
            allowAppIcon = true,
        )

        // Any resolved custom art replaces every entity-specific fallback in the `when` below.
        val cleanModel = if (customInfo != null) {
            customInfo.toImageModel()
        } else {
            when(entity) {
                is PlatformEntity -> {
                    ImageModel(
                        data = R.drawable.ph_device_gamepad,
                        cacheKey = entity.id + ":" + imageType.name,
                        context = context
                    )
                }
                is AppEntity -> {
                    // A null cached file falls through to built-in art and then to the
                    // question-mark drawable.
                    val appImageFile = appIconCache.getAppImageFile(entity.packageName, imageType)
                    ImageModel(
                        data = appImageFile ?: builtInAppArt(entity, imageType) ?: R.drawable.ph_question,
                        cacheKey = (appImageFile as? PlatformFile)?.let {
                            buildKey(getFileTimestamp(it), it.path, imageType.name)
                        } ?: (entity.id + ":" + imageType.name),
                        context = context
                    )
                }
                is ShortcutAppEntity -> {
                    // Shortcut images are looked up by package and shortcut id together, with no
                    // built-in art step before the placeholder.
                    val shortcutImageFile = appIconCache.getShortcutImageFile(
                        packageName = entity.packageName,
                        shortcutId = entity.id,
                        imageType = imageType
                    )
                    ImageModel(
                        data = shortcutImageFile ?: R.drawable.ph_question,
                        cacheKey = (shortcutImageFile as? PlatformFile)?.let {
                            buildKey(getFileTimestamp(it), it.path, imageType.name)
                        } ?: (entity.id + ":" + imageType.name),
                        context = context
                    )
                }
                is FolderEntity -> ImageModel(
                    data = builtInAppArt(entity, imageType) ?: R.drawable.ph_squares_four,
                    cacheKey = entity.id + ":" + imageType.name,
                    context = context
                )
                is AddEntity -> ImageModel(
                    data = R.drawable.ph_squares_four,
                    cacheKey = entity.id + ":" + imageType.name,
                    context = context
                )
                is WidgetEntity -> ImageModel(
                    data = R.drawable.ph_squares_four,
                    cacheKey = entity.id + ":" + imageType.name,
                    context = context
                )
                is MarketEntity -> ImageModel(
                    data = builtInAppArt(entity, imageType) ?: when (imageType) {
                        // Icon shows the storefront glyph; every other image type shows the
                        // generic squares drawable.
                        ImageType.Icon -> R.drawable.ph_storefront_thin
                        else -> R.drawable.ph_squares_four
                    },
                    cacheKey = entity.id + ":" + imageType.name,
                    context = context
                )
                is RetroEntity -> ImageModel(
                    data = R.drawable.ph_question,
                    cacheKey = entity.id + ":" + imageType.name,
                    context = context
                )
            }
        }

        // Cropping follows the custom art type's fit; with no custom art the result is true, so
        // fallbacks are always cropped.
        val shouldCrop = customInfo?.type?.artFit?.crops ?: true

        // Tile, AppDrawer and Banner are forced square, while Text and Poster keep the view type's
        // own aspect ratio.
        val aspectRatio = when (viewType) {
            ShortcutViewType.Tile -> 1f
            ShortcutViewType.AppDrawer -> 1f
            ShortcutViewType.Text -> viewType.aspectRatio
            ShortcutViewType.Banner -> 1f
            ShortcutViewType.Poster -> viewType.aspectRatio
        }
        val contentScale = if (shouldCrop) ContentScale.Crop else ContentScale.Fit
        // The reported type is the custom art's type when there is one, otherwise the requested
        // `imageType`.
        return ShortcutImageState.Ready(
            imageModel = cleanModel,
            aspectRatio = aspectRatio,
            contentScale = contentScale,
            requiresCrop = shouldCrop,
            imageType = customInfo?.type ?: imageType,
        )
    }

    /**
     * Keys the model on the service's version, the file path and the type name, so a newer version
     * of the same file produces a distinct cache key.
     */
    private fun ShortcutImageService.RoleImageInfo.toImageModel(): ImageModel =
        ImageModel(
            data = file,
            cacheKey = buildKey(version, file.path, type.name),
            context = context,
        )
}
