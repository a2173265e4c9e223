package com.k2.consolelauncher.shortcuts.data.db

/**
 * Title sorts by title_key then rowid, and Rowid sorts by rowid alone.
 */
internal enum class BaseOrder { Title, Rowid }
