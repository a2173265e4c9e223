package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import unnamed.Scope
import unnamed.DirectoryHandle

internal class SetGameManual(
    private val scope: Scope,
) {
    /**
     * GameManuals is resolved from the scope per call; the result of setManual passes through
     * unchanged.
     */
    suspend operator fun invoke(entity: ShortcutEntity, handle: DirectoryHandle) = scope.get<GameManuals>().setManual(entity, handle)
}
