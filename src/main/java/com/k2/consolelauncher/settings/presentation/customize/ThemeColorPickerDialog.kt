/*
 * Lets the user pick one color from preset swatches, hue/saturation/lightness sliders or a typed
 * hex code, and previews the dialog in the palette built from that color. ThemeColorPickerDialog
 * owns the chosen ARGB int and the hex text. Swatch clicks and slider moves go through one
 * callback that sets both of them. Hex edits always store the text but change the color only when
 * it parses. hslColorPicker keeps its own hue, saturation and lightness state plus the last color
 * it sent out, so it re-reads only colors that came from elsewhere. OK hands the chosen int to
 * onConfirm.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.components.ClSlider
import com.k2.consolelauncher.core.presentation.components.clDpadLeavesField
import com.k2.consolelauncher.core.presentation.components.clSliderLockHint
import com.k2.consolelauncher.core.presentation.components.containerColor
import com.k2.consolelauncher.core.presentation.components.defaultThumbRadius
import com.k2.consolelauncher.core.presentation.components.defaultTrackHeight
import com.k2.consolelauncher.core.presentation.components.clTextEntry
import com.k2.consolelauncher.core.presentation.components.needsSoftKeyboard
import com.k2.consolelauncher.core.presentation.components.rememberClSliderState
import com.k2.consolelauncher.core.presentation.components.rememberClTextEntry
import com.k2.consolelauncher.ui.theme.LocalClTokens
import com.k2.consolelauncher.ui.theme.buildClTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt

@Composable
fun hexColorField(value: String, onValueChange: (String) -> Unit) {
    val hexEntry = rememberClTextEntry()
    val focusManager = LocalFocusManager.current
    // An empty or half-typed value parses to null, so the error state and supporting text show
    // until the text is a full 6- or 8-digit code.
    val invalidHex = parseHexColor(value) == null
    val readOnly = needsSoftKeyboard(hexEntry)
    val supporting: (@Composable () -> Unit)? =
        if (invalidHex) { { Text(text = stringResource(R.string.settings_color_hex_invalid)) } } else null
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().clTextEntry(hexEntry).clDpadLeavesField(focusManager),
        readOnly = readOnly,
        label = { Text(text = stringResource(R.string.settings_color_hex)) },
        supportingText = supporting,
        isError = invalidHex,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true,
        shape = MaterialTheme.shapes.large,
    )
}

@Composable
fun hslColorPicker(color: Int, onColorChange: (Int) -> Unit, modifier: Modifier) {
    // Computed only once, from the first color; later changes to color reach the sliders through
    // the LaunchedEffect below.
    val hsl = remember { rgbToHsl(color) }
    val h = rememberSaveable { mutableFloatStateOf(hsl[0]) }
    val s = rememberSaveable { mutableFloatStateOf(hsl[1]) }
    val l = rememberSaveable { mutableFloatStateOf(hsl[2]) }
    // Holds the last color the sliders sent out, or the last one synced in. Comparing against it
    // separates echoes of our own changes from outside changes.
    val c = remember { mutableIntStateOf(color) }
    LaunchedEffect(color) {
        // Only colors that did not come from these sliders are re-read; hue and saturation are
        // kept when the new color leaves them undefined (grey, black or white).
        if (color != c.intValue) {
            val hsl = rgbToHsl(color)
            // For example, a grey such as 0xFF808080 has saturation 0, so the hue slider keeps its
            // position instead of jumping to 0°.
            if (hsl[1] > 0.01f) h.floatValue = hsl[0]
            if (hsl[2] > 0.01f && hsl[2] < 0.99f) s.floatValue = hsl[1]
            l.floatValue = hsl[2]
            c.intValue = color
        }
    }
    // Stops fall every 60° of hue, so a slider fraction f shows the hue f × 360°.
    val rainbow = remember {
        Brush.horizontalGradient(
            listOf(
                Color(0xFFFF0000),
                Color(0xFFFFFF00),
                Color(0xFF00FF00),
                Color(0xFF00FFFF),
                Color(0xFF0000FF),
                Color(0xFFFF00FF),
                Color(0xFFFF0000),
            )
        )
    }
    Column(modifier = modifier) {
        val hueLabel = stringResource(R.string.settings_color_access_hue)
        // The slider works in 0..1 while hue is stored in degrees; 180° becomes 0.5, and changes
        // are scaled back by 360.
        val hue = h.floatValue / 360.0f
        val onHueChange = { hValue: Float ->
            applyHslToStates(onColorChange, h, s, l, c, hValue * 360f, s.floatValue, l.floatValue)
        }
        val spec = labeledSliderSpec
        labeledSlider(hueLabel, hue, onHueChange, rainbow, spec)

        val saturationLabel = stringResource(R.string.settings_color_access_saturation)
        val saturation = s.floatValue
        val plainSpec = defaultSliderSpec
        val onSaturationChange = { sValue: Float ->
            applyHslToStates(onColorChange, h, s, l, c, h.floatValue, sValue, l.floatValue)
        }
        // Ramps from grey to full saturation at the current hue and lightness, so the track shows
        // what each position would give. It is rebuilt on every recomposition.
        val saturationBrush = Brush.horizontalGradient(
            listOf(
                Color(ColorUtils.HSLToColor(floatArrayOf(h.floatValue, 0f, l.floatValue))),
                Color(ColorUtils.HSLToColor(floatArrayOf(h.floatValue, 1f, l.floatValue))),
            )
        )
        labeledSlider(saturationLabel, saturation, onSaturationChange, saturationBrush, plainSpec)
        // Lightness
        val lightnessLabel = stringResource(R.string.settings_color_access_lightness)
        val lightness = l.floatValue
        val onLightnessChange = { lValue: Float ->
            applyHslToStates(onColorChange, h, s, l, c, h.floatValue, s.floatValue, lValue)
        }
        // Black at the left end, the pure current hue and saturation in the middle (lightness
        // 0.5), and white at the right end.
        val lightnessBrush = Brush.horizontalGradient(
            listOf(
                Color.Black,
                Color(ColorUtils.HSLToColor(floatArrayOf(h.floatValue, s.floatValue, 0.5f))),
                Color.White,
            )
        )
        labeledSlider(lightnessLabel, lightness, onLightnessChange, lightnessBrush, plainSpec)
    }
}

fun applyHslToStates(
    onColorChange: (Int) -> Unit,
    hue: MutableFloatState,
    saturation: MutableFloatState,
    lightness: MutableFloatState,
    lastColor: MutableIntState,
    h: Float,
    s: Float,
    l: Float) {
    // All three states are written, not only the one that moved, so the sliders and the emitted
    // color describe the same HSL triple.
    hue.floatValue = h
    saturation.floatValue = s
    lightness.floatValue = l
    val argb = ColorUtils.HSLToColor(floatArrayOf(h, s, l))
    // Recorded before onColorChange runs. When the parent passes this same int back, the
    // LaunchedEffect sees it equals lastColor and leaves the slider states alone, so hue is kept
    // even at grey.
    lastColor.intValue = argb
    onColorChange(argb)
}

@Composable
fun labeledSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    brush: Brush,
    spec: ClSliderSpec,
    modifier: Modifier = Modifier
) {
    // Set by onFocusChanged on the row and read by clFocusIndicator to draw the ring.
    var focused by remember { mutableStateOf(false) }
    val state = rememberClSliderState()
    val shape = MaterialTheme.shapes.large
    val focusIndicator = modifier.padding(horizontal = 6.dp).clFocusIndicator(
        shape = shape,
        isFocused = focused,
    )
    Row(
        modifier = clSliderLockHint(
            focusIndicator
                .onFocusChanged { focused = it.isFocused }
                .background(containerColor(state.current(), Color.Transparent), shape),
            state.current(),
            shape,
        ).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed label and value widths (88dp and 44dp) keep the three slider tracks the same
        // length and aligned.
        Text(
            text = label,
            modifier = Modifier.width(88.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge)
        ClSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            label = label,
            spec = spec,
            state = state,
            // The colour ramp is drawn over the track, between the thumb's end positions.
            frame = {
                val inset = defaultThumbRadius.toPx()
                drawLine(
                    brush = brush,
                    start = Offset(inset, size.height / 2f),
                    end = Offset(size.width - inset, size.height / 2f),
                    strokeWidth = defaultTrackHeight.toPx(),
                    cap = StrokeCap.Round,
                )
            })

        // With labeledSliderSpec the value shows in degrees, e.g. 0.25 is shown as "90°".
        Text(
            text = spec.label(value),
            modifier = Modifier.width(44.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium) }}

@Composable
fun colorSwatch(color: Int, selected: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val hex = toHexString(color)
    val label = stringResource(R.string.settings_color_access_swatch, hex)
    val shape = CircleShape
    val focusIndicator = Modifier.clFocusIndicator(
        shape = shape,
        isFocused = focused,
        thickness = 2.dp,)
    // A selected swatch gets a 3dp onSurface border, and others get a 1dp outlineVariant one.
    val borderWidth = if (selected) 3.dp else 1.dp
    val borderColor: Color
    if (selected) {
        borderColor = MaterialTheme.colorScheme.onSurface
    } else {
        borderColor = MaterialTheme.colorScheme.outlineVariant
    }
    val swatch = focusIndicator
        .onFocusChanged { focused = it.isFocused }
        .size(36.dp)
        .background(Color(color), shape)
        .border(borderWidth, borderColor, shape)
        .semantics { contentDescription = label }
        .clickable(onClick = onClick)
    Box(modifier = swatch)
}

/**
 * Color picker dialog. The dialog is drawn with the palette [previewColors] derives from the picked
 * color, and lists the contrast checks that apply to [token].
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun ThemeColorPickerDialog(
    title: String,
    initialColor: Int,
    token: CustomThemeToken?,
    presets: List<Int> = paletteSwatches(MaterialTheme.colorScheme),
    previewColors: ((Int) -> ColorScheme?)?,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // Keyed on initialColor, so opening the dialog with a different color starts fresh. Being
    // saveable, the draft survives configuration changes.
    val hexText = rememberSaveable(initialColor) { mutableStateOf(toHexString(initialColor)) }
    val selected = rememberSaveable(initialColor) { mutableIntStateOf(initialColor) }
    // Recomputed on every recomposition from the chosen color. A null previewColors function, or a
    // null result, falls back to the surrounding color scheme.
    val colors = previewColors?.invoke(selected.intValue) ?: MaterialTheme.colorScheme
    // Each token checks its own foreground against its own container. Only Primary and Surface
    // also check the primary focus ring against the surface, and a null token gives no checks.
    val checks: List<ContrastCheck> = if (token != null) {
        val focusRing = ContrastCheck(ContrastKind.FocusRing, contrastRatio(colors.primary, colors.surface))
        when (token) {
            CustomThemeToken.Primary -> listOf(
                ContrastCheck(ContrastKind.Text, contrastRatio(colors.onPrimary, colors.primary)),
                focusRing,
            )
            CustomThemeToken.Surface -> listOf(
                ContrastCheck(ContrastKind.Text, contrastRatio(colors.onSurface, colors.surface)),
                focusRing,
            )
            CustomThemeToken.Background -> listOf(
                ContrastCheck(ContrastKind.Text, contrastRatio(colors.onBackground, colors.background))
            )
            CustomThemeToken.Secondary -> listOf(
                ContrastCheck(ContrastKind.Text, contrastRatio(colors.onSecondary, colors.secondary))
            )
            CustomThemeToken.Tertiary -> listOf(
                ContrastCheck(ContrastKind.Text, contrastRatio(colors.onTertiary, colors.tertiary))
            )
        }
    } else {
        null
    } ?: emptyList()

    val baseTokens = LocalClTokens.current
    // Keeps every other base token but swaps in surfaces built from the preview colors. It is
    // rebuilt only when the base tokens or the preview scheme change.
    val previewTokens = remember(baseTokens, colors) {
        baseTokens.copy(surfaces = buildClTokens(ThemeTokens(), colors, null, null).surfaces)
    }

    // Wrapping the dialog in the preview scheme makes the dialog itself the live preview, while
    // motion, shapes and typography stay those of the outer theme.
    MaterialTheme(
        colorScheme = colors,
        motionScheme = MaterialTheme.motionScheme,
        shapes = MaterialTheme.shapes,
        typography = MaterialTheme.typography,
    ) {
        CompositionLocalProvider(LocalClTokens provides previewTokens) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onConfirm(selected.intValue) }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(text = title) },
                text = {
                    colorPickerSection(
                        selectedColor = selected.intValue,
                        hexText = hexText.value,
                        presets = presets,
                        checks = checks,
                        onColorChange = { picked ->
                            selected.intValue = picked
                            hexText.value = toHexString(picked)
                        },
                        onHexChange = { text ->
                            hexText.value = text
                            parseHexColor(text)?.let { selected.intValue = it }
                        },
                    )
                },
            )
        }
    }
}

@Composable
internal fun colorPickerSection(
    selectedColor: Int,
    hexText: String,
    presets: List<Int>,
    checks: List<ContrastCheck>,
    onColorChange: (Int) -> Unit,
    onHexChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (color in presets) {
                // A swatch counts as chosen only on an exact int match, alpha included.
                colorSwatch(color = color, selected = color == selectedColor, onClick = { onColorChange(color) })
            }
        }
        // Gets the chosen color each time, so a swatch click or a valid hex edit moves the sliders
        // through their LaunchedEffect.
        hslColorPicker(selectedColor, onColorChange, Modifier.fillMaxWidth())
        hexColorField(hexText, onHexChange)
        for (check in checks) {
            contrastRatioLabel(check, Modifier)
        }
    }
}

/**
 * A step of 0.02 gives 50 steps across the track, which is 7.2° for hue. The label scales the 0..1
 * value to whole degrees.
 */
