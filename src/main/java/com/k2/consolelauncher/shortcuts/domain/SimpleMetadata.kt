/*
 * Shortcut metadata holding only the common fields, defaulting to CommonMetadata().
 */
package com.k2.consolelauncher.shortcuts.domain

data class SimpleMetadata(
    override val commonMetadata: CommonMetadata = CommonMetadata()
): ShortcutMetadata

