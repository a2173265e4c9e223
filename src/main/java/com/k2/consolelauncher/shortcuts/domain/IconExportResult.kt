/*
 * Lists the four possible outcomes of exporting a shortcut's icon.
 */
package com.k2.consolelauncher.shortcuts.domain

enum class IconExportResult { Saved, AlreadyHasIcon, SourceUnavailable, Failed }
