package com.k2.consolelauncher.core.presentation

import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontFamily
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.packs.PreferredModeSource
import com.k2.consolelauncher.core.domain.ActiveLookGateway
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.ResolvedLook
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.presentation.controller.ControllerConnectionMonitor
import com.k2.consolelauncher.ui.theme.PackFontLookup
import com.k2.consolelauncher.ui.theme.applyAppearanceTheme
import com.k2.consolelauncher.ui.theme.icons.DefaultClIconSet
import com.k2.consolelauncher.ui.theme.icons.LocalClIconSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Global theme provider. Resolves appearance and the active pack's look
 * (theme tokens / fonts / icons) and passes them, along with [DeviceType],
 * to the shared app theme used by all Compose screens.
 *
 * When [ReleaseFeatures] does not accept pack theming, pack-authored tokens
 * are suppressed and only the user's appearance settings apply.
 */
@Composable
fun ConsoleLauncherTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Get device type from Koin.
    val deviceType = koinInject<DeviceType>()

    // Get settings repository from Koin.
    val settingsRepository = koinInject<SettingsRepository>()
    val appearance by settingsRepository.appearanceFlow.collectAsState()

    // Without a release-features binding the defaults apply.
    val features = koinInjectOrNull<ReleaseFeatures>() ?: ReleaseFeatures.NONE
    val acceptsPackTheming = features.notForNextRelease

    // Resolve the effective look; without a gateway a default look is used.
    val activeGateway = koinInjectOrNull<ActiveLookGateway>()
    // Without a gateway a remembered flow holding a default ResolvedLook stands in, so the same
    // instance survives recomposition.
    val resolvedLook by (activeGateway?.observeConnectionState()
        ?: remember { MutableStateFlow(ResolvedLook()) }).collectAsState()

    // Keyed on features as well, so a change in the release binding recomputes the settings even
    // when appearance and look are unchanged.
    val effectiveAppearanceSettings = remember(appearance, features, resolvedLook) {
        // With pack theming off, the pack theme id and tokens are blanked so only the user's own
        // appearance settings reach the theme.
        val base = if (!acceptsPackTheming) appearance.copy(activePack = ActivePackRef(), themeTokens = ThemeTokens()) else appearance
        // Pack tokens replace the stored theme only when a gateway exists; otherwise the default
        // ResolvedLook tokens would overwrite the user's theme.
        if (acceptsPackTheming && activeGateway != null) base.copy(themeTokens = resolvedLook.tokens) else base
    }

    val packAssets = koinInjectOrNull<PackAssets>()

    // Pack-authored fonts: load every pack-declared font so a pack's look can
    // set a typeface. Loading happens off the main thread; themes with no
    // custom fonts skip this entirely.
    val fontKeys = resolvedLook.tokens.fonts?.keys ?: emptySet()
    val packFonts = rememberPackFonts(fontKeys, packAssets)

    val packIconSet = packAssets?.let { rememberPackIconSet(it, resolvedLook.tokens.icons) }

    val preferredModeSource = koinInjectOrNull<PreferredModeSource>()

    // Without a monitor a controller is treated as connected.
    val controllerMonitor = koinInjectOrNull<ControllerConnectionMonitor>()
    // A missing monitor counts as connected, which keeps controller focus semantics rather than
    // pointer input.
    val controllerConnected by (controllerMonitor?.connected
        ?: remember { MutableStateFlow(true) }).collectAsState()

    val context = LocalContext.current
    // Read on each composition; only touchscreen is set here, so mouse keeps its default of false.
    val hasTouchscreen = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    // Keep the preferred mode in sync with the system dark theme.
    LaunchedEffect(darkTheme, preferredModeSource) {
        // Reruns whenever the system dark mode flips, pushing the new value to the preferred mode
        // source.
        preferredModeSource?.setSystemDarkTheme(darkTheme)
    }

    // The SwitchRoot device check becomes the boolean argument after the appearance settings.
    applyAppearanceTheme(
        effectiveAppearanceSettings,
        deviceType.type == DeviceType.Type.SwitchRoot,
        darkTheme,
        dynamicColor,
        packFonts ?: PackFontLookup { null },
    ) {
        // Input capabilities and the icon set are provided inside the theme so every screen's
        // content sees them; the pack's icons apply only where its tokens do.
        CompositionLocalProvider(
            LocalInputCapabilities provides InputCapabilities(touchscreen = hasTouchscreen),
            LocalClIconSet provides (packIconSet?.takeIf { acceptsPackTheming && activeGateway != null } ?: DefaultClIconSet),
        ) {
            content()
        }
    }
}

/**
 * Loads the pack fonts named by [keys]. Returns null when there is no pack,
 * no declared font, or none of them could be loaded.
 */
@Composable
private fun rememberPackFonts(keys: Set<String>, assets: PackAssets?): PackFontLookup? {
    // This early return means no pack, or a look without fonts, never starts a load.
    if (assets == null || keys.isEmpty()) {
        return null
    }
    val version by assets.version.collectAsState()
    // Keyed on version so fonts reload when the pack's assets change; starts empty, which makes
    // the lookup null until loading completes.
    val loaded = produceState(emptyMap<String, FontFamily>(), assets, keys, version) {
        // Font loading runs on Dispatchers.Default to keep it off the main thread; fonts whose
        // lookup returns null are dropped.
        value = withContext(Dispatchers.Default) {
            keys.mapNotNull { fontId ->
                assets.getFont(fontId)?.let { fontId to it }
            }.toMap()
        }
    }
    // A new lookup is built only when the loaded map changes, so downstream recomposition is not
    // triggered by a fresh lambda each pass.
    return remember(loaded.value) {
        if (loaded.value.isEmpty()) null else PackFontLookup { fontId -> loaded.value[fontId] }
    }
}

/** Resolves [T] from Koin, or null in previews, when Koin has not been started or when [T] is not bound. */
@Composable
private inline fun <reified T : Any> koinInjectOrNull(): T? =
    if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else getKoin().getOrNull<T>()
