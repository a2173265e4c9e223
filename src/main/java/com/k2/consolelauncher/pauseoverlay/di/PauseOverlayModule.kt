/*
 * Koin module that wires the pause overlay: the settings-backed stores, the service bridge and
 * watch, the controller factory, the gateway and a named onboarding permission entry. Each single
 * is built once, on first lookup, and then shared. Constructor arguments are resolved by type
 * through get().
 */
package com.k2.consolelauncher.pauseoverlay.di

import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseSetupStore
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory
import com.k2.consolelauncher.pauseoverlay.PauseOverlayAccessEntry
import com.k2.consolelauncher.pauseoverlay.PauseOverlayGatewayImpl
import com.k2.consolelauncher.pauseoverlay.PauseServiceControllerFactory
import com.k2.consolelauncher.pauseoverlay.ServiceBridge
import com.k2.consolelauncher.pauseoverlay.SettingsOverlayTutorialStore
import com.k2.consolelauncher.pauseoverlay.SettingsPauseSetupStore
import com.k2.consolelauncher.pauseoverlay.SubjectGoneCheck
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** pause overlay の DI モジュール。6 つのシングルトンと、名前付きのファクトリ 1 つ。 */
val pauseOverlayModule: Module = module {
    single<PauseSetupStore> { SettingsPauseSetupStore(get()) }
    single { ServiceBridge(get()) }
    single { PauseServiceWatch(get(), get()) }
    single<OverlayTutorialStore> { SettingsOverlayTutorialStore(get()) }
    single<PauseServiceControllerFactory> {
        // The three getOrNull arguments pass null when no binding exists instead of failing
        // resolution. The subject check is built inline rather than bound, so it exists only
        // inside this factory.
        AndroidPauseOverlayFactory(
            get(), get(), get(), get(), getOrNull(), get(), get(), get(), getOrNull(), getOrNull(),
            SubjectGoneCheck(get(), get()),
        )
    }
    single<PauseOverlayGateway> { PauseOverlayGatewayImpl(get(), get()) }
    // The qualifier lets this entry coexist with other permission entries; a factory, so every
    // lookup builds a new entry.
    factory<OnboardingPermissionEntry>(named("pause_over_apps")) { PauseOverlayAccessEntry(get()) }
}
