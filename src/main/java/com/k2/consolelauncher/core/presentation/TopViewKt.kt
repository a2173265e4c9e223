/*
 * Builds the launcher's top status bar in Compose: an avatar on the left and, pushed to the right
 * edge, a clock, a connectivity icon, an optional battery indicator and an optional settings
 * button. rememberTopViewState gathers everything the bar shows into a TopViewState, which
 * TopViewRow and TopViewContent only render. It rebuilds TopData about once a second in a
 * coroutine tied to the composition, reads settings flows from a Koin-injected repository, and
 * wraps view-model and navigator calls as click lambdas. TopIconButton and TopTextButton share one
 * behavior: on focus they grow to 1.1x, turn the primary color, play a sound and vibrate, and on
 * click they play the sound and run the callback.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Settings
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.TopData
import com.k2.consolelauncher.core.domain.dock.DockId
import com.k2.consolelauncher.core.presentation.components.autosizetext.ConstrainBy
import com.k2.consolelauncher.core.presentation.components.autosizetext.SimpleResizeText
import com.k2.consolelauncher.settings.data.DeviceType
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.SettingsScreen
import com.k2.consolelauncher.ui.theme.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

@Composable
fun TopViewRow(
    state: TopViewState,
    modifier: Modifier = Modifier
) {
    // The avatar takes 0.9 of the bar height, while the buttons are inset further by the 0.6
    // height passed here and the 0.6 applied again inside TopViewContent.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimensions.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.screenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TopViewPreview(modifier = Modifier.fillMaxHeight(0.9f))
        // The weighted spacer absorbs all leftover width, so TopViewContent is pinned to the right
        // edge whatever the avatar's size.
        Spacer(modifier = Modifier.weight(1f))
        TopViewContent(
            state = state,
            modifier = Modifier
                .fillMaxHeight(0.6f)
                .align(Alignment.CenterVertically)
        )

    }
}
@Composable
fun TopViewContent(
    state: TopViewState,
    modifier: Modifier = Modifier
){
    // This fillMaxHeight(0.6f) applies inside the caller's own 0.6, so in TopViewRow the buttons
    // get 0.6 × 0.6, about 36% of the row height.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.iconSpacing),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxHeight(0.6f)
    ) {
        TopTextButton(state.time, onPressed = state.onClockClicked)

        TopIconButton(
            icon = state.connectionIcon, stringResource(
                R.string.connectivity_content_desc, state.connectionText
            ), onPressed = state.onConnectionPressed
        )
        // The battery is omitted entirely when the state marks it hidden (TV devices). Otherwise
        // the system setting chooses between a percentage label and an icon.
        if (!state.shouldHideBatteryIndicator) {
            if (state.useTextBatteryIndicator) {
                // A batteryLevel of 85 is shown as "85%".
                TopTextButton("${state.batteryLevel}%", onPressed = state.onBatteryPressed)
            } else {
                TopIconButton(
                    state.batteryIcon, stringResource(
                        R.string.battery_content_desc, state.batteryLevel
                    ), state.onBatteryPressed
                )
            }
        }


        // The settings button appears only when the dock does not already hold a SETTINGS entry,
        // so settings is never reachable from both places at once.
        if (state.showSettingsButton) {
            TopIconButton(
                Lucide.Settings, stringResource(R.string.settings), onPressed = state.onSettingsPressed
            )
        }
    }
}


/**
 * Collects clock, connectivity, battery and settings data into a TopViewState and binds the press
 * callbacks to the view model and navigator. It must be called from a composable that has a
 * Voyager navigator, since currentOrThrow throws otherwise.
 */
