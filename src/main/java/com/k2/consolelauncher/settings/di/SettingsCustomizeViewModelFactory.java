/*
 * Builds a new CustomizeViewModel from a Koin Scope each time it is invoked, resolving six
 * dependencies by Kotlin class with no qualifier or parameters. A missing definition makes the
 * matching scope.get fail.
 */
package com.k2.consolelauncher.settings.di;

import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository;
import com.k2.consolelauncher.core.domain.StringResolver;
import com.k2.consolelauncher.core.domain.WallpaperColorGateway;
import com.k2.consolelauncher.settings.domain.BulkScrapeProgress;
import com.k2.consolelauncher.settings.domain.CacheResetter;
import com.k2.consolelauncher.settings.domain.CustomizeGateway;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.module.Module;
import unnamed.Reflection;
import unnamed.ReflectionFactory;

public final class SettingsCustomizeViewModelFactory implements unnamed.BinaryInvokable {
    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Module module = SettingsModuleKt.getSettingsModule();
        ReflectionFactory factory = Reflection.factory;
        // The resetter is resolved first so that it can be wrapped in a generated function object,
        // which goes in as the fifth constructor argument instead of the resetter itself.
        CacheResetter resetter = (CacheResetter) scope.get(factory.getOrCreateKotlinClass(CacheResetter.class), null, null);
        // The mask 192 is 64 + 128, bits 6 and 7. Under the Kotlin default-argument convention
        // this tells the constructor to use defaults for the seventh and eighth parameters instead
        // of the two nulls passed there. The trailing null fills the marker parameter.
        return new CustomizeViewModel((CustomizeGateway) scope.get(factory.getOrCreateKotlinClass(CustomizeGateway.class), null,
                null), (WallpaperColorGateway) scope.get(factory.getOrCreateKotlinClass(WallpaperColorGateway.class), null, null),
                (StringResolver) scope.get(factory.getOrCreateKotlinClass(StringResolver.class), null, null),
                (AppearanceSettingsRepository) scope.get(factory.getOrCreateKotlinClass(AppearanceSettingsRepository.class), null,
                null), new SettingsModuleKt$settingsModule$1$50$1(resetter),
                (BulkScrapeProgress) scope.get(factory.getOrCreateKotlinClass(BulkScrapeProgress.class), null, null), null, null,
                192, null);
    }
}
