package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.TitleKeyIndexes

/** Returns whether the title-key search index exists in the database. */
internal fun BrowsePagingRepository.hasTitleKeyIndex(): Boolean =
    "index_shortcuts_title_key_search_key_type" in
        TitleKeyIndexes.findExistingIndexNames(database.j().x0()).titleKeyIndexNames