@Composable
fun rememberTopViewState(
    viewModel: MainScreenScreenModel,
): TopViewState {
    val deviceType = koinInject<DeviceType>()
    val context = LocalContext.current

    // TopData is created once per composition and then replaced wholesale each tick. Writing a new
    // value into this state object is what makes the bar recompose with fresh readings.
    val data = remember { mutableStateOf(TopData(context)) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the refresh loop starts once when this enters composition. onDispose cancels
    // it, so the loop never outlives the screen.
    DisposableEffect(Unit) {
        // Periodically refresh the time, connection and battery data
        val job = scope.launch {
            while (isActive) {
                // Each new TopData is built and assigned on the main dispatcher.
                withContext(Dispatchers.Main) {
                    data.value = TopData(context)
                }
                // Sleeping 990 ms between rebuilds keeps each refresh a little under one second
                // apart, so a clock change shows up within about a second.
                delay(990)
            }
        }
        onDispose {
            job.cancel()
        }
    }
    val navigator = LocalNavigator.currentOrThrow
    val settingsRepository = koinInject<SettingsRepository>()
    // collectAsState subscribes to the repository flows, so toggling the battery style or the dock
    // buttons recomposes the bar immediately.
    val systemSetting by settingsRepository.systemState.collectAsState()
    val homeSettings by settingsRepository.homeState.collectAsState()
    val time = data.value.time
    val connectionIcon = data.value.connectionIcon
    val connectionText = data.value.connectionText
    val batteryIcon = data.value.batteryIcon
    val batteryLevel = data.value.batteryPercent
    val isTv = deviceType.type == DeviceType.Type.TV
    val useTextBatteryIndicator = systemSetting.useTextBatteryIndicator
    val showSettingsButton = !homeSettings.dockButtons.contains(DockId.SETTINGS)

    // These lambdas capture the current context and are recreated on every recomposition.
    val onClockClicked = {
        viewModel.onClock(context)
    }
    val onConnectionPressed = {
        viewModel.onConnection(context)
    }
    val onBatteryPressed = {
        viewModel.onBattery(context)
    }
    // Settings is opened by pushing the settings screen over this one.
    val onSettingsPressed = {
        navigator.push(SettingsScreen())
    }
    return TopViewState(
        time = time,
        connectionIcon = connectionIcon,
        connectionText = connectionText,
        batteryIcon = batteryIcon,
        batteryLevel = batteryLevel,
        shouldHideBatteryIndicator = isTv,
        useTextBatteryIndicator = useTextBatteryIndicator,
        showSettingsButton = showSettingsButton,
        onClockClicked = onClockClicked,
        onConnectionPressed = onConnectionPressed,
        onBatteryPressed = onBatteryPressed,
        onSettingsPressed = onSettingsPressed
    )
}
/**
 * The avatar is forced square via aspectRatio(1f) at the full height it is given.
 */
@Composable
private fun TopViewPreview(
    modifier: Modifier = Modifier,

    ){
    ProfileAvatar(
        modifier = modifier
            .fillMaxHeight(1f)
            .aspectRatio(1f),
    )

}
/**
 * Icon variant of the shared top-bar button. focusText doubles as the image's contentDescription
 * for accessibility.
 */
@Composable
internal fun TopIconButton(
    icon: ImageVector,
    focusText: String,
    onPressed: () -> Unit,
) {
    val soundEffectsPlayer = rememberSoundEffectsPlayer()
    val vibrate = rememberVibrate()
    val isFocused = remember { mutableStateOf(false) }
    // The scale animates between 1f and 1.1f, so a focused icon grows by 10%.
    val scale: Float by animateFloatAsState(if (isFocused.value) 1.1f else 1f)

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxHeight(1f)
            .onFocusChanged {
                // onFocusChanged sits before clickable in the chain, so it observes the focus
                // target that clickable adds after it. Moving it after clickable would stop focus
                // from being seen.
                isFocused.value = it.isFocused
                if (it.isFocused) {
                    soundEffectsPlayer.play()
                    vibrate.vibrate()
                }
            }
            .scale(scale)
            .clickable(interactionSource = null, indication = null) {
                soundEffectsPlayer.play()
                onPressed()
            } ,        contentAlignment = Alignment.Center
    ) {
        // Focused icons tint with the primary color, others with onSurface.
        val color = if (isFocused.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface

        Image(

            imageVector = icon,
            contentDescription = focusText,
            modifier = Modifier
                .fillMaxHeight(0.9f)
                .aspectRatio(1.2f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color)
        )
    }


}
/**
 * Text variant of the top-bar button, with the same focus, sound, vibration and scale handling as
 * TopIconButton.
 */
@Composable
private fun TopTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onPressed: () -> Unit
) {
    val vibrate = rememberVibrate()
    val sfx = rememberSoundEffectsPlayer()
    val isFocused = remember { mutableStateOf(false) }
    val scale: Float by animateFloatAsState(if (isFocused.value) 1.1f else 1f)

    SimpleResizeText(
        text = text,
        modifier = Modifier
            .onFocusChanged {
                // Focus is tracked here, ahead of clickable, for the same ordering reason as in
                // TopIconButton.
                isFocused.value = it.isFocused
                if (it.isFocused) {
                    sfx.play()
                    vibrate.vibrate()
                }
            }
            .fillMaxHeight(0.7f)
            .scale(scale)

            .clickable(interactionSource = null, indication = null) {
                // A click plays the sound but does not vibrate; vibration happens only when focus
                // arrives.
                sfx.play()
                onPressed()
            },
        style = MaterialTheme.typography.bodyLarge.copy(
            shadow = Shadow(
                color = MaterialTheme.colorScheme.surface,
                offset = Offset.Zero,
                blurRadius = 8f
            )
        ),
        color = if (isFocused.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        constrainBy = ConstrainBy.Height
    )
}
