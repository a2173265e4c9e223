/*
 * Builds one PreviewCandidate per visible retro or app shortcut from current snapshots of the
 * custom-image index, shortcut metadata and entity lists, so each call reflects state at that
 * moment. Retro entities come before apps and hidden ones are dropped. Each candidate carries its
 * custom-image count, its last-played time (0 when unknown) and a display title that falls back
 * from the override to the package name, retro name or id.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.PreviewCandidate
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlin.Pair

internal class PreviewCandidatesBuilder(
  private val customImages: CustomImageRepository,
  private val index: ShortcutIndexRepository,
  private val service: ShortcutImageService,
) {
  public suspend operator fun invoke(): List<PreviewCandidate> {
    // Number of distinct custom images per image target.
    val bindings = customImages.indexFlow.value.keys.groupBy({ Pair(
          it.packageName, it.profileSerial) }, { it.imageType }).mapValues { it.value.distinct().size }
    val metadata = index.currentMetadata()
    val appEntities = index.currentAppEntities()
    val entities = index.currentRetroEntities() + appEntities
    return entities.mapNotNull {
          val common = metadata[ShortcutId.of(it.id)]?.commonMetadata
          if (common?.hidden == true) {
            null
          } else {
            val binding = if (it is RetroEntity) {
                  service.resolveGameMediaTarget(it)
                } else {
                  service.getImageTargetInfo(it)
                }
            val title = common?.titleOverride ?: when (it) {
                  is AppEntity -> it.packageName
                  is RetroEntity -> it.name
                  else -> it.id
                }
            // The count is looked up by the image target's (imageId, subfolder) pair. A null
            // target or no matching key gives 0, while a key whose grouped image types are icon,
            // icon and hero counts 2.
            PreviewCandidate(it, bindings[binding?.let { Pair(it.imageId, it.subfolder)
                }] ?: 0, common?.lastPlayed ?: 0L, title)
          }
        }
  }
}
