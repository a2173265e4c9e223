/*
 * Draws the pause quick-settings panel. QuickSettingsPanel uses the state and the requested part
 * to decide whether to show sliders, a Wi-Fi status icon or nothing, and wraps what it shows in a
 * HUD surface with a flowing layout. Slider content goes through PauseQuickToggle, which lays out
 * one LevelSlider for each non-null volume or brightness level and widens them only when it fills
 * a bounded width. LevelSlider turns an integer level into a stepped float slider and sends
 * rounded whole-number changes back through onAction, keyed by a QuickSettingId.
 */
@file:JvmName("PauseQuickSettingsKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.BluetoothState
import com.k2.consolelauncher.core.model.QuickLevel
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.WifiState
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.components.ClSliderState
import com.k2.consolelauncher.core.presentation.components.ClSliderTrack
import com.k2.consolelauncher.core.presentation.components.clSliderControl
import com.k2.consolelauncher.core.presentation.components.containerColor
import com.k2.consolelauncher.core.presentation.components.defaultTrackHeight
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.rememberClSliderState
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import kotlin.math.roundToInt

/**
 * Filters twice: first on whether any setting is available at all, then on whether the requested
 * part has anything to show.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun QuickSettingsPanel(
    state: QuickSettingsState,
    onAction: (QuickSettingId, Int) -> Unit,
    modifier: Modifier,
    part: PauseQuickPart = PauseQuickPart.Both,
) {
  // Nothing to show when every quick setting is unavailable.
  if (
      state.volume == null &&
      state.brightness == null &&
      state.wifi == WifiState.Unavailable &&
      state.battery == null &&
      state.clockMillis == null &&
      state.bluetooth == BluetoothState.Unavailable
  ) {
    return
  }

  // Sliders count only if the part is not Status and at least one level exists; for example, a
  // Sliders part with brightness alone still qualifies.
  val hasSliders = part != PauseQuickPart.Status && (state.volume != null || state.brightness != null)
  // Bluetooth does not count here, so a state whose only available setting is Bluetooth passes the
  // first guard but returns at the next check.
  val hasStatus = part != PauseQuickPart.Sliders &&
      (state.wifi != WifiState.Unavailable || state.battery != null || state.clockMillis != null)
  if (!hasSliders && !hasStatus) return

  Box(
      modifier =
          modifier
              .then(if (part != PauseQuickPart.Both) Modifier.heightIn(min = 52.dp) else Modifier)
              .clSurfaceContainer(
                  ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Hud),
                  MaterialTheme.shapes.extraLarge,
              )
              .padding(horizontal = 16.dp, vertical = 10.dp),
      contentAlignment = Alignment.Center,
  ) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
      if (hasSliders) {
        // enabled is true only for the Sliders part, which makes the toggle fill the width; with
        // Both, the sliders stay narrow next to the status icon.
        PauseQuickToggle(
            state = state,
            onAction = onAction,
            enabled = part == PauseQuickPart.Sliders,
            id = null,
        )
      }
      // The Wi-Fi icon appears only when the status part is requested and Wi-Fi is not
      // Unavailable.
      if (hasStatus && state.wifi != WifiState.Unavailable) {
        WifiTile(Icons.Rounded.Wifi, null)
      }
    }
  }
}

/**
 * Places the volume slider and then the brightness slider in one row, skipping any null level; the
 * slider whose setting equals id is drawn plain.
 */
@Composable
internal fun PauseQuickToggle(
    state: QuickSettingsState,
    onAction: (QuickSettingId, Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    id: QuickSettingId?,
) {
  // Width is filled only when enabled, so the constraints read below reflect the parent's width
  // only in that case.
  BoxWithConstraints(if (enabled) modifier.fillMaxWidth() else modifier) {
    // Wide layout needs a bounded max width; with unbounded constraints the sliders fall back to
    // fixed 96dp tracks.
    val wide = enabled && constraints.hasBoundedWidth
    Row(
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      state.volume?.let { level ->
        LevelSlider(
            tag = "quickSettingVolume",
            icon = Icons.AutoMirrored.Rounded.VolumeUp,
            label = "Volume",
            level = level,
            onValueChange = { onAction(QuickSettingId.Volume, it) },
            plain = id == QuickSettingId.Volume,
            wide = wide,
        )
      }
      state.brightness?.let { level ->
        LevelSlider(
            tag = "quickSettingBrightness",
            icon = Icons.Rounded.LightMode,
            label = "Brightness",
            level = level,
            onValueChange = { onAction(QuickSettingId.Brightness, it) },
            plain = id == QuickSettingId.Brightness,
            wide = wide,
        )
      }
    }
  }
}

/**
 * Maps an integer QuickLevel onto a 0..max float slider and forwards whole-number changes; plain
 * drops the container surface and uses a taller track.
 */
@Composable
private fun LevelSlider(
    tag: String,
    icon: ImageVector,
    label: String,
    level: QuickLevel,
    onValueChange: (Int) -> Unit,
    plain: Boolean,
    wide: Boolean = false,
    compact: Boolean = false,
    showValue: Boolean = true,
    modifier: Modifier = Modifier,
) {
  val sliderState: ClSliderState = rememberClSliderState()
  val max = level.max
  val current = level.value
  // The spec is rebuilt only when max changes; its formatter rounds the value to an integer
  // string.
  val spec = remember(max) {
    ClSliderSpec(0f..max.toFloat(), 1f, true) { it.roundToInt().toString() }
  }
  val value = current.toFloat()
  // Rounds the raw slider value and forwards it only if it differs from the current level: at
  // level 7, a drag to 7.4 sends nothing, while 7.6 sends 8.
  val onSliderChange: (Float) -> Unit = remember(level, onValueChange) {
    { newValue ->
      val next = newValue.roundToInt()
      if (next != level.value) onValueChange(next)
    }
  }
  // The slider state's pending flag drives the container colors and the focus indicator below.
  val focused = sliderState.pending.value
  val rowModifier = modifier.then(if (wide) Modifier.fillMaxWidth() else Modifier).testTag(tag)
  val controlModifier =
      if (plain) {
        // Plain mode applies the control directly with only 6dp horizontal padding.
        clSliderControl(Modifier, sliderState, value, onSliderChange, spec, label)
            .padding(horizontal = 6.dp)
      } else {
        // The fill and the chip-colored variant both change with focused, and the surface itself
        // is non-focusable, so it acts as the base the slider control modifier is applied to.
        val fill = containerColor(focused, ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Control).fill)
        clSliderControl(
                Modifier.pauseSurface(
                    fill,
                    containerColor(focused, ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chip).fill),
                    focusable = false,
                    surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Control),
                )
                .clFocusIndicator(MaterialTheme.shapes.extraLarge, focused),
                sliderState, value, onSliderChange, spec, label,
            )
            .padding(horizontal = 10.dp, vertical = 8.dp)
      }
  // The control modifier is applied to the whole row, so the icon and label share the slider's
  // input and surface area.
  Row(
      modifier = rowModifier.then(controlModifier),
      horizontalArrangement = Arrangement.spacedBy(if (wide) 12.dp else 6.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
        icon,
        contentDescription = null,
        modifier = Modifier.size(if (wide) 24.dp else 20.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The label shows only in the wide, non-compact layout, in a fixed 80dp single-line slot that
    // ellipsizes.
    if (wide && !compact) {
      Text(
          label,
          modifier = Modifier.width(80.dp),
          color = MaterialTheme.colorScheme.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge,
      )
    }
    // The track takes the leftover width when wide and a fixed 96dp otherwise; its test tag adds
    // "Track", for example "quickSettingVolumeTrack".
    ClSliderTrack(
        sliderState,
        value,
        onSliderChange,
        (if (wide) Modifier.weight(1f) else Modifier.width(96.dp)).testTag(tag + "Track"),
        spec,
        trackHeight = if (plain) 28.dp else defaultTrackHeight,
    )
    if (compact && showValue) {
      // A max of zero or less gives 0% instead of dividing by zero; for example, value 7 with max
      // 15 gives 0.4667, shown as 47%.
      val fraction = if (max <= 0) 0f else (value / max).coerceIn(0f, 1f)
      Text(
          "${(fraction * 100f).roundToInt()}%",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          style = MaterialTheme.typography.labelMedium,
      )
    }
  }
}

/**
 * Shows a 20dp tinted icon tagged quickSettingWifi; the panel passes a null description, so the
 * icon is decorative for accessibility.
 */
@Composable
private fun WifiTile(
    icon: ImageVector,
    contentDescription: String?,
) {
  Icon(
      icon,
      contentDescription,
      modifier = Modifier.testTag("quickSettingWifi").size(20.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}
