/*
 * Supplies a LegacyPlatformNameService on demand by building it from the factory's shortcutDao and
 * helper callbacks bound to the same factory.
 */
package com.k2.consolelauncher.shortcuts.data;

import com.k2.consolelauncher.shortcuts.domain.LegacyPlatformNameService;

import unnamed.IndexedLambda;
import unnamed.ShortcutIndexAdapter;
import kotlin.jvm.functions.Function0;

public final class LegacyPlatformNameServiceProvider implements Function0 {

    public final ShortcutEntityFactory entityFactory;

    public LegacyPlatformNameServiceProvider(ShortcutEntityFactory entityFactory) {
        this.entityFactory = entityFactory;
    }

    @Override
    public final Object invoke() {
        ShortcutEntityFactory factory;
        factory = this.entityFactory;
        return new LegacyPlatformNameService(factory.shortcutDao,
                new ShortcutEntityFactory$legacyPlatformNameService$2$1(factory),
                new ShortcutIndexAdapter(factory, 28), new IndexedLambda(8));
    }
}
