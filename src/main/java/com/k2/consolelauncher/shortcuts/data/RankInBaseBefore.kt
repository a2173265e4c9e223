/*
 * Returns the rank of a played key among the rows of a base layout, delegating to BrowseIndex on
 * the readable database from the repository's open helper.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.BaseLayout
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndex
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.rankInBaseBefore(
    repository: BrowsePagingRepository,
    baseLayout: BaseLayout,
    played: BrowseKey,
): Int = BrowseIndex.rankBefore(repository.database.openHelper.readableDatabase, baseLayout, played)
