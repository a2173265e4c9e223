/*
 * Builds the settings screen's rows, with SettingsRow as the shared base that owns focus state,
 * the animated highlight band and the row layout. The public row types pass it a title, an
 * optional description, the enabled flag, a click or toggle callback and trailing content, and
 * most also tag their semantics with settingControl. Rows that open a dropdown keep a local
 * expanded flag and attach the FocusRequester from rememberFocusReturn, so focus goes back to the
 * row once the menu closes. Where a row gives audio feedback, it plays it from LocalSoundEffects
 * before the caller's callback runs.
 */
@file:JvmName("SettingsRowsKt")

package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.LocalOpenUpgrade
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.ClSlider
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.components.choiceDpadStep
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.core.presentation.focus.focusTargetModifier
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.rememberClMotion
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared dimension tokens. focusShape is used for both the focus indicator and the highlight band,
 * so both outline the same rounded rectangle.
 */
val focusShape = RoundedCornerShape(16.dp)
val rowPadding = 12.dp
val maxContentWidth = ClRingRoom.ringRoomExtent(960f).dp
val horizontalPadding = 16.dp
val sectionTopPadding = 20.dp
val rowVerticalPadding = 8.dp
val labelGap = 14.dp
val badgeVerticalPadding = 6.dp
val minItemWidth = 132.dp
val sliderValueGap = 28.dp
val sliderValueWidth = 72.dp
val smallSpacing = 6.dp
val mediumSpacing = 16.dp
val compactSpacing = 8.dp

/**
 * Shows a value as a rounded chip on secondaryContainer. The button, choice, menu, info, meter and
 * dialog rows use it as their trailing value.
 */
@Composable
fun SettingsValuePill(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
            .padding(horizontal = labelGap, vertical = badgeVerticalPadding),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Tertiary-coloured chip that SettingsChoiceRow places beside the title when requiresPro is set
 * and the user has no paid entitlement.
 */
@Composable
fun ProBadge(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(2131888686),
        modifier = modifier
            .background(MaterialTheme.colorScheme.tertiaryContainer, CircleShape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
fun SettingsButtonRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    confirmMessage: String? = null,
    value: String? = null,
    leading: (@Composable () -> Unit)? = null,
) {
    val feedback = LocalSoundEffects.current
    // rememberSaveable keeps a pending confirmation open across activity recreation, so the dialog
    // comes back instead of being lost.
    var confirming by rememberSaveable { mutableStateOf(false) }
    // A value pill is added only when a value is given. Without one, the row has no trailing
    // content.
    val trailing: (@Composable () -> Unit)? = if (value != null) {
        { SettingsValuePill(value) }
    } else {
        null
    }
    // With no value, the semantics value is the empty string, so every button row still reports a
    // value field.
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("button", value ?: ""),
        description = description,
        enabled = enabled,
        onClick = {
            feedback.playClick()
            // A confirmation message asks first; the action runs from the dialog.
            if (confirmMessage != null) confirming = true else onClick()
        },
        leading = leading,
        trailing = trailing,
    )
    // Both checks are needed: confirming alone cannot supply the non-null message the dialog
    // takes.
    if (confirming && confirmMessage != null) {
        // Confirming clears the flag before running onClick, so the dialog closes first.
        // Dismissing only clears the flag, so the action never runs.
        ConfirmationDialogWithMessage(
            onDismiss = { confirming = false },
            message = confirmMessage,
            onConfirm = {
                confirming = false
                onClick()
            },
        )
    }
}

@Composable
fun <T> SettingsChoiceRow(
    title: String,
    choices: List<Choice<T>>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    requiresPro: Boolean = false,
) {
    // Plain remember rather than rememberSaveable, so an open choice list does not reopen after
    // recreation.
    var expanded by remember { mutableStateOf(false) }
    // The comparison with true makes a null entitlement count as no Pro, the same as an unpaid
    // one.
    val hasPro = LocalEntitlements.current?.isPaid == true
    val openUpgrade = LocalOpenUpgrade.current
    // The same requester is attached to the row, so closing the list in any way (item chosen or
    // dismissed) returns focus to this row.
    val focusRequester = rememberFocusReturn(expanded)
    // Falls back to the empty string when selected matches no choice. In that case the semantics
    // value is empty and the pill is blank.
    val selectedLabel = choices.firstOrNull { it.value == selected }?.label ?: ""
    // The full label list is exposed as the semantics options, in the same order as choices.
    val labels = choices.map { it.label }
    // Direct cycling is off while the list is open, the row is disabled or Pro is missing.
    val locked = expanded || !enabled || (requiresPro && !hasPro)
    val rowModifier = modifier
        .settingControl("choice", selectedLabel, labels)
        .choiceDpadStep(choices, selected, locked, onSelect)
    val badge: (@Composable () -> Unit)? = if (requiresPro && !hasPro) {
        { ProBadge() }
    } else {
        null
    }
    // Measures the title in bodyLarge, the style SettingsRow uses for it, and converts the result
    // to Dp. For example, 200 px at density 2 becomes 100.dp. This width lets the pill drop below
    // the title only when staying beside it would squeeze the title under its natural width.
    val labelWidth = with(LocalDensity.current) {
        rememberTextMeasurer()
            .measure(title, MaterialTheme.typography.bodyLarge)
            .size.width
            .toDp()
    }
    // Without Pro, a press opens the upgrade flow and never expands the list. With Pro, or when
    // Pro is not required, it opens the list.
    SettingsRow(
        title = title,
        modifier = rowModifier,
        description = description,
        enabled = enabled,
        onClick = {
            if (requiresPro && !hasPro) openUpgrade() else expanded = true
        },
        focusRequester = focusRequester,
        badge = badge,
        trailing = {
            Box {
                SettingsValuePill(choices.firstOrNull { it.value == selected }?.label ?: "")
                // The menu sits in the same Box as the pill, so it drops down anchored to the pill
                // rather than to the row's start.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each item closes the menu before reporting the choice. Setting expanded to
                    // false is what triggers rememberFocusReturn.
                    choices.forEach { choice ->
                        DropdownMenuItem(
                            text = { Text(choice.label) },
                            onClick = {
                                expanded = false
                                onSelect(choice.value)
                            },
                        )
                    }
                }
            }
        },
        trailingBesideMinLabelWidth = labelWidth,
    )
}

