package com.k2.consolelauncher.shortcuts.domain

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.core.domain.simplifyName
import com.k2.consolelauncher.core.model.ArtChain
import com.k2.consolelauncher.core.model.ArtFallbacks
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import java.util.Locale
import kotlin.math.abs

class ResolveImageStateUseCase(private val gateway: ImageStateGateway) {

    /**
     * Decides the image state for a shortcut shown in the given view type.
     */
    fun resolve(
        shortcut: ShortcutData,
        viewType: ShortcutViewType,
        cachePaths: List<*>?,
        fallbackType: ImageType? = null,
        slotTile: SlotTile? = null,
    ): ShortcutImageState {
        val entity = shortcut.entity
        val runtimeInfo = shortcut.runtimeInfo
        val isGame = runtimeInfo.isGame

        // Only the first fallback for the view's art shape is passed to the ready state.
        val fallbacks = ArtFallbacks.fallbacksFor(viewType.role).first()

        // Slot tiles use the slot's own chain, filtered step by step to the
        // types the slot accepts.
        val slotPaths: List<ImageType>? = slotTile?.let { ids ->
            val primary = pickType(ids.spec, ids.pick, viewType)
            // A slot with no usable pick shows nothing from its chain, so paths stay empty.
            if (primary == null) emptyList()
            else ids.spec.fallbackChain(primary).filter { it in ids.spec.accepts }.let { chain ->
                if (entity !is AppEntity && entity !is ShortcutAppEntity) chain
                else if (isGame == true) (chain + ImageType.Icon).distinct()
                else {
                    // Apps put a Banner first on banner views and always end with the icon.
                    val appSpecific = if (viewType == ShortcutViewType.Banner) listOf(ImageType.Banner) else emptyList()
                    (appSpecific + chain.filterNot { it == ImageType.Icon || it == ImageType.Banner } + ImageType.Icon)
                        .distinct()
                }
            }
        }

        // Without a slot tile, the chain comes from the view type, the fallback type and the types
        // that have uploaded own pictures.
        val paths = slotPaths ?: run {
            // Image types that have an own picture uploaded for this shortcut.
            val appUploadedPreferredTypes: Set<ImageType> = OwnPictures.ownImageTypes(shortcut.metadata)
            if (entity is AppEntity || entity is ShortcutAppEntity) {
                if (isGame == true) {
                    (ArtChain.buildChain(viewType, fallbackType, appUploadedPreferredTypes) + ImageType.Icon)
                        .distinct()
                } else {
                    // Non-game apps use uploaded art only, so the chain never holds generated
                    // types.
                    val appSpecific = if (viewType == ShortcutViewType.Banner) listOf(ImageType.Banner) else emptyList()
                    val uploaded = ArtFallbacks.fallbacksFor(viewType.role).filter { it in appUploadedPreferredTypes }
                    (appSpecific + uploaded + ImageType.Icon).distinct()
                }
            } else {
                val chain = ArtChain.buildChain(viewType, fallbackType, appUploadedPreferredTypes)
                // The icon is appended only when a fallback type was given; otherwise the chain
                // stays as built.
                if (fallbackType != null) (chain + ImageType.Icon).distinct() else chain
            }
        }

        // Square tiles of retro games and app shortcuts whose pick is missing or
        // the icon get the gateway's default state.
        val primaryType = if (slotTile != null) pickType(slotTile.spec, slotTile.pick, viewType) else fallbackType
        // This check runs before the add, folder and retro branches, so it wins over all of them;
        // for slot tiles it needs a non-empty chain.
        val retroIdentityDefaultState =
            if ((slotTile == null || paths.isNotEmpty()) &&
                viewType == ShortcutViewType.Tile && (primaryType == null || primaryType == ImageType.Icon) &&
                (entity is RetroEntity || entity is ShortcutAppEntity)
            ) {
                gateway.defaultState(shortcut)
            } else {
                null
            }
        // A null default state from the gateway lets the remaining branches decide.
        if (retroIdentityDefaultState != null) return retroIdentityDefaultState

        // The add entity shows the add button.
        if (entity is AddEntity) return ShortcutImageState.AddButton

        // Folders and platforms, except the Recent Games smart folder, fall back
        // to a folder preview.
        if ((entity is FolderEntity || entity is PlatformEntity) &&
            entity.id != BuiltInSmartFolder.RecentGames.id &&
            !gateway.shouldRefresh(entity, paths) &&
            cachePaths != null
        ) {
            // An empty cache list shows the empty-folder icon.
            return ShortcutImageState.FolderPreview(emptyList(), showEmptyIcon = cachePaths.isEmpty())
        }

        // Retro games get a generated default: initials on colors derived from the title.
        if (entity is RetroEntity && !gateway.shouldRefresh(entity, paths)) {
            val name = entity.name
            // Names that look like ids are replaced by the runtime title, so the initials come
            // from readable text.
            val title = if (ShortcutTitleResolver.hexIdPattern.matches(cleanName(name))) {
                runtimeInfo.displayTitle
            } else {
                simplifyName(name)
            }
            val initials = initialsOf(title)
            // The hash can be negative; adding 360 after the first modulo keeps the hue in 0..359,
            // for example -7 gives 353.
            val hue = ((title.lowercase(Locale.US).hashCode() % 360 + 360) % 360).toFloat()
            return ShortcutImageState.RetroDefault(
                name,
                initials,
                hslToArgb(hue, 0.55f, 0.46f),
                hslToArgb(hue, 0.1375f.coerceIn(0.12f, 0.4f), 0.82f),
            )
        }

        // Every other case gets the ready state built from the chain.
        return gateway.buildReadyState(fallbacks, viewType, shortcut, paths)
    }

    companion object {
        /**
         * Converts hue (degrees), saturation and lightness into an opaque color.
         */
        private fun hslToArgb(hUnit: Float, sUnit: Float, lUnit: Float): Color {
            // Example: lightness 0.46 and saturation 0.55 give chroma (1 - 0.08) * 0.55 = 0.506.
            val chroma = (1f - abs(lUnit * 2f - 1f)) * sUnit
            val sector = hUnit / 60f
            val x = (1f - abs(sector % 2f - 1f)) * chroma
            val (r, g, b) = when {
                sector < 1f -> Triple(chroma, x, 0f)
                sector < 2f -> Triple(x, chroma, 0f)
                sector < 3f -> Triple(0f, chroma, x)
                sector < 4f -> Triple(0f, x, chroma)
                // Hues below 360 keep the sector below 6, so the else case covers sector 5 up to
                // 6.
                sector < 5f -> Triple(x, 0f, chroma)
                else -> Triple(chroma, 0f, x)
            }
            // m raises every channel so the color reaches the requested lightness.
            val m = lUnit - chroma / 2f
            return Color(r + m, g + m, b + m, 1f)
        }
    }
}

/** Separates the words of a title. */
val nonAlphanumeric = Regex("[^A-Za-z0-9]+")

/**
 * Upper-case initials of [title]: the first letters of its first two words,
 * or the first two letters of a single word; "??" when it has no words.
 */
fun initialsOf(title: String): String {
    // Example: "Super-Mario 64" splits into Super, Mario and 64, and yields "SM".
    val words = nonAlphanumeric.split(title).filter { !it.isBlank() }
    if (words.isEmpty()) return "??"
    val initials = if (words.size >= 2) {
        words.take(2).map { it.first() }.joinToString("")
    } else {
        val word = words.first()
        // A one-letter word repeats its letter, so "x" gives "XX".
        if (word.length >= 2) word.take(2) else word + word.last()
    }
    return initials.uppercase(Locale.US)
}
