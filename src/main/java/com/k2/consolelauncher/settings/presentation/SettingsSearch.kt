/*
 * Builds the settings search screen: a query field and the result list it feeds.
 * SettingsSearchField holds no query text of its own; the caller keeps the text, gets every edit
 * through onQueryChange, and passes the same query with its hits to SettingsSearchResults. That
 * function shows a hint, a no-results message (both drawn by showSearchMessage) or a list grouped
 * by settings page, with each hit drawn by SearchResultItem through settingsMenu. D-pad Down moves
 * focus from the field into the list. In locked mode, rows that require unlock are dimmed and
 * marked with a lock icon.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.SettingsRowSpacing
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clTextEntry
import com.k2.consolelauncher.core.presentation.components.needsSoftKeyboard
import com.k2.consolelauncher.core.presentation.components.rememberClTextEntry
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.settings.domain.SearchableSetting
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.SettingsSearchHit
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.clFocusIndicator

@Composable
fun SettingsSearchField(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // Focus is tracked here so that clFocusIndicator draws its ring only while the field has
    // focus.
    var focused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val entry = rememberClTextEntry()
    // Waits one frame so the field is attached before focus is requested.
    LaunchedEffect(Unit) {
        withFrameNanos { }
        // runCatching swallows any exception from requestFocus, so the screen still appears, with
        // the field unfocused.
        runCatching { focusRequester.requestFocus() }
    }
    val hint = stringResource(R.string.settings_search_hint)
    // The result of needsSoftKeyboard(entry) is passed to the TextField's readOnly flag. When it
    // is true, the TextField does not change the text itself.
    val useHwKeyboard = needsSoftKeyboard(entry)
    // textPrimary is used for both focused and unfocused text. The container and indicator colors
    // below are transparent, so the field draws no fill or underline, and focus shows only through
    // clFocusIndicator.
    val textColor = LocalThemeTokens.current.colors.textPrimary
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .testTag("settings-search-field")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clFocusIndicator(CircleShape, focused)
            .onFocusChanged { focused = it.isFocused }
            .clTextEntry(entry)
            .onKeyEvent { e ->
                // D-pad Down moves focus from the field into the results; the key is consumed either way.
                if (e.key == Key.DirectionDown) {
                    // A press sends both a KeyDown and a KeyUp event. Moving focus only on KeyDown
                    // gives one move per press.
                    if (e.type == KeyEventType.KeyDown) {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                    true
                } else {
                    // Keys other than Down are not consumed, so they go on to the text field and
                    // the modifiers before this one.
                    false
                }
            },
        readOnly = useHwKeyboard,
        placeholder = { Text(stringResource(R.string.settings_search_placeholder)) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // Clearing sends an empty string through the same onQueryChange path as typing.
                // The button then disappears, because it is drawn only for a non-empty query.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(Icons.Filled.Close, contentDescription = hint)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

@Composable
fun SettingsSearchResults(
    query: String,
    hits: List<SettingsSearchHit>,
    onOpen: (SettingDef) -> Unit,
    pageTitle: (SettingsPageId) -> String,
    modifier: Modifier,
    pageIcon: (SettingsPageId) -> ImageVector = { it.name.pageIcon() },
    locked: Boolean = false,
) {
    // The cases are checked in order. For example, a query of "  " is blank and shows the hint
    // even if hits is not empty. A query of " wifi " with no hits shows the no-results message
    // built from "wifi".
    if (query.isBlank()) {
        showSearchMessage(stringResource(R.string.settings_search_empty_hint), modifier)
    } else if (hits.isEmpty()) {
        showSearchMessage(stringResource(R.string.settings_search_no_results, query.trim()), modifier)
    } else {
        val listState = rememberLazyListState()
        // A new query starts again at the top of the list.
        LaunchedEffect(query) { listState.scrollToItem(0) }
        // focusGroup gathers all rows into one focus group, so D-pad Down from the field lands
        // inside the list.
        LazyColumn(modifier = modifier.focusGroup(), state = listState) {
            // groupBy keeps pages in the order of their first hit and keeps hit order within each
            // page. For example, hits A(page1), B(page2), C(page1) become page1: A, C, then page2:
            // B.
            hits.groupBy { SettingsPageId(it.setting.def.page) }.forEach { (page, pageHits) ->
                val title = pageTitle(page)
                val icon = pageIcon(page)
                // Each def.key must be unique across all hits, because LazyColumn rejects
                // duplicate item keys.
                itemsIndexed(
                    pageHits,
                    key = { _: Int, h: SettingsSearchHit -> h.setting.def.key },
                    contentType = { _: Int, _: SettingsSearchHit -> "result" },
                ) { i: Int, hit: SettingsSearchHit ->
                    val itemTopPadding: Dp = if (i == 0) 0.dp else SettingsRowSpacing
                    // The index i counts within one page group, so the first row of every page has
                    // no top padding and later rows get SettingsRowSpacing. A row is dimmed only
                    // when locked is set and its setting requires unlock.
                    SearchResultItem(
                        setting = hit.setting,
                        pageTitle = title,
                        icon = icon,
                        onOpen = onOpen,
                        dimmed = locked && hit.setting.def.requiresUnlock,
                        modifier = Modifier.padding(top = itemTopPadding),
                    )
                }
            }
        }
    }
}

@Composable
internal fun SearchResultItem(
    setting: SearchableSetting,
    pageTitle: String,
    icon: ImageVector,
    onOpen: (SettingDef) -> Unit,
    dimmed: Boolean,
    modifier: Modifier,
) {
    val def = setting.def
    // The parent is looked up in SettingsCatalog.index by nestedIn. It stays null when nestedIn is
    // null or findSetting returns null.
    val parent = def.nestedIn?.let { SettingsCatalog.index.findSetting(it) }
    val catName = def.section?.let { stringResource(it.title) }
    // Here, title holds the parent setting's title for the breadcrumb, not this setting's own
    // title.
    val title = parent?.let { stringResource(it.title) }
    // Breadcrumb: page, then section, then the parent setting the match is nested in.
    val breadcrumb = listOfNotNull(pageTitle, catName, title)
        .joinToString(" · ")
    // A blank description is left out.
    val desc = setting.description.takeUnless { it.isBlank() }
    // The breadcrumb is never null, so the subtitle always has at least one line. For example,
    // page "Display" with no section and parent "Theme" gives "Display · Theme", then a newline
    // and the description if one is present.
    val metadata = listOfNotNull(breadcrumb, desc)
        .joinToString("\n")

    val rowModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .testTag("settings-result-${def.key}")
    // Dimming only halves the alpha. The row stays focusable and clickable.
    val highlightedModifier = rowModifier.then(if (dimmed) Modifier.alpha(0.5f) else Modifier)

    // Clicking always passes the setting's def to onOpen, whether the row is dimmed or not.
    settingsMenu(
        title = setting.title,
        modifier = highlightedModifier,
        subtitle = metadata,
        icon = icon,
        onClick = { onOpen(def) },
        trailing = if (dimmed) {
            { Icon(Icons.Filled.Lock, contentDescription = null) }
        } else {
            // With no trailing content, only dimmed rows show the lock icon.
            null
        },
    )
}

// Focusable icon button that also activates on the controller's A key.
@Composable
internal fun SearchResultRow(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
) {
    // This single focus flag drives both the scale effect and the focus ring.
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .size(size)
            .focusScaleModifier(focused)
            .clFocusIndicator(CircleShape, focused)
            .onFocusChanged { focused = it.isFocused }
            .semantics { this.contentDescription = contentDescription }
            .clickable(role = Role.Button, onClick = onClick)
            .then(Modifier.clActivateOnA(onClick)),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has a null description because the Box's semantics already carry
        // contentDescription, so accessibility services read it only once.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = LocalThemeTokens.current.colors.textSecondary,
        )
    }
}

// Centered message shown in place of the result list.
@Composable
internal fun showSearchMessage(message: String, modifier: Modifier) {
    // Spacing and alignment are fixed here; only the text and the modifier come from the caller.
    val style = LocalThemeTokens.current.typography.body
    val color = LocalThemeTokens.current.colors.textSecondary
    Text(
        text = message,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 48.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = style,
    )
}
