/*
 * Turns a shortcut slot into an image model and a loaded flag by combining the image service's
 * media for that slot with the artwork settings. The service flow is collected as state, while the
 * settings decide which pick and view type apply to the slot. The final model is built only once
 * the first media emission has arrived. Outside inspection mode, Koin must be able to supply both
 * the service and the settings repository.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject

/**
 * Resolves the image model for one shortcut slot. Observes the slot's media and the artwork
 * settings, so a change to either produces a new model. In inspection mode no service is injected
 * and it resolves to no model, already loaded.
 */
@Composable
internal fun rememberSlotImageResolution(entity: ShortcutEntity, slotId: String): RoleImageResolution {
    val context = LocalContext.current
    val service = if (LocalInspectionMode.current) null
        else koinInject<ShortcutImageService>()
    if (service == null) return RoleImageResolution(null, resolved = true)

    // Wrapping each emission in SlotImageLookup keeps the state non-null even when the media
    // itself is null, so a null state means only that nothing has been emitted yet.
    val look = remember(entity.id, slotId, service) {
        service.slotImageFlow(entity, slotId).map { SlotImageLookup(it) }
    }.collectAsState(initial = null)

    val slot = remember(slotId) { MediaSlots.findById(slotId) }
    val settings = if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()
    val artwork = settings?.artworkFlow?.collectAsState()?.value
    // An unknown slot id or missing artwork settings falls back to the default pick and the Tile
    // view type.
    val pick = if (slot != null && artwork != null) artwork.resolvePick(slot) else SlotPick.Default
    val viewType = if (slot != null && artwork != null) {
        MediaSlots.viewTypeFor(slot, artwork)
    } else {
        ShortcutViewType.Tile
    }

    val media = look.value?.media
    val loaded = look.value != null
    // The media is keyed by its cacheKey, so a new media object with the same cacheKey reuses the
    // existing model; until loading finishes the model stays null.
    val model = remember(entity.id, slotId, media?.cacheKey, loaded, pick, viewType) {
        if (loaded) resolveImageModel(entity, slot, pick, viewType, media, context) else null
    }
    return RoleImageResolution(model, loaded)
}
