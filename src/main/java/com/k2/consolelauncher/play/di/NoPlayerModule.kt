package com.k2.consolelauncher.play.di

import com.k2.consolelauncher.play.domain.NoPlayerInstallOffer
import com.k2.consolelauncher.play.domain.NoResumeThumbnails
import com.k2.consolelauncher.play.domain.PlayerInstallOffer
import com.k2.consolelauncher.play.domain.ResumeThumbnailStore
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Binds do-nothing implementations, so dependents resolve without a real install offer or
 * thumbnail store.
 */
val noPlayerModule: Module = module {
    single<PlayerInstallOffer> { NoPlayerInstallOffer }
    single<ResumeThumbnailStore> { NoResumeThumbnails }
    // This build has no first-party player: a do-nothing gateway (no member is called on it).
    single<FirstPartyPlayerGateway> { object : FirstPartyPlayerGateway {} }
}
