package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.VideoOptions
import com.k2.consolelauncher.shortcuts.domain.ResolvedMedia
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Renders the visual content of an image slot inside a box: the resolved [model]
 * when available, otherwise the provided [placeholder] unless a scrape is
 * running. While [scraping] (and [resolved]), an indicator is layered on top.
 */
@Composable
internal fun renderImageContent(
    model: ImageModel?,
    scraping: Boolean,
    modifier: Modifier,
    resolved: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    imageOptions: VideoOptions = VideoOptions(),
    placeholder: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier) {
        if (model != null) {
            CLImage(
                model = model.data,
                modifier = Modifier.Companion.fillMaxSize(1f),
                contentScale = contentScale,
                contentDescription = contentDescription,
                options = imageOptions,
            )
        } else if (!scraping && placeholder != null) {
            placeholder()
        }
        // Drawn only once resolved so the indicator does not flash before the first lookup
        // completes.
        if (scraping && resolved) {
            Box(
                modifier = Modifier.Companion.fillMaxSize(1f).testTag("scrapeIndicator"),
                contentAlignment = Alignment.Center,
                content = imageContent)
        }
    }
}

/**
 * Resolves [type] image for [entity] from the [ShortcutImageService] by
 * collecting its resolved flow, and builds the [ImageModel] with the ambient
 * [Context] once per path and cache key rather than per recomposition.
 * [RoleImageResolution.resolved] is false while the first emission is pending,
 * so the caller can hold a transparent frame until the value is known.
 */
@Composable
internal fun rememberTypeImageResolution(entity: ShortcutEntity, type: ImageType): RoleImageResolution {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    val service = if (isPreview) null else koinInject<ShortcutImageService>()
    // In inspection mode there is no injection, so report resolved with no model rather than
    // leaving the caller waiting on a frame that never arrives.
    if (service == null) return RoleImageResolution(model = null, resolved = true)

    // Keyed only on entity id and type, so the flow is built once per shortcut and role and
    // survives recomposition; a changed entity with the same id keeps the old flow.
    val lookup by
        remember(entity.id, type) {
                service.resolvedFlow(entity, typeRoleFetch(service, type)).map {
                    RoleImageLookup(it)
                }
            }
            .collectAsState(initial = null)

    val info = lookup?.info
    val path = info?.path
    val cacheKey = info?.cacheKey
    val model =
        remember(entity.id, type, path, cacheKey) {
            info?.let { createImageModel(it, context) }
        }
    return RoleImageResolution(model = model, resolved = lookup != null)
}

/**
 * Reactive path of the entity's video preview, or null when video is disabled,
 * no image service is available, or nothing has been resolved yet.
 */
@Composable
internal fun rememberVideoPreviewPath(entity: ShortcutEntity?, videoEnabled: Boolean): String? {
    val isPreview = LocalInspectionMode.current
    val service =
        if (isPreview || GlobalContext.getOrNull() == null) null
        else koinInject<ShortcutImageService>()
    val shortcutId = entity?.id?.let { ShortcutId.of(it) }
    return produceState<String?>(
        initialValue = null,
        key1 = shortcutId,
        key2 = videoEnabled,
        key3 = service) {
            // Clears the previous path when the keys change so a stale preview is not shown for a
            // new entity or after video is disabled.
            value = null
            if (entity != null && videoEnabled && service != null) {
                service.resolvedFlow(entity, typeRoleFetch(service, ImageType.VideoPreview)).collect { info ->
                    value = info?.path
                }
            }
        }.value
}

internal fun createImageModel(
    image: ResolvedMedia,
    context: Context,
): ImageModel = image.toImageModel(context)

internal fun typeRoleFetch(
    service: ShortcutImageService,
    type: ImageType,
): (ShortcutEntity) -> ResolvedMedia? = { entity ->
    service.resolveRoleImage(entity, listOf(type), true)?.let { ShortcutImageService.toResolvedMedia(it) }
}

/**
 * One-shot resolution of one image [type] for [entity]: the first value of the
 * resolved flow as an [ImageModel], or null when nothing is resolvable.
 */
internal suspend fun ShortcutImageService.typeImageModelNow(
    entity: ShortcutEntity,
    type: ImageType,
    context: Context,
): ImageModel? =
    resolvedFlow(entity, typeRoleFetch(this, type)).first()?.let {
        createImageModel(it, context)
    }
