/*
 * Sort order of a browse base: title key with rowid ties, or rowid alone.
 */
package com.k2.consolelauncher.shortcuts.data.db

enum class BaseOrder { Title, Rowid }