val labeledSliderSpec = ClSliderSpec(step = 0.02f, valueLabel = { "${(it * 360f).roundToInt()}°" })

val defaultSliderSpec = ClSliderSpec(step = 0.02f)

/**
 * Surrounding spaces and one leading "#" are ignored. Six digits get an opaque "FF" alpha, eight
 * are used as they are, and any other length returns null.
 */
fun parseHexColor(value: String): Int? {
    val hex = value.trim().removePrefix("#")
    val withAlpha = when (hex.length) {
        6 -> "FF$hex"
        8 -> hex
        else -> return null
    }
    // Parsed as a Long because eight hex digits can exceed Int.MAX_VALUE; toInt then keeps the low
    // 32 bits. For example, "FF00FF00" becomes the negative Int 0xFF00FF00. Non-hex characters
    // give null.
    return withAlpha.toLongOrNull(radix = 16)?.toInt()
}

/**
 * Formats a packed ARGB color as "#RRGGBB" (alpha dropped) or "#AARRGGBB" when translucent - exactly
 * the forms [parseHexColor] accepts, so the field round-trips its own output.
 */
fun toHexString(color: Int): String =
    if ((color ushr 24) == 0xFF) String.format(Locale.ROOT, "#%06X", color and 0xFFFFFF)
    else String.format(Locale.ROOT, "#%08X", color)

