package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository

/**
 * Holds no state, so either constructor yields an equivalent instance.
 */
class LoadShortcutsUseCase() {
    constructor(repository: ShortcutIndexRepository) : this()
}
