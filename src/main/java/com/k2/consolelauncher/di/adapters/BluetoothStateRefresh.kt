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
        // The check uses reference identity, so a freshly read but equal state still counts as a
        // change and fires onChange.
        if (cache.state.getAndSet(value) !== value) cache.onChange()
    }
}
