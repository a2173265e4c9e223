/*
 * Builds the custom theme settings screen in Compose from a view model's color state.
 * CustomThemeSettings collects colors and a wallpaper-loading flag from CustomizeViewModel, may
 * resolve a HomePreviewSlot from Koin, and passes plain values and view model callbacks to
 * CustomThemeContent. CustomThemeContent holds no theme state of its own. Each color row opens a
 * picker dialog that previews a candidate through previewColors and reports the color only on
 * confirm. After the color rows come actions for wallpaper colors, deriving seeds, a strength
 * slider, a preset chooser, a reset behind a confirmation dialog, and focusable live previews.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.R
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.CustomThemeColors
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSliderRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSurface
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.buildColorScheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.deriveSecondaryColor
import com.k2.consolelauncher.ui.theme.deriveTertiaryColor
import kotlin.math.roundToInt
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext

@Composable
fun CustomThemeSettings() {
    val viewModel = koinViewModel<CustomizeViewModel>()
    // Both flows are collected as state, so any change to the saved colors or the loading flag
    // recomposes the whole screen with the new values.
    val colors by viewModel.customThemeColors.collectAsState()
    val wallpaperColorsLoading by viewModel.wallpaperColorsLoading.collectAsState()
    // The home preview slot is optional; it is only looked up outside previews and once Koin is started.
    val slot: HomePreviewSlot? = if (!LocalInspectionMode.current && GlobalContext.getOrNull() != null) {
        val scope = currentKoinScope()
        // The lookup is remembered per scope, so it runs once rather than on every recomposition;
        // getOrNull gives null when nothing is bound, and a null slot hides the home preview.
        remember(scope) { scope.getOrNull<HomePreviewSlot>() }
    } else {
        null
    }
    CustomThemeContent(
        strength = colors.strength,
        secondary = colors.secondary,
        tertiary = colors.tertiary,
        onStrengthChange = viewModel::onCustomThemeStrengthChanged,
        onDeriveSeeds = viewModel::onCustomThemeSeedsDerived,
        onFromWallpaper = viewModel::onCustomThemeFromWallpaper,
        wallpaperColorsLoading = wallpaperColorsLoading,
        onPreset = viewModel::onCustomThemePresetSelected,
        primary = colors.primary,
        surface = colors.surface,
        background = colors.background,
        onColorSelected = viewModel::onCustomThemeColorSelected,
        onReset = viewModel::onCustomThemeColorsReset,
        previewColors = { token, color ->
            when (token) {
                // Each branch swaps exactly one token into the saved colors and persists nothing;
                // the other fields, including a null secondary or tertiary, stay as they are
                // saved.
                CustomThemeToken.Primary -> colors.copy(primary = color)
                CustomThemeToken.Surface -> colors.copy(surface = color)
                CustomThemeToken.Background -> colors.copy(background = color)
                CustomThemeToken.Secondary -> colors.copy(secondary = color)
                CustomThemeToken.Tertiary -> colors.copy(tertiary = color)
            }
        },
        slot = slot,
    )
}

@Composable
internal fun HomePreviewFrame(slot: HomePreviewSlot, modifier: Modifier) {
    // One shape feeds both clip and border so the outline follows the clipped corners.
    val shape = RoundedCornerShape(16.dp)
    // Padding by the focus inset comes first and leaves room for the focus ring; aspectRatio after
    // fillMaxWidth sets the height from the width, so a 320dp width gives a 180dp height.
    Box(
        modifier
            .padding(horizontal = ClFocusTokens.focusInset)
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .testTag("theme-home-preview")
            .clip(shape)
            .border(2.dp, MaterialTheme.colorScheme.outlineVariant, shape)
    ) {
        // The slot gets the same 16:9 ratio as the box so its content matches the frame.
        slot.render(HomePreviewSurface.Home, 16f / 9f, Modifier.fillMaxSize())
    }
}

/**
 * Emits its rows one after another with no wrapping container, so the caller's layout arranges
 * them; the only local state is the reset dialog flag.
 */
