/*
 * Returns a folder's member ids. Platform ids short-circuit to a QueryResult. Other folders get a
 * SettingsReducer holding the ids from the first non-empty shortcut list that MemberChildrenLookup
 * reports, or an empty set if that lookup yields null.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import unnamed.PatternUtils
import unnamed.QueryResult
import unnamed.SettingsReducer

internal class FolderMembersLookup(
  private val gateway: FolderGateway,
) {
  public suspend operator fun invoke(id: ShortcutId): Any {
    val folderId = id.value
    if (ShortcutId.isPlatformId(folderId)) {
      return QueryResult(folderId, 24)
    }
    // Waits up to two seconds for the folder to report non-empty children.
    return SettingsReducer(0, (PatternUtils.withTimeoutOrNull(2000L,
        MemberChildrenLookup(gateway, folderId)::invoke) as List<ShortcutData>?
        ?: emptyList()).map { ShortcutId.of(it.entity.id) }.toSet())
  }
}
