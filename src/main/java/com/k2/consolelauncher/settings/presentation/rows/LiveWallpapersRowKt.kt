package com.k2.consolelauncher.settings.presentation.rows

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.data.openReactorLink
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.koin.compose.koinInject

/**
 * The Theme page's live wallpapers row (the Wallpaper Reactor app): opens the app when it is
 * installed, else its store or download link. Whether it is installed is read again on each resume.
 */
@Composable
fun LiveWallpapersRow(modifier: Modifier = Modifier, enabled: Boolean = true) {
    val context = LocalContext.current
    val reactor = koinInject<WallpaperReactorGateway>()
    val installed = remember { mutableStateOf(reactor.isReactorInstalled) }
    LifecycleResumeEffect(reactor) {
        installed.value = reactor.isReactorInstalled
        onPauseOrDispose {}
    }
    val def = SettingsCatalog.Theme.liveWallpapers
    SettingsRow(
        title = stringResource(def.title),
        modifier = modifier.searchTarget(def),
        description = def.description?.let { stringResource(it) },
        enabled = enabled,
        onClick = {
            // Only tries the installed app while it is known to be installed; a missing launch
            // intent or a failed start falls through to the link.
            val launch = if (installed.value) context.packageManager.getLaunchIntentForPackage("app.wallpaperreactor") else null
            val started = launch != null && try {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                true
            } catch (_: ActivityNotFoundException) {
                false
            }
            if (!started) openReactorLink(context, reactor.linkFor())
        },
    )
}
