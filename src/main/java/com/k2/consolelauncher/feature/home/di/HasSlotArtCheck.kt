package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlinx.coroutines.flow.first

/**
 * True when at least one of the entity's art slots has an image.
 */
internal class HasSlotArtCheck(
  private val service: ShortcutImageService,
) {
  public suspend operator fun invoke(entity: ShortcutEntity): Boolean {
    val slots =
        listOf(MediaSlotId("top.default.backdrop"),
        MediaSlotId("top.default.centrepiece"))
    // Checks the backdrop first and stops at the first slot whose first emitted image is non-null.
    return slots.any { service.slotImageFlow(entity, it.value).first() != null }
  }
}
