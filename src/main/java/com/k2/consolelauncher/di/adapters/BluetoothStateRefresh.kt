package com.k2.consolelauncher.di.adapters

/**
 * Re-reads the Bluetooth state and, when it changed, stores it and fires
 * [BluetoothStateCache.onChange]. A failed read is ignored.
 */
class BluetoothStateRefresh(
    private val cache: BluetoothStateCache,
) {
    operator fun invoke() {
        // A read that throws or returns null leaves the cached state untouched and fires nothing.
        val value = runCatching { cache.read() }.getOrNull() ?: return
        // The check uses value equality, so a freshly read but equal state does not count as a
        // change and fires nothing.
        if (cache.state.getAndSet(value) != value) cache.onChange()
    }
}