@Composable
fun AnimatedNoticeRow(message: String?) {
    val motion = rememberClMotion()
    // Seeded with the first message. Later non-null messages overwrite it, but null never does.
    var shownMessage by remember { mutableStateOf(message) }
    // Keeps the last message on screen while the row animates out.
    if (message != null) shownMessage = message
    val speed = ClMotionSpeed.Default
    // Visibility follows the incoming message, while the text follows shownMessage. For example,
    // going from "Saved" to null starts the shrink and fade animation while "Saved" stays readable
    // until the row is gone.
    AnimatedVisibility(
        visible = message != null,
        enter = expandVertically(motion.spatialSpec(speed)) + fadeIn(motion.effectsSpec(speed)),
        exit = shrinkVertically(motion.spatialSpec(speed)) + fadeOut(motion.effectsSpec(speed)),
    ) {
        Text(
            text = shownMessage.orEmpty(),
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Read-only row: with no onClick or toggle, SettingsRow adds no interaction modifier and no
 * settingControl tag is set.
 */
@Composable
fun SettingsInfoRow(title: String, value: String, modifier: Modifier = Modifier) {
    SettingsRow(
        title = title,
        modifier = modifier,
        trailing = { SettingsValuePill(value) },
    )
}

/**
 * Tagged as a "link" control with an empty value. The arrow icon is decorative, so it carries no
 * content description.
 */
@Composable
fun SettingsLinkRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    val feedback = LocalSoundEffects.current
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("link"),
        description = description,
        onClick = {
            feedback.playClick()
            onClick()
        },
        trailing = {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        },
    )
}

@Composable
fun SettingsMenuRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    menuContent: @Composable ColumnScope.() -> Unit,
) {
    // expanded is cleared only by the menu's dismiss request here, because menuContent gets no
    // handle to this flag.
    var expanded by remember { mutableStateOf(false) }
    val feedback = LocalSoundEffects.current
    val focusRequester = rememberFocusReturn(expanded)
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("menu", value),
        description = description,
        enabled = enabled,
        onClick = {
            feedback.playClick()
            expanded = true
        },
        focusRequester = focusRequester,
        trailing = {
            Box {
                // The caller's menuContent is rendered inside DropdownMenu's ColumnScope, anchored
                // to the value pill.
                SettingsValuePill(value)
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    content = menuContent,
                )
            }
        },
    )
}

