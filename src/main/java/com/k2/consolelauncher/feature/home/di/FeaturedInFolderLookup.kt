/*
 * Finds which shortcut is featured for a folder id by calling featuredInFolder. It passes the
 * PreviewItems resolved from the Koin scope on each call and a fresh FolderMembersLookup over the
 * gateway.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.PreviewItems
import com.k2.consolelauncher.feature.home.domain.featuredInFolder
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import org.koin.core.scope.Scope

internal class FeaturedInFolderLookup(
  private val scope: Scope,
  private val gateway: FolderGateway,
) {
  public suspend operator fun invoke(id: ShortcutId): ShortcutId? =
      featuredInFolder(id, scope.get(PreviewItems::class, null, null) as
      PreviewItems, FolderMembersLookup(gateway)::invoke)
}
