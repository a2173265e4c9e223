package com.k2.consolelauncher.di.consolidation

import com.k2.consolelauncher.core.data.MetaThemeApplier
import com.k2.consolelauncher.core.domain.MetaThemeApplyService
import android.content.res.Configuration
import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.data.ActivePackGameArt
import com.k2.consolelauncher.core.data.packs.ActiveLookGatewayImpl
import com.k2.consolelauncher.core.data.packs.ActivePackRepositoryImpl
import com.k2.consolelauncher.core.data.packs.FilePackAssets
import com.k2.consolelauncher.core.data.packs.PackInstaller
import com.k2.consolelauncher.core.data.packs.PreferredModeSource
import com.k2.consolelauncher.core.data.packs.SettingsLegacyLook
import com.k2.consolelauncher.core.domain.ActiveLookGateway
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.LocalPackExtras
import com.k2.consolelauncher.core.domain.LocalPackImages
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.PackGameArt
import com.k2.consolelauncher.ui.theme.icons.SvgIconParser
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ThemeLocalPackImages

/**
 * Feature consolidation — theme.
 */
val themeModule: Module = module {
    // Installed theme packs live under filesDir/packs/<pack-name>/<version>/.
    single { PackInstaller(File(androidContext().filesDir, "packs")) }
    single {
        // Image and extras providers are optional; without them the local fallbacks serve.
        val localImages = getOrNull<LocalPackImages>() ?: ThemeLocalPackImages()
        val localExtras = getOrNull<LocalPackExtras>()
        if (localExtras == null) {
            ActivePackRepositoryImpl(get(), get(), localImages)
        } else {
            ActivePackRepositoryImpl(get(), get(), localImages, localExtras)
        }
    }
    // One instance serves the concrete type and the interface.
    single<ActivePackRepository> { get<ActivePackRepositoryImpl>() }
    // Pack assets run on their own scope built from a fresh job plus the shared dispatcher.
    single {
        FilePackAssets(
            get(),
            get<ActivePackRepository>().observeActivePack(),
            CoroutineScope(Job() + Dispatchers.Default),
            ::parseThemeIcon,
        )
    }
    single<PackAssets> { get<FilePackAssets>() }
    single { MetaThemeApplier(get(), get(), get(), get(), get()) }
    single<MetaThemeApplyService> { get<MetaThemeApplier>() }
    single<PackGameArt> { ActivePackGameArt.of(get(), get(), get()) }
    single {
        val night = androidContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        PreferredModeSource(get(), night == Configuration.UI_MODE_NIGHT_YES, get())
    }
    single<ActiveLookGateway> {
        ActiveLookGatewayImpl(get(), get(), get(), SettingsLegacyLook(get()).tokensFlow, get<PreferredModeSource>().modeState, get())
    }
}

/**
 * Max accepted source SVG length.
 */
private const val MAX_SVG_SOURCE_LENGTH: Int = 65_536

/**
 * Parses [svg] through [SvgIconParser], or returns `null` when the input is
 * longer than [MAX_SVG_SOURCE_LENGTH], contains a `<!DOCTYPE`/`<!ENTITY`
 * declaration (case-insensitive), or fails to parse.
 */
private fun parseThemeIcon(svg: String): ImageVector? {
    // The length limit is checked first, so oversized input is never uppercased or scanned.
    if (svg.length > MAX_SVG_SOURCE_LENGTH) return null
    // Locale.ROOT keeps the uppercase conversion independent of the device locale, so the markers
    // still match.
    val upper = svg.uppercase(Locale.ROOT)
    // Any DOCTYPE or ENTITY declaration rejects the whole input before parsing.
    if ("<!DOCTYPE" in upper || "<!ENTITY" in upper) return null
    return try {
        SvgIconParser.parseSvg(svg)
    } catch (_: Exception) {
        null
    }
}
