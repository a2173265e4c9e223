package com.k2.consolelauncher.romm.collections

/** The folder key of a collection: its server id and its id, joined by a slash. */
internal fun CollectionRow.folderKey() = "$serverId/$id"
