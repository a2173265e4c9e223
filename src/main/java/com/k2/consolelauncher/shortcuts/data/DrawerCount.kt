/*
 * Holds one fixed set of seven include flags and, when invoked, passes them unchanged to the dao's
 * queryShortcuts call, returning its DrawerCounts result. The class is private, so only code in
 * this file can construct it.
 */
package com.k2.consolelauncher.shortcuts.data

private class DrawerCount(
    private val repository: ShortcutIndexRepository,
    private val includeHidden: Boolean,
    private val includePinned: Boolean,
    private val includeRetro: Boolean,
    private val includePlatform: Boolean,
    private val includeUnsupported: Boolean,
    private val includeDisabled: Boolean,
    private val includeSystem: Boolean,
) {
    /**
     * Each call queries the dao again; nothing is kept between calls.
     */
    suspend operator fun invoke(): DrawerCounts =
        repository.dao.queryShortcuts(
            includeHidden = includeHidden,
            includePinned = includePinned,
            includeRetro = includeRetro,
            includePlatform = includePlatform,
            includeUnsupported = includeUnsupported,
            includeDisabled = includeDisabled,
            includeSystem = includeSystem,
        )
}
