/*
 * Settings rows that show an emoji card which opens a dropdown when tapped. Dropdown does the
 * work: it keeps an expanded flag, looks up injected services, builds the click handler and passes
 * the same flag to the card content. EnumDropdown is a simpler version for enum values.
 * StringDropdown and IntDropdown turn their items into a list of text labels for Dropdown, so the
 * selection is shown and reported by label.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.autosizetext.DropdownItemLookup
import com.k2.consolelauncher.core.presentation.friends.OptionLabelMapper
import com.k2.consolelauncher.core.presentation.screensettings.AccountProfileCardContent
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem
import org.koin.compose.koinInject
import org.kodein.emoji.Emoji

/**
 * A tap plays a click sound when a player exists and flips the expanded flag that
 * EnumDropdownContent also reads, so the card and its content share one open state.
 */
@Composable
internal fun EnumDropdown(
    emoji: Emoji,
    title: String,
    description: String,
    value: Enum<*>,
    options: Array<out Enum<*>>,
    modifier: Modifier = Modifier,
    onValueChange: (Enum<*>) -> Unit,
) {
    // In inspection mode Koin is not queried, so the player is null and the safe call on click
    // plays no sound.
    val soundEffectsPlayer: SoundEffectsPlayer? = if (LocalInspectionMode.current) null else koinInject()
    // The flag starts collapsed and survives recomposition because it is remembered.
    val expanded = remember { mutableStateOf(false) }

    ImageCard(
        emoji = emoji,
        title = title,
        description = description,
        modifier = modifier,
        onClick = remember(soundEffectsPlayer) {
            {
                soundEffectsPlayer?.playClick()
                expanded.value = !expanded.value
            }
        },
    ) {
        EnumDropdownContent(value, expanded, options, onValueChange)
    }
}

/**
 * The default getDropdownItem builds a DropdownItemLookup once per options list, so the lookup is
 * not rebuilt on every recomposition.
 */
@Composable
internal fun <T> Dropdown(
    emoji: Emoji,
    title: String,
    description: String,
    value: T,
    options: List<T>,
    getDropdownItem: (T) -> DropdownItem = remember(options) { DropdownItemLookup(options) },
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    soundEnabled: Boolean = true,
    onValueChange: (T) -> Unit,
) {

    val soundEffectsPlayer: SoundEffectsPlayer? = if (LocalInspectionMode.current) null else koinInject()
    val expanded = remember { mutableStateOf(false) }
    // AppState and the repository follow the same rule and are null in inspection mode.
    val appState: AppState? = if (LocalInspectionMode.current) null else koinInject()
    val settingsRepository: SettingsRepository? = if (LocalInspectionMode.current) null else koinInject()
    // Without a repository (e.g. in previews) default entitlements are used.
    val entitlementsState = settingsRepository?.entitlements?.collectAsState()
        ?: remember { mutableStateOf(EntitlementsSettings()) }
    // This runs again on every recomposition, so a new value shows without extra state.
    val dropdownItem = getDropdownItem(value)

    ImageCard(
        emoji = emoji,
        title = title,
        description = description,
        modifier = modifier,
        enabled = enabled,
        onClick = remember(soundEnabled, soundEffectsPlayer, enabled, entitlementsState, appState) {
            // The handler is rebuilt only when one of the remembered keys changes, and it gets the
            // same expanded state that the content below uses.
            DropdownClickHandler(
                soundEnabled = soundEnabled,
                soundEffectsPlayer = soundEffectsPlayer,
                enabled = enabled,
                appState = appState,
                entitlementsState = entitlementsState,
                expanded = expanded
            )
        }
    ) {
        AccountProfileCardContent(dropdownItem, expanded, options, getDropdownItem, onValueChange)
    }
}

@Composable
internal fun StringDropdown(
    emoji: Emoji,
    title: String,
    description: String,
    value: String,
    items: List<StringDropdownItem>,
    enabled: Boolean,
    onItemClick: (String) -> Unit,
) {
    // The value is matched by id. For items ("a","Alpha") and ("b","Beta"), a value of "b" gives
    // "Beta", and an unknown id gives "".
    val selectedText = items.firstOrNull { it.id == value }?.text.orEmpty()
    // Dropdown only sees labels. If two items share a label, picking it calls back the first
    // item's id.
    Dropdown(
        emoji = emoji,
        title = title,
        description = description,
        value = selectedText,
        options = items.map { it.text },
        enabled = enabled,
        onValueChange = remember(items, onItemClick) {
            { text: String ->
                // Maps the chosen label back to its item id.
                items.firstOrNull { it.text == text }?.let { onItemClick(it.id) }
            }
        },
    )
}

/**
 * Same label-based approach as StringDropdown, with OptionLabelMapper turning the chosen label
 * back into the callback.
 */
@Composable
internal fun IntDropdown(
    emoji: Emoji,
    title: String,
    description: String,
    value: Int,
    items: List<DropdownItem>,
    enabled: Boolean = false,
    onValueChange: (Any) -> Unit,
) {
    // An id with no matching item shows an empty label instead of failing.
    val selectedText = items.firstOrNull { it.id == value }?.text.orEmpty()
    Dropdown(
        emoji = emoji,
        title = title,
        description = description,
        value = selectedText,
        options = items.map { it.text },
        enabled = enabled,
        onValueChange = remember(items, onValueChange) { OptionLabelMapper(items, onValueChange) },
    )
}