@Composable
internal fun CustomThemeContent(
    primary: Int,
    surface: Int,
    background: Int,
    previewColors: (CustomThemeToken, Int) -> CustomThemeColors,
    onColorSelected: (CustomThemeToken, Int) -> Unit,
    onReset: () -> Unit,
    strength: Float,
    secondary: Int?,
    tertiary: Int?,
    onStrengthChange: (Float) -> Unit,
    onFromWallpaper: () -> Unit,
    wallpaperColorsLoading: Boolean,
    onDeriveSeeds: () -> Unit,
    onPreset: (CustomThemePreset) -> Unit,
    slot: HomePreviewSlot?,
) {
    // rememberSaveable keeps an open reset dialog open across configuration changes.
    val resetConfirmOpen = rememberSaveable { mutableStateOf(false) }
    // A CustomThemeColors built from its default arguments is the reference for the reset row.
    val default = remember { CustomThemeColors() }
    // All six fields must match for the colors to count as default; strength uses exact float
    // equality, so any slight difference enables the reset row.
    val isDefault = primary == default.primary && surface == default.surface && background == default.background &&
        strength == default.strength && secondary == default.secondary && tertiary == default.tertiary
    val primaryColor = Color(primary)
    // The current values are rebuilt in constructor order and used only to find a matching preset.
    val current = CustomThemeColors(primary, surface, background, strength, secondary, tertiary)

    // The first three rows leave isDerived at false, so their swatches never show a derived
    // marker.
    ColorSettingRow(
        SettingsCatalog.Theme.customPrimary,
        CustomThemeToken.Primary,
        primary,
        previewColors = { previewColors(CustomThemeToken.Primary, it) },
        onCommit = { onColorSelected(CustomThemeToken.Primary, it) },
    )
    ColorSettingRow(
        SettingsCatalog.Theme.customSurface,
        CustomThemeToken.Surface,
        surface,
        previewColors = { previewColors(CustomThemeToken.Surface, it) },
        onCommit = { onColorSelected(CustomThemeToken.Surface, it) },
    )
    ColorSettingRow(
        SettingsCatalog.Theme.customBackground,
        CustomThemeToken.Background,
        background,
        previewColors = { previewColors(CustomThemeToken.Background, it) },
        onCommit = { onColorSelected(CustomThemeToken.Background, it) },
    )
    // Secondary and tertiary fall back to colors derived from the primary seed.
    ColorSettingRow(
        SettingsCatalog.Theme.customSecondary,
        CustomThemeToken.Secondary,
        secondary ?: deriveSecondaryColor(primaryColor).toArgb(),
        { previewColors(CustomThemeToken.Secondary, it) },
        secondary == null,
        { onColorSelected(CustomThemeToken.Secondary, it) },
    )
    // Passing tertiary == null as isDerived lets the swatch mark a computed color, while the
    // picker still opens on that computed value.
    ColorSettingRow(
        SettingsCatalog.Theme.customTertiary,
        CustomThemeToken.Tertiary,
        tertiary ?: deriveTertiaryColor(primaryColor).toArgb(),
        { previewColors(CustomThemeToken.Tertiary, it) },
        tertiary == null,
        { onColorSelected(CustomThemeToken.Tertiary, it) },
    )

    val wallpaperDef = SettingsCatalog.Theme.customFromWallpaper
    val wallpaperTitle = stringResource(wallpaperDef.title)
    // While wallpaper colors load, only the subtitle changes; the row keeps its onFromWallpaper
    // click handler.
    val wallpaperSubtitle = stringResource(if (wallpaperColorsLoading) R.string.custom_theme_from_wallpaper_loading else R.string.custom_theme_from_wallpaper_summary)
    SettingsRow(
        wallpaperTitle,
        Modifier.searchTarget(wallpaperDef),
        wallpaperSubtitle,
        onClick = onFromWallpaper,
    )

    val deriveDef = SettingsCatalog.Theme.customSeedsDerive
    val deriveTitle = stringResource(deriveDef.title)
    val deriveSubtitle = stringResource(R.string.custom_theme_derive_seeds_summary)
    SettingsRow(
        deriveTitle,
        Modifier.searchTarget(deriveDef),
        deriveSubtitle,
        onClick = onDeriveSeeds,
    )

    val strengthDef = SettingsCatalog.Theme.customStrength
    val strengthTitle = stringResource(strengthDef.title)
    val strengthSubtitle = stringResource(R.string.custom_theme_strength_summary)
    // The stored fraction is shown as a rounded percentage, e.g. 0.35f gives "35%".
    val strengthLabel = "${(100f * strength).roundToInt()}%"
    // With snapToStep set, slider values land on 0.05 increments.
    val sliderSpec = ClSliderSpec(step = 0.05f, snapToStep = true)
    SettingsSliderRow(
        strengthTitle,
        strength,
        onStrengthChange,
        Modifier.searchTarget(strengthDef),
        strengthSubtitle,
        strengthLabel,
        sliderSpec,
    )

    // Presets flagged notForNextRelease are hidden unless the notForNextRelease release feature is on;
    // the same filtered list feeds both the choices and the match below.
    val visiblePresets = run { val features = LocalReleaseFeatures.current; if (features.notForNextRelease) CustomThemePresets.presets else CustomThemePresets.presets.filterNot { it.notForNextRelease } }
    // The choices are typed as nullable so that a null match can be passed as the selected value.
    val chestChoices = visiblePresets.map { preset -> Choice<CustomThemePreset?>(preset, stringResource(preset.label)) }
    val presetTitle = stringResource(SettingsCatalog.Theme.customPresets.title)
    // The selected preset is the first visible one whose colors equal the full current set,
    // including strength and the nullable secondary and tertiary. With no exact match, or with
    // no visible presets, the selection is null.
    val matched = visiblePresets.firstOrNull { it.colors == current }
    // The change handler drops a null choice, so onPreset runs only with a real preset.
    SettingsChoiceRow(
        presetTitle,
        chestChoices,
        matched,
        { preset -> preset?.let(onPreset) },
        Modifier.searchTarget(SettingsCatalog.Theme.customPresets),
    )

    val resetDef = SettingsCatalog.Theme.customReset
    val resetTitle = stringResource(resetDef.title)
    val resetSubtitle = stringResource(R.string.custom_theme_reset_summary)
    // The row is enabled only when the colors differ from the defaults, and a click opens the
    // confirmation rather than resetting at once.
    SettingsRow(
        resetTitle,
        Modifier.searchTarget(resetDef),
        resetSubtitle,
        !isDefault,
        { resetConfirmOpen.value = true },
    )

    PreviewStopNotice("theme-colors-preview-stop") {
        // Calling previewColors with the saved primary rebuilds the saved set unchanged, so this
        // card shows the committed theme; strength is passed to the card separately.
        ThemePreviewCard(buildColorScheme(previewColors(CustomThemeToken.Primary, primary)), Modifier.padding(vertical = 8.dp), strength)
    }
    // The home preview stop appears only when a slot was resolved.
    if (slot != null) {
        PreviewStopNotice("theme-home-preview-stop") { HomePreviewFrame(slot, Modifier) }
    }

    // Confirming calls onReset and then closes the dialog; dismissing only closes it.
    if (resetConfirmOpen.value) {
        ConfirmationDialogWithMessage(
            onDismiss = { resetConfirmOpen.value = false },
            onConfirm = {
                onReset()
                resetConfirmOpen.value = false
            },
            message = stringResource(R.string.custom_theme_reset_confirm),
        )
    }
}

