/*
 * Hands the folder's shortcut flow and the non-empty check to FlowUtils.firstMatching. The
 * CoroutineScope argument is accepted but never read.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import kotlinx.coroutines.CoroutineScope
import unnamed.FlowUtils

internal class MemberChildrenLookup(
  private val gateway: FolderGateway,
  private val folderId: String,
) {
  public suspend operator fun invoke(scope: CoroutineScope): Any? = FlowUtils.firstMatching(
      gateway.observeShortcuts(folderId), ChildrenNotEmptyCheck()::invoke)
}
