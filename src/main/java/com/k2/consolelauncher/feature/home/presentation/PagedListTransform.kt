/*
 * Maps a list of folder items to navigation targets through the gateway, where entries may be
 * null.
 */
package com.k2.consolelauncher.feature.home.presentation

internal class PagedListTransform(
    private val receiver: FolderGateway
) : suspend (List<FolderItem>) -> List<ShortcutNavigationTarget?> {
    override suspend operator fun invoke(items: List<FolderItem>) = receiver.dataFor(items)
}
