/*
 * Shows the Sound settings page. SoundPage collects the audio view model's state, binds the
 * model's methods into an AudioActions bundle, and passes both to SoundPageContent, which only
 * reads state and calls callbacks. The content lays out a link row, a volume section and a music
 * section, plus a video section when any media volumes are available. Some rows appear only in
 * certain states: the close-game button while a running game has paused music, the default-music
 * button while custom music is set, and each video slider only when its value exists. Custom music
 * is picked through the system content picker, limited to audio types.
 */
package com.k2.consolelauncher.settings.presentation.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSliderRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.audio.AudioActions
import com.k2.consolelauncher.settings.presentation.audio.AudioUiState
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

/**
 * The Sound category page (uses [AudioViewModel]).
 */
@Composable
fun SoundPage(model: AudioViewModel = koinViewModel()) {
    LogOnLaunch("SoundPage")
    // collectAsState recomposes the page on each new state from the model, so every row below
    // reflects the latest values.
    val ui by model.state.collectAsState()
    val context = LocalContext.current
    // SoundPageContent takes plain state and callbacks, so it can be shown without a view model.
    SoundPageContent(ui = ui, actions = audioActions(model, context))
}

/**
 * The Sound settings rows for [ui], wired to [actions].
 */
@Composable
fun SoundPageContent(ui: AudioUiState, actions: AudioActions) {
    val hasCustomMusic = ui.hasCustomMusic
    val runningGame = ui.pausedByRunningGame
    val media = ui.media

    val sounds = SettingsCatalog.Audio.sounds
    val soundsTitle = stringResource(sounds.title)
    // A catalog entry without a description resource gives null, and the row gets no description.
    val soundsDescription = sounds.description?.let { stringResource(it) }
    SettingsPageRow(soundsTitle, "", sounds.key, Modifier.searchTarget(sounds), soundsDescription)
    SettingsSectionHeader(title = stringResource(R.string.settings_section_sound_volume), key = SettingsCatalog.Audio.volumeSection.key)
    SettingsSliderRow(
        title = stringResource(R.string.audio_music_volume),
        value = ui.musicVolume,
        onValueChange = actions.onMusicVolumeChange,
        modifier = Modifier.searchTarget(SettingsCatalog.Audio.musicVolume),
        description = stringResource(R.string.audio_music_volume_description),
        enabled = !ui.musicPausedByOtherApp,
        caption = when {
            // The game caption is checked first, so if a game is running and another app has also
            // paused music, only the game caption shows.
            runningGame != null -> stringResource(R.string.audio_music_paused_for_game, runningGame.title)
            ui.musicPausedByOtherApp -> stringResource(R.string.audio_music_paused_for_app)
            else -> null
        },
    )
    // The close-game row exists only while a running game is the reason music is paused.
    if (runningGame != null) {
        val closeProblem = ui.closeProblem
        val closeTitle = stringResource(R.string.audio_close_running_game, runningGame.title)
        // With no close problem, the row has neither a description nor a value, only its title.
        val closeDescription = if (closeProblem != null) {
            stringResource(R.string.audio_close_running_game_failed, closeProblem.packageName)
        } else {
            null
        }
        val closeValue = if (closeProblem != null) stringResource(R.string.audio_close_running_game_settings) else null
        // When closing failed, the row leads to the game's system settings instead of retrying
        val closeClick: () -> Unit = if (closeProblem != null) {
            { actions.onOpenAppInfo(closeProblem.packageName) }
        } else {
            actions.onCloseRunningGame
        }
        SettingsButtonRow(
            title = closeTitle,
            description = closeDescription,
            value = closeValue,
            onClick = closeClick,
        )
    }
    SettingsSliderRow(
        title = stringResource(SettingsCatalog.Audio.effectsVolume.title),
        value = ui.soundEffectsVolume,
        onValueChange = actions.onSfxVolumeChange,
        modifier = Modifier.searchTarget(SettingsCatalog.Audio.effectsVolume),
        description = stringResource(R.string.audio_sound_effects_description),
    )
    SettingsSectionHeader(title = stringResource(R.string.settings_section_music), key = SettingsCatalog.Audio.musicSection.key)
    // The picker callback is remembered, so recomposition does not hand the button row a new click
    // lambda each time.
    val pickCustomMusic = rememberOnClick(actions.onCustomMusicSelected)
    SettingsButtonRow(
        title = stringResource(R.string.audio_custom_music),
        modifier = Modifier.searchTarget(SettingsCatalog.Audio.customMusic),
        description = stringResource(R.string.audio_custom_music_description),
        value = if (hasCustomMusic) ui.customMusicName else stringResource(R.string.audio_custom_music_none),
        onClick = pickCustomMusic,
    )
    // The option to go back to the default music appears only once custom music exists, and its
    // click removes the custom music.
    if (hasCustomMusic) {
        SettingsButtonRow(
            title = stringResource(R.string.audio_default_music),
            modifier = Modifier.searchTarget(SettingsCatalog.Audio.useDefaultMusic),
            description = stringResource(R.string.audio_default_music_description),
            onClick = actions.onRemoveCustomMusic,
        )
    }
    // The video header is shown only when at least one media availability exists. Each of the
    // three sliders below also checks its own value for null, so the section can show one, two or
    // three rows.
    if (media.toAvailabilities().isNotEmpty()) {
        SettingsSectionHeader(title = stringResource(R.string.settings_section_video), key = SettingsCatalog.Audio.videoSection.key)
        media.videoWallpaper?.let {
            // The media value is turned into a Float for the slider. The same value goes to
            // VolumeRow for its caption.
            VolumeRow(stringResource(R.string.audio_video_wallpaper_volume),
                stringResource(R.string.audio_video_wallpaper_volume_description), it.toFloat(),
                actions.onVideoWallpaperVolumeChange, Modifier.searchTarget(SettingsCatalog.Audio.videoWallpaperVolume))
        }
        media.gameArt?.let {
            VolumeRow(stringResource(R.string.audio_game_art_volume),
                stringResource(R.string.audio_game_art_volume_description), it.toFloat(),
                actions.onBannerVolumeChange, Modifier.searchTarget(SettingsCatalog.Audio.gameArtVolume))
        }
        media.startup?.let {
            VolumeRow(stringResource(R.string.audio_startup_volume),
                stringResource(R.string.audio_startup_volume_description), it.toFloat(),
                actions.onStartupVolumeChange, Modifier.searchTarget(SettingsCatalog.Audio.startupVolume))
        }
    }
}

