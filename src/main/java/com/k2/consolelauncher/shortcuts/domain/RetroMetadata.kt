package com.k2.consolelauncher.shortcuts.domain

data class RetroMetadata(
    val common: CommonMetadata = CommonMetadata(),
    val preferredPlayer: String? = null,
    val retroAchievementId: String? = null,
) : ShortcutMetadata {
    /**
     * Exposes the shared metadata under the ShortcutMetadata contract.
     */
    override val commonMetadata: CommonMetadata get() = common
}
