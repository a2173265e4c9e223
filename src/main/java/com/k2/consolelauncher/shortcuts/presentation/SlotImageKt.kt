package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.pickMatchingType
import com.k2.consolelauncher.shortcuts.domain.ResolvedMedia
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import java.io.File
import org.koin.compose.koinInject
import io.github.vinceglb.filekit.PlatformFile

/** Builds an [ImageModel] for the resolved media file, keyed by `ResolvedMedia.cacheKey`. */
public fun ResolvedMedia.toImageModel(context: Context): ImageModel =
    ImageModel(
        PlatformFile(File(path)),
        cacheKey = cacheKey,
        context = context,
        scene = scene,
    )

/**
 * Observes the media resolved for [slotId] of [entity] together with the artwork settings and builds
 * the [ImageModel] to show, or null when there is none. Memoized on [ResolvedMedia.cacheKey]/pick/viewType
 * so the model is rebuilt only when the underlying source changes.
 */
@Composable
public fun rememberShortcutImageModel(entity: ShortcutEntity, slotId: String): ImageModel?
{
    val context: Context = LocalContext.current
    // Previews have no Koin graph, so inspection mode skips injection and falls back to an empty
    // state and default pick.
    val shortcutImageService: ShortcutImageService? = if (LocalInspectionMode.current)
    {
        null
    }
    else
    {
        koinInject<ShortcutImageService>()
    }
    val slotImage: State<ResolvedMedia?> = shortcutImageService?.let {
        // Keyed on entity id and slot, so a new flow is made only when the shortcut or slot
        // changes, not on every recomposition.
        remember(entity.id, slotId, it) {
            it.slotImageFlow(entity, slotId)
        }.collectAsState(null)
    } ?: remember { mutableStateOf<ResolvedMedia?>(null) }
    val slotSpec: MediaSlotSpec? = remember(slotId) {
        MediaSlots.findById(slotId)
    }
    val settingsRepository: SettingsRepository? = if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()
    val artwork: ArtworkSettings? = settingsRepository?.artworkFlow?.collectAsState()?.value
    val pick: SlotPick = if (slotSpec != null && artwork != null) artwork.resolvePick(slotSpec) else SlotPick.Default
    val viewType: ShortcutViewType = if (slotSpec != null && artwork != null) MediaSlots.viewTypeFor(slotSpec, artwork) else ShortcutViewType.Tile
    val media: ResolvedMedia? = slotImage.value
    // Keying on the media cache key rather than the media object avoids rebuilding the model when
    // an equal file is emitted again.
    return remember(entity.id, slotId, media?.cacheKey, pick, viewType) {
        resolveImageModel(entity, slotSpec, pick, viewType, media, context)
    }
}

/**
 * The decision behind [rememberShortcutImageModel], as a plain function. Wins in order: observed media
 * that is not from the app → built-in art for the entity matching the slot pick → any observed media.
 */
internal fun resolveImageModel(
    entity: ShortcutEntity,
    slotSpec: MediaSlotSpec?,
    pick: SlotPick,
    viewType: ShortcutViewType,
    media: ResolvedMedia?,
    context: Context,
): ImageModel?
{
    // Media that did not come from the app wins over built-in art, so an installed or user-set
    // image always shows even when built-in art would match the pick.
    if (media != null && !media.fromApp) return media.toImageModel(context)
    if (slotSpec != null)
    {
        // The predicate lets pickMatchingType skip image types that have no built-in art for this
        // entity, so the chosen type is one that can be drawn.
        val builtin = pickMatchingType(slotSpec, pick, viewType) { imageType -> builtInAppArt(entity, imageType) != null }
        if (builtin != null)
        {
            val resId = builtInAppArt(entity, builtin)
            if (resId != null)
            {
                // The cache key uses the resource entry name rather than the numeric id, because
                // resource ids can change between builds while names stay stable.
                val name = context.resources.getResourceEntryName(resId)
                return ImageModel(resId, cacheKey = "builtin:$name", context = context)
            }
        }
    }
    // Media that came from the app is kept as the last fallback, used only when no built-in art
    // matches; null when nothing was observed.
    return media?.toImageModel(context)
}