/**
 * Wraps a slider row whose caption shows the volume on a 0–10 scale, or the "off" label.
 */
@Composable
fun VolumeRow(label: String, description: String?, value: Float, onValueChange: (Float) -> Unit, modifier: Modifier) {
    val off = stringResource(R.string.settings_value_off)
    // Any value at or below zero shows "off"; otherwise the value is multiplied by ten and
    // rounded. For example, 0.73 gives 7.3, shown as "7", and 0.45 gives 4.5, shown as "5".
    SettingsSliderRow(label, value, onValueChange, modifier, description, if (value <= 0f) off else (value * 10).roundToInt().toString())
}

/** Binds [AudioActions] to [model]; [context] is used to open a game's system settings. */
@Composable
private fun audioActions(model: AudioViewModel, context: Context) = AudioActions(
    onMusicVolumeChange = model::setMusicVolume,
    onSfxVolumeChange = model::setSfxVolume,
    onVideoWallpaperVolumeChange = model::setVideoWallpaperVolume,
    onBannerVolumeChange = model::setBannerVolume,
    onStartupVolumeChange = model::setStartupVolume,
    // Cancelling the picker gives no file, and nothing is changed.
    onCustomMusicSelected = { uri: Uri? -> if (uri != null) model.onCustomMusicSelected(uri) },
    onRemoveCustomMusic = model::onRemoveCustomMusic,
    onCloseRunningGame = model::onCloseRunningGame,
    onOpenAppInfo = { packageName ->
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    },
)

/** A click that opens the system audio picker and hands the picked file, or null, to [onPicked]. */
@Composable
internal fun rememberOnClick(onPicked: (Uri?) -> Unit): () -> Unit {
    // The launcher uses the GetContent contract and passes the picked Uri to onPicked. The Uri is
    // null when the picker is cancelled.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onPicked)
    return remember(launcher) { { launcher.launch("audio/*") } }
}