// Focusable stop so directional navigation can land on a preview and show the focus indicator.
@Composable
internal fun PreviewStopNotice(testTag: String, content: @Composable () -> Unit) {
    // The focus flag drives the indicator; onFocusChanged sits before focusable in the chain so it
    // sees this box's own focus.
    val asDummy = remember { mutableStateOf(false) }
    Box(
        Modifier
            .testTag(testTag)
            .onFocusChanged { asDummy.value = it.isFocused }
            .clFocusIndicator(RoundedCornerShape(16.dp), asDummy.value)
            .focusable()
    ) {
        content()
    }
}

/**
 * Each row owns its own dialog flag, so rows open their pickers independently.
 */
@Composable
internal fun ColorSettingRow(
    def: SettingDef,
    token: CustomThemeToken,
    value: Int,
    previewColors: (Int) -> CustomThemeColors,
    isDerived: Boolean = false,
    onCommit: (Int) -> Unit,
) {
    val open = rememberSaveable { mutableStateOf(false) }
    val title = stringResource(def.title)
    // The description is optional and stays null when the definition has none.
    val description = def.description?.let { stringResource(it) }
    SettingsRow(
        title,
        Modifier.searchTarget(def),
        description,
        onClick = { open.value = true },
        trailing = { ThemeColorSwatch(isDerived, value) },
    )
    if (open.value) {
        // The dialog turns each candidate into a full CustomThemeColors and then a color scheme
        // for its preview; confirm commits the color and closes, and dismiss discards it.
        ThemeColorPickerDialog(
            title,
            value,
            token,
            previewColors = { buildColorScheme(previewColors(it)) },
            onDismiss = { open.value = false },
            onConfirm = { color ->
                onCommit(color)
                open.value = false
            },
        )
    }
}
