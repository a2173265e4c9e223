/*
 * Groups a title key and a search key with their integer version.
 */
package com.k2.consolelauncher.shortcuts.data

internal data class TitleKeys(val titleKey: String, val searchKey: String, val version: Int)
