/*
 * One browse row: its keyset key, id, last played time and marked flag.
 */
package com.k2.consolelauncher.shortcuts.data.db

class MarkedRow(val key: BrowseKey, val id: String, val lastPlayed: Long, val marked: Boolean)
