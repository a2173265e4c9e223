package com.k2.consolelauncher.market

import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.market.di.marketModule
import com.k2.consolelauncher.market.domain.MarketGateway
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.UnknownHostException
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J57: the Market with no network. marketModule wires the file cache, the catalogue client and the
 * view model; a catalogue stored earlier is shown from the cache, marked Offline.
 */
@RunWith(RobolectricTestRunner::class)
class MarketOfflineCatalogueTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun offlineMarketShowsTheCachedCatalogue() {
        // Every host lookup fails, as on a device without network.
        val offline = HttpClient(OkHttp) {
            engine { preconfigured = OkHttpClient.Builder().dns { throw UnknownHostException(it) }.build() }
        }
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                marketModule,
                module {
                    single { offline }
                    single<MarketGateway> {
                        val client = get<MarketClient>()
                        object : MarketGateway {
                            override fun installedPackagesFlow() = flowOf(setOf("org.example.emu"))
                            override suspend fun loadInstalledPackages() = setOf("org.example.emu")
                            override suspend fun openListing() = client.loadCatalogue()
                        }
                    }
                },
            )
        }.koin
        val emu = MarketAppItem(
            name = "Example Emu",
            category = listOf("Emulators"),
            sources = listOf("https://play.google.com/store/apps/details?id=org.example.emu"),
            price = "Free",
            controllerSupport = true,
            image = "emu.png",
        )
        runBlocking { koin.get<MarketCache>().store(MarketSnapshot(MarketInfo(1), listOf(emu))) }

        val catalogue = runBlocking { koin.get<MarketClient>().loadCatalogue() }
        assertEquals(MarketOrigin.Cache, catalogue.origin)
        assertEquals(listOf(emu), catalogue.apps)
        assertEquals("org.example.emu", catalogue.apps.single().findPlayStoreId())

        val vm = koin.get<MarketViewModel>()
        HomeStart.holdsWithin(step = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }) { vm.phase != MarketPhase.Loading }
        assertEquals(MarketPhase.Ready, vm.phase)
        assertEquals(MarketStatus.Offline, vm.status)
        assertEquals(listOf(emu), vm.apps)
        assertEquals(setOf("org.example.emu"), vm.installed)
    }
}
