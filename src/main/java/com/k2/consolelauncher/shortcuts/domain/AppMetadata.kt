package com.k2.consolelauncher.shortcuts.domain

/**
 * Metadata for an installed-app shortcut: the [commonMetadata] shared fields plus
 * [isGameOverride], which is `null` by default.
 */
@ConsistentCopyVisibility
public data class AppMetadata internal constructor(
    override val commonMetadata: CommonMetadata = CommonMetadata(),
    val isGameOverride: Boolean? = null,
) : ShortcutMetadata