@Composable
fun SettingsMeterRow(
    title: String,
    value: String,
    progress: Float,
    warning: Boolean,
    caption: String,
    modifier: Modifier = Modifier,
) {
    // No click or toggle is given, so the meter row only displays a value.
    val colors = MaterialTheme.colorScheme
    SettingsRow(
        title = title,
        modifier = modifier,
        supporting = {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = if (warning) colors.error else colors.primary,
            )
            Text(
                text = caption,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        },
        trailing = { SettingsValuePill(value) },
    )
}

@Composable
fun SettingsPageRow(
    title: String,
    value: String,
    destination: String,
    modifier: Modifier,
    description: String?,
    enabled: Boolean = true,
    leading: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    note: String? = null,
) {
    // The destination string is handed to the pane navigation taken from the composition, after
    // the click sound.
    val navigate = LocalSettingsPaneNavigation.current
    val feedback = LocalSoundEffects.current
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("page", value),
        description = description,
        enabled = enabled,
        onClick = {
            feedback.playClick()
            navigate(destination)
        },
        leading = leading,
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Optional extra content is drawn before the text and arrow, spaced 8.dp apart.
                trailingContent?.invoke()
                // A note replaces the value on screen only. The semantics tag set above still
                // carries value.
                Text(
                    text = note ?: value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        },
    )
}

@Composable
fun SettingsRow(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    checked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    badge: (@Composable () -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    supporting: (@Composable ColumnScope.() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    wideTrailing: Boolean = false,
    focusableWhenDisabled: Boolean = false,
    trailingBesideMinLabelWidth: Dp? = null,
) {
    // Set by onFocusChanged below. It drives the band colour, the title colour, the divider
    // colour, the zIndex and the focus indicator.
    var focused by remember { mutableStateOf(false) }
    val motion = rememberClMotion()
    // Fades the band between transparent and secondaryContainer using the shared effects motion
    // spec.
    val band by animateColorAsState(
        targetValue = if (focused) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
        label = "settingsRowBand",
    )
    // A toggle takes precedence: when checked and onCheckedChange are both given, any onClick is
    // ignored. With neither, the row has no interaction modifier of its own.
    val interaction = if (checked != null && onCheckedChange != null) {
        Modifier.toggleable(
            value = checked,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange,
        )
    } else if (onClick != null) {
        Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
    } else {
        Modifier
    }
    // Built once and reused by all three layouts. The weight(1f) column makes the label take
    // whatever width the trailing content leaves.
    val labelContent: @Composable RowScope.() -> Unit = {
        leading?.invoke()
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    color = if (focused) {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    style = MaterialTheme.typography.bodyLarge,
                )
                badge?.invoke()
            }
            if (description != null) {
                SettingsRowDescription(description)
            }
            // Supporting content runs in the label column's scope, below the description, so it
            // shares the label's width.
            supporting?.invoke(this)
        }
    }
    val focusTarget = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
    // Disabled rows can stay focusable so keyboard navigation does not skip them.
    val disabledFocus = if (!enabled && focusableWhenDisabled) Modifier.focusable() else Modifier
    // Order matters here. The focusRequester comes before the focus target that clickable,
    // toggleable or focusable creates, so it can reach that target. onFocusChanged sits above the
    // same target so it sees its state. The band is drawn inside the indicator's shape, and alpha
    // 0.5 dims the whole disabled row.
    val rowModifier = focusTarget
        .clFocusIndicator(focusShape, focused)
        .onFocusChanged { focused = it.isFocused }
        .background(band, focusShape)
        .then(interaction)
        .then(disabledFocus)
        .alpha(if (enabled) 1f else 0.5f)
        .heightIn(min = 44.dp)

    // Raising a focused row's zIndex draws it above its neighbours, so the rows next to it do not
    // cover its focus styling.
    Column(
        modifier = modifier
            .focusTargetModifier("item")
            .fillMaxWidth()
            .zIndex(if (focused) 1f else 0f),
    ) {
        // With wideTrailing, only the label part carries rowModifier. The trailing content sits
        // outside the focus band and the click target.
        if (wideTrailing) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(rowPadding, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .then(rowModifier)
                        .padding(horizontal = horizontalPadding, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(rowPadding, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    labelContent()
                }
                trailing?.invoke()
            }
        } else if (trailingBesideMinLabelWidth != null && trailing != null) {
            // Taken only when both a minimum label width and trailing content exist, which
            // SettingsChoiceRow provides. The whole measured block is one click target.
            TrailingBesideOrUnder(
                minLabelWidth = trailingBesideMinLabelWidth,
                spacing = rowPadding,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(rowModifier)
                    .padding(horizontal = horizontalPadding, vertical = 8.dp),
                label = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(rowPadding, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelContent()
                    }
                },
                trailing = trailing,
            )
        } else {
            // Default layout: label and trailing content share one clickable, highlighted row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(rowModifier)
                    .padding(horizontal = horizontalPadding, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(rowPadding, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                labelContent()
                trailing?.invoke()
            }
        }
        // The divider turns transparent on a focused row so it does not cut under the band. Its
        // vertical padding is half of ringRoomSmall on each side.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = ClRingRoom.ringRoomSmall.dp / 2f)
                .testTag("settingsRowDivider"),
            color = if (focused) Color.Transparent else MaterialTheme.colorScheme.outlineVariant,
        )
    }
}

