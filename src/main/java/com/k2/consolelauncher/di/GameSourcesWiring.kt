@file:OptIn(FlowPreview::class)

package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.GameSourceAutoSync
import com.k2.consolelauncher.shortcuts.domain.GameSourceSync
import com.k2.consolelauncher.shortcuts.domain.ProfileGate
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.dsl.module

/**
 * Registers the game-source startup hook.
 */
val gameSourcesModule = module {
    // As the compiled module binds it (unnamed/LauncherInitLambda case 4); the profile feature is
    // there where the release features hold it (the profile chip's check).
    single {
        val scope = this
        GameSourceSync(get(), get(), get(), object : ProfileGate {
            override fun isAvailable() = scope.get<ReleaseFeatures>().notForNextRelease
        })
    }
    // A factory, so each resolution builds a new hook; every run launches both coroutines again.
    factory {
        GameSourcesAppStart {
            // One sync instance serves both coroutines below.
            val sync = get<GameSourceSync>()
            // Auto-sync runs for the lifetime of the shared scope, syncing offers and discarding
            // expired ones.
            get<CoroutineScope>().launch {
                GameSourceAutoSync(
                    get<GameSources>().offers,
                    { first: String, second: String -> sync.sync(first, second) },
                    { sync.retainCurrent() },
                ).run()
            }
            // reconcile once the shortcut table's value has changed and stayed quiet for 5 s
            get<CoroutineScope>().launch {
                // Identical consecutive values are dropped, and reconcile fires only after 5000 ms
                // without a new value.
                get<ShortcutDao>().observeAllShortcuts()
                    .distinctUntilChanged()
                    .debounce(5000L)
                    .collect { sync.reconcileLocal() }
            }
        }
    }
}
