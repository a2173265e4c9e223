/*
 * Compose views that show the controllers listed by an injected ControllerManager as cards.
 * ActiveControllerChip decides whether to show a row of them from the device names or count, the
 * device profile and its active flag. AllControllers lays out the same list in wrapping rows. Each
 * controller becomes a controllerButton card, which plays the confirm sound before running its
 * click handler. statusBar draws a small round indicator whose opacity depends on the active flag.
 */
package com.k2.consolelauncher.gamepad.presentation

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.gamepad.data.Controller
import com.k2.consolelauncher.gamepad.data.ControllerManager
import com.k2.consolelauncher.settings.data.DeviceType
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.fractionOf
import com.k2.consolelauncher.ui.theme.percentOf
import org.koin.compose.koinInject

@Composable
fun ActiveControllerChip(active: Boolean = false, modifier: Modifier = Modifier) {
	val vm = koinInject<SoundEffectsPlayer>()
	val deviceType = koinInject<DeviceType>()
	val controllerManager = koinInject<ControllerManager>()
	val screenState = LocalScreenState.current
	var showHint by remember { mutableStateOf(false) }

	DisposableEffect(Unit) { onDispose {} }

	val devices = controllerManager.controllers
	// Example: devices named "Retroid Pocket Controller" and "Xbox Wireless Controller" make this
	// true, because the second name contains none of the keywords; the first alone would not,
	// since matching ignores case.
	val hasRealController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		// Controllers built into a handheld are not counted
		val builtInKeywords = listOf("retroid", "ayn", "anbernic")
		devices.any { d -> builtInKeywords.none { kw -> d.name.contains(kw, ignoreCase = true) } }
	} else {
		// Below Q, names are not checked, so only two or more devices make this true.
		devices.size >= 2
	}
	AnimatedVisibility(
		visible = hasRealController || deviceType.profile.showControllers || active,
		modifier = modifier,
		enter = fadeIn(),
		exit = fadeOut()
	) {
		Row {
			devices.forEach { controllerItem(it) }
		}
	}
}

@Composable
fun AllControllers(modifier: Modifier = Modifier) {
	val vm = koinInject<SoundEffectsPlayer>()
	val settings = koinInject<AppState>()
	val controllerManager = koinInject<ControllerManager>()
	val context = LocalContext.current

	DisposableEffect(Unit) { onDispose {} }

	FlowRow(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing()),
		verticalArrangement = Arrangement.Top,
		maxItemsInEachRow = 5
	) {
		controllerManager.controllers.forEach { controllerItem(it) }
	}
}

@Composable
fun controllerButton(onClick: () -> Unit, width: Float? = null, content: @Composable () -> Unit) {
	val vm = koinInject<SoundEffectsPlayer>()
	Card(
		onClick = {
			vm.playConfirm()
			onClick()
		},
		modifier = Modifier
			.width(percentOf(20).width())
			.aspectRatio(2f / 3f),
		shape = MaterialTheme.shapes.large
	) {
		content()
	}
}

@Composable
fun controllerItem(device: Controller) {
	val vm = koinInject<SoundEffectsPlayer>()
	// onClick is empty, so tapping a controller card only plays the confirm sound.
	controllerButton(onClick = {}, width = device.batteryPercent.toFloat()) {
		Text(device.name)
	}
}

@Composable
fun statusBar(active: Boolean) {
	val vm = koinInject<SoundEffectsPlayer>()
	// Both states use the primary hue; only opacity differs, full versus half.
	val color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
	Box(
		Modifier
			.background(color, CircleShape)
			.size(fractionOf(0.01f).height())
	)
}