@Composable
fun SettingsSectionHeader(title: String, modifier: Modifier = Modifier, key: String? = null) {
    val settings = LocalAdvancedSettings.current
    // Hidden sections are skipped unless all sections are shown.
    if (!settings.shown && key != null && settings.hiddenSections.contains(key)) {
        return
    }
    // Locale.ROOT keeps the uppercasing the same on every device locale, for example in Turkish,
    // where a locale-aware uppercase of "i" gives a dotted capital.
    Text(
        text = title.uppercase(Locale.ROOT),
        modifier = modifier
            .semantics { if (key != null) testTag = key }
            .fillMaxWidth()
            .padding(start = horizontalPadding, top = 20.dp, end = horizontalPadding, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Default value text is ten times the value, rounded, so 0.7f is shown as "7". The default spec
 * steps by 0.1f and labels values on the same scale, so the slider moves one displayed unit per
 * step.
 */
@Composable
fun SettingsSliderRow(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    description: String?,
    valueText: String = (10f * value).roundToInt().toString(),
    spec: ClSliderSpec = ClSliderSpec(
        step = 0.1f,
        valueLabel = { v: Float -> (10f * v).roundToInt().toString() },
    ),
    valueGap: Dp = sliderValueGap,
    enabled: Boolean = true,
    caption: String? = null,
) {
    // A disabled slider row stays focusable, so D-pad navigation still stops on it.
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("slider", valueText),
        description = description,
        enabled = enabled,
        supporting = {
            if (caption != null) {
                SettingsRowDescription(caption)
            }
        },
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(valueGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The slider has a fixed width, and so does the value text, so a change in the
                // number of digits does not shift the slider.
                ClSlider(
                    value = value,
                    onValueChange = onValueChange,
                    label = title,
                    spec = spec,
                    enabled = enabled,
                    modifier = Modifier.width(minItemWidth),
                )
                Text(
                    text = valueText,
                    modifier = Modifier.width(sliderValueWidth),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        focusableWhenDisabled = true,
    )
}

/**
 * The whole row is the toggle through SettingsRow's toggleable. Passing null to the Switch's
 * onCheckedChange keeps the Switch itself non-interactive, so a press flips the state once, not
 * twice.
 */
@Composable
fun SettingsSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    description: String? = null,
    enabled: Boolean = true,
    focusableWhenDisabled: Boolean = false,
) {
    val feedback = LocalSoundEffects.current
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("switch", if (checked) "on" else "off"),
        description = description,
        enabled = enabled,
        checked = checked,
        onCheckedChange = {
            feedback.playToggle(it)
            onCheckedChange(it)
        },
        trailing = { Switch(checked = checked, onCheckedChange = null, enabled = enabled) },
        focusableWhenDisabled = focusableWhenDisabled,
    )
}

/**
 * Same shape as a button row with a value pill that is always shown. Opening the dialog is left to
 * the caller's onClick.
 */
@Composable
fun SettingsDialogRow(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier,
    description: String?,
    enabled: Boolean = true,
    focusableWhenDisabled: Boolean = false,
) {
    val feedback = LocalSoundEffects.current
    SettingsRow(
        title = title,
        modifier = modifier.settingControl("dialog", value),
        description = description,
        enabled = enabled,
        onClick = {
            feedback.playClick()
            onClick()
        },
        trailing = { SettingsValuePill(value) },
        focusableWhenDisabled = focusableWhenDisabled,
    )
}

@Composable
fun SettingsRowDescription(text: String, fraction: Float = 0.4f) {
    Text(
        text = text,
        modifier = Modifier.layout { measurable, constraints ->
            // Keeps at least [fraction] of the available width for the text.
            val minWidth = if (constraints.hasBoundedWidth) {
                // For example, a bounded maxWidth of 500 px and fraction 0.4 give a minimum of 200
                // px, unless the incoming minWidth is already larger.
                max(constraints.minWidth, (constraints.maxWidth * fraction).roundToInt())
            } else {
                constraints.minWidth
            }
            // Only the minimum width changes. The max width stays the same, so text longer than
            // that still wraps to two lines and then ends in an ellipsis.
            val placeable = measurable.measure(constraints.copy(minWidth = minWidth))
            // The reported size is the text's own size, so the raised minimum is what gives the
            // description its width.
            layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
        },
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Puts [trailing] beside [label] when the label still gets at least [minLabelWidth]
 * (at most half the width), otherwise stacks it under the label.
 */
@Composable
fun TrailingBesideOrUnder(
    minLabelWidth: Dp,
    spacing: Dp,
    modifier: Modifier,
    label: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
) {
    // Remembered on spacing and minLabelWidth, so the policy is rebuilt only when one of them
    // changes.
    val measurePolicy = remember(spacing, minLabelWidth) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // The caller fills the width, so maxWidth is the row's full content width.
                val width = constraints.maxWidth
                val gap = spacing.roundToPx()
                // The reserved label width is capped at half the row. For example, a 600 px row
                // with a 400 px request reserves 300 px.
                val minLabel = min(minLabelWidth.roundToPx(), width / 2)
                val loose = constraints.copy(minWidth = 0, minHeight = 0)
                // The trailing content is measured first, at full width and with zero minimums, so
                // its natural width decides the layout.
                val trailingPlaceable = measurables[1].measure(loose.copy(maxWidth = width))
                // With width 600, minLabel 300 and a 24 px gap, the trailing content stays beside
                // the label only if it is 276 px or narrower.
                if (trailingPlaceable.width <= width - minLabel - gap) {
                    // The label gets exactly the width left after the trailing content and the
                    // gap.
                    val labelPlaceable = measurables[0].measure(
                        loose.copy(maxWidth = width - trailingPlaceable.width - gap),
                    )
                    // Side by side, the taller child sets the height. Both are centred vertically
                    // and the trailing content is pushed to the right edge.
                    val height = max(labelPlaceable.height, trailingPlaceable.height)
                    return layout(width, height) {
                        labelPlaceable.placeRelative(0, (height - labelPlaceable.height) / 2)
                        trailingPlaceable.placeRelative(
                            width - trailingPlaceable.width,
                            (height - trailingPlaceable.height) / 2,
                        )
                    }
                }
                // Stacked case: the label takes the full width, and the trailing content starts
                // under it at the left edge.
                val labelPlaceable = measurables[0].measure(loose.copy(maxWidth = width))
                return layout(width, labelPlaceable.height + trailingPlaceable.height) {
                    labelPlaceable.placeRelative(0, 0)
                    trailingPlaceable.placeRelative(0, labelPlaceable.height)
                }
            }
        }
    }
    // measurables[0] and [1] come from the order of the content block, so the label must be
    // emitted before the trailing content.
    Layout(
        content = {
            label()
            trailing()
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/** Returns a requester that gets focus back one frame after [expanded] goes from true to false. */
@Composable
fun rememberFocusReturn(expanded: Boolean): FocusRequester {
    val focusRequester = remember { FocusRequester() }
    // wasExpanded stops the first composition, where expanded starts false, from taking focus.
    var wasExpanded by remember { mutableStateOf(false) }
    // Each change of expanded restarts this effect and cancels any pending frame wait from the
    // previous run.
    LaunchedEffect(expanded) {
        if (expanded) {
            wasExpanded = true
            return@LaunchedEffect
        }
        if (!wasExpanded) return@LaunchedEffect
        wasExpanded = false
        // Waits one frame so the closed menu's popup is gone before the row asks for focus.
        withFrameNanos { }
        // requestFocus throws if the requester is not attached to a node yet, so a failure is
        // swallowed and focus is left where it is.
        runCatching { focusRequester.requestFocus() }
    }
    return focusRequester
}

/** Adds the row's control kind, current value and option labels to its semantics under [SettingControl]. */
fun Modifier.settingControl(kind: String, value: String = "", options: List<String> = emptyList()): Modifier =
    semantics(mergeDescendants = false) { set(SettingControl, SettingControlInfo(kind, value, options)) }
