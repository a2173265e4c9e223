package com.k2.consolelauncher.controls

import kotlinx.serialization.Serializable

/** Disk form: the schema version and the played entries. */
@Serializable
private class Stored(val schema: Int, val entries: List<PlayedEntry> = emptyList())