/** Converts a packed ARGB color to an HSL triple (hue 0..360, saturation 0..1, lightness 0..1). */
fun rgbToHsl(color: Int): FloatArray {
    // Each channel is snapped to one of the 256 eight-bit steps before conversion.
    val r = (Color(color).red * 255f).roundToInt().coerceIn(0, 255) / 255f
    val g = (Color(color).green * 255f).roundToInt().coerceIn(0, 255) / 255f
    val b = (Color(color).blue * 255f).roundToInt().coerceIn(0, 255) / 255f
    val max = kotlin.math.max(r, kotlin.math.max(g, b))
    val min = kotlin.math.min(r, kotlin.math.min(g, b))
    // The chroma, i.e. the spread between the strongest and weakest channel.
    val d = max - min
    val l = (max + min) / 2f
    val h: Float
    val s: Float
    // Every channel is equal (grey, black or white), so hue is undefined and saturation is zero;
    // both are reported as 0.
    if (max == min) {
        h = 0f
        s = 0f
    } else {
        // The hue sector comes from the strongest channel. For example, 0xFF00FF00 has r=0, g=1,
        // b=0, so this gives 2 and h = 120°.
        val hh = when (max) {
            // The remainder keeps the sign of g − b, so this can be negative. For magenta, with
            // r=b=1 and g=0, it gives −1, i.e. −60°.
            r -> ((g - b) / d) % 6f
            g -> (b - r) / d + 2f
            else -> (r - g) / d + 4f
        }
        h = hh * 60f
        // For 0xFF00FF00, l = 0.5 and d = 1, so s = 1 / (1 − 0) = 1.
        s = d / (1f - kotlin.math.abs(2f * l - 1f))
    }
    // Wraps negative hues into range, so −60° becomes 300°.
    val normalizedHue = (h % 360f).let { if (it < 0) it + 360f else it }
    return floatArrayOf(
        normalizedHue.coerceIn(0f, 360f).coerceIn(0f, 360f), 
        s.coerceIn(0f, 1f).coerceIn(0f, 1f),
        l.coerceIn(0f, 1f).coerceIn(0f, 1f))
}

@Composable
internal fun contrastRatioLabel(check: ContrastCheck, modifier: Modifier) {
    // Truncates rather than rounds to one decimal, so 4.49 shows as "4.4:1" and a ratio never
    // looks higher than it is.
    val ratioFmt = String.format(Locale.ROOT, "%.1f:1", floor(check.ratio * 10.0) / 10.0)
    val passes = check.meetsMinimumContrast
    return Text(
        text = when (check.kind) {
            ContrastKind.Text -> stringResource(id = when (passes) {
                true -> R.string.settings_customize_contrast_text_pass
                false -> R.string.settings_customize_contrast_text_fail
            }, ratioFmt) 
            ContrastKind.FocusRing -> stringResource(id = when (passes) {
                    true -> R.string.settings_customize_contrast_focus_pass
                    false -> R.string.settings_customize_contrast_focus_fail
                    }, ratioFmt)
                    }, modifier = modifier, color = if (passes) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}
