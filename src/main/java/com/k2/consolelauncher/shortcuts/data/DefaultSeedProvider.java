/*
 * Supplies a new KeyValueAdapter built with the shared DispatcherProvider2 instance in both of its
 * first two arguments and 1 as the last.
 */
package com.k2.consolelauncher.shortcuts.data;

import unnamed.DispatcherProvider2;
import unnamed.KeyValueAdapter;
import unnamed.NullaryCallback;

public final class DefaultSeedProvider implements NullaryCallback {
    @Override
    public final Object invoke() {
        LegacyShortcutJsonPayload.Companion companion = LegacyShortcutJsonPayload.Companion;
        DispatcherProvider2 provider;
        return new KeyValueAdapter(provider = DispatcherProvider2.INSTANCE, provider, 1);
    }
}
