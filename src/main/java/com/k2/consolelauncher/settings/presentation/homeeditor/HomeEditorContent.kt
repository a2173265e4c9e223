/*
 * Builds the home editor settings screen: a pane of setting rows on the left, a preview of the
 * chosen surface on the right, and a hint bar below. HomeEditorContent owns the two focus
 * requesters and a set of handled key codes. Its preview key handler turns L1/R1 into surface
 * switches and B into closing the surface menu or leaving an opened row. After a surface, row or
 * menu change it moves keyboard focus to the rows, or to the preview chip when the menu has just
 * closed. The panes pass focus through the shared requesters: up past the first row reaches the
 * preview, and down from the chip reaches the rows. RowsPane animates between row views and
 * provides a search target for a pending reveal key.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor

import com.k2.consolelauncher.R
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.LocalSettingsFocusRestoration
import com.k2.consolelauncher.core.presentation.components.LocalSettingsSearchTarget
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTarget
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.settings.domain.PreviewArea
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.drawerPreviews
import com.k2.consolelauncher.settings.domain.folderPreviews
import com.k2.consolelauncher.settings.domain.homePreviews
import com.k2.consolelauncher.settings.domain.topPreviews
import com.k2.consolelauncher.settings.presentation.components.NestedPageHeader
import com.k2.consolelauncher.settings.presentation.components.NestedPageKey
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Shows two hints (choose and back) while the surface menu is open, and three otherwise (switch
 * surface, select and done).
 */
@Composable
private fun HomeEditorHints(menuOpen: Boolean) {
    val hints = if (menuOpen) {
        listOf(
            ClHint(listOf(ButtonType.BUTTON_A), stringResource(R.string.home_editor_hint_choose)),
            ClHint(listOf(ButtonType.BUTTON_B), stringResource(R.string.media_hint_back)),
        )
    } else {
        listOf(
            ClHint(listOf(ButtonType.L1, ButtonType.R1), stringResource(R.string.home_editor_hint_switch_surface)),
            ClHint(listOf(ButtonType.BUTTON_A), stringResource(R.string.home_editor_hint_select)),
            ClHint(listOf(ButtonType.BUTTON_B), stringResource(R.string.home_editor_hint_done)),
        )
    }
    ClHintBar(hints)
}

@Composable
fun HomeEditorContent(
    state: HomeEditorUiState,
    onSelectSurface: (HomeEditorSurface) -> Unit,
    onSwitchSurface: (Int) -> Unit,
    onToggleMenu: () -> Unit,
    onCloseMenu: () -> Unit,
    onBack: () -> Unit,
    onRestoreFocus: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onSearchHandled: (String) -> Unit,
    slot: HomePreviewSlot?,
    rowsContent: @Composable (HomeEditorSurface, String?) -> Unit,
) {
    rememberClMotion()
    val previewFocus = remember { FocusRequester() }
    val rowsFocus = remember { FocusRequester() }
    // Key codes whose press was handled here; their repeats are swallowed until release.
    val pressedKeys = remember { mutableSetOf<Int>() }
    // These are held as State so the key handler reads the current menu and row flags when the
    // event arrives.
    val menuOpen = rememberUpdatedState(state.menuOpen)
    // A row counts as opened when a first pane exists; B then leaves it through onBack.
    val hasOpenedRow = rememberUpdatedState(state.panes.firstOrNull() != null)
    val inputMode = LocalInputModeManager.current.inputMode

    // System back is claimed only when there is something to close, and the menu closes before the
    // opened row; otherwise back falls through to the default handling.
    BackHandler(enabled = state.menuOpen || state.panes.firstOrNull() != null) {
        if (state.menuOpen) onCloseMenu() else onBack()
    }

    // Keeps the previous menu flag across effect runs so that an open-to-closed change can be
    // detected.
    val wasMenuOpen = remember { mutableStateOf(false) }
    // Captured once at first composition, so later changes to lastFocusedKey do not affect this
    // screen.
    val initialFocusKey = remember { state.lastFocusedKey }
    val isFirstRun = remember { mutableStateOf(true) }
    // Reruns on each change of surface, first pane or menu flag. For example, if menuOpen goes
    // from true to false, menuJustClosed is true and focus goes to the preview chip.
    LaunchedEffect(state.surface, state.panes.firstOrNull(), state.menuOpen) {
        val menuJustClosed = wasMenuOpen.value && !state.menuOpen
        wasMenuOpen.value = state.menuOpen
        // On the first run a remembered key is restored elsewhere, so focus is left alone.
        val restoringInitialFocus = isFirstRun.value && initialFocusKey != null
        isFirstRun.value = false
        // Focus is moved only in keyboard input mode, with the menu closed and no reveal key
        // pending.
        if (restoringInitialFocus || inputMode != InputMode.Keyboard || state.menuOpen || state.revealKey != null) {
            return@LaunchedEffect
        }
        // Waits one frame so that newly composed content is attached before focus is requested.
        withFrameNanos { }
        val target = if (menuJustClosed) previewFocus else rowsFocus
        // requestFocus throws when its requester is not attached to a node, so a failure is
        // ignored.
        runCatching { target.requestFocus() }
    }

    val configuration = LocalConfiguration.current
    // A square screen counts as portrait.
    val landscape = configuration.screenWidthDp > configuration.screenHeightDp
    val focusedDef = state.focusedKey?.let { SettingsCatalog.index.findSetting(it) }
    val description = if (focusedDef == null) {
        null
    } else {
        // In landscape, the landscape home setting is described with the portrait style title
        // instead of its own title.
        stringResource(
            if (landscape && focusedDef == SettingsCatalog.HomeScreen.landscapeHome) R.string.home_portrait_style_title else focusedDef.title,
        )
    }

    // Rebuilt only when onRestoreFocus changes; the initial key stays fixed.
    val focusRestoration = remember(onRestoreFocus) {
        SettingsFocusRestoration(initialFocusKey, onRestoreFocus)
    }

    Column(
        modifier
            .fillMaxSize()
            .testTag("home-editor")
            .onPreviewKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                val keyCode = nativeEvent.keyCode
                // A down event returns true when it is consumed. An up event returns whether its
                // key was in the set, so a release is consumed only when its press was handled.
                when (nativeEvent.action) {
                    KeyEvent.ACTION_DOWN -> {
                        // Auto-repeat downs of a key that is already handled are swallowed.
                        if (keyCode in pressedKeys) {
                            true
                        } else {
                            val pageKey = when (keyCode) {
                                KeyEvent.KEYCODE_BUTTON_B -> NestedPageKey.Back
                                KeyEvent.KEYCODE_BUTTON_L1 -> NestedPageKey.Previous
                                KeyEvent.KEYCODE_BUTTON_R1 -> NestedPageKey.Next
                                else -> null
                            }
                            when (pageKey) {
                                NestedPageKey.Previous -> {
                                    pressedKeys.add(keyCode)
                                    onSwitchSurface(-1)
                                    true
                                }
                                NestedPageKey.Next -> {
                                    pressedKeys.add(keyCode)
                                    onSwitchSurface(1)
                                    true
                                }
                                // B is taken only when the menu is open or a row is open.
                                // Otherwise the key is not recorded, so both its press and its
                                // release pass on to other handlers.
                                NestedPageKey.Back -> when {
                                    menuOpen.value -> {
                                        pressedKeys.add(keyCode)
                                        onCloseMenu()
                                        true
                                    }
                                    hasOpenedRow.value -> {
                                        pressedKeys.add(keyCode)
                                        onBack()
                                        true
                                    }
                                    else -> false
                                }
                                null -> false
                            }
                        }
                    }
                    // remove returns true only if the press had been recorded.
                    KeyEvent.ACTION_UP -> pressedKeys.remove(keyCode)
                    else -> false
                }
            },
    ) {
        // Title resource of the opened row's setting, or null when no row is open.
        val crumb = state.panes.firstOrNull()?.let { SettingsCatalog.index.findSetting(it) }?.title
        // Breadcrumb made of two strings joined by a › separator.
        var title = "${stringResource(R.string.home_editor_crumb_settings)} \u203a ${stringResource(R.string.home_editor_crumb_editor)}"
        if (crumb != null) {
            // With a row open, the home screen page title is added to the breadcrumb, and the
            // row's own title becomes the header subtitle.
            title = title + " \u203a " + stringResource(R.string.settings_page_home_screen_title)
        }
        // Without an opened row, the subtitle falls back to the home screen page title.
        NestedPageHeader(title, stringResource(crumb ?: R.string.settings_page_home_screen_title), onBack)

        // The rows receive the focus restoration through a composition local, not as a parameter.
        val rowsPane: @Composable (Modifier) -> Unit = { paneModifier ->
            CompositionLocalProvider(LocalSettingsFocusRestoration provides focusRestoration) {
                RowsPane(state, rowsFocus, previewFocus, paneModifier, onSearchHandled, rowsContent)
            }
        }
        // The focused row's part of the preview, from the surface's preview areas.
        val previewAreas = when (state.surface) {
            HomeEditorSurface.Home -> homePreviews
            HomeEditorSurface.Drawer -> drawerPreviews
            HomeEditorSurface.TopScreen -> topPreviews
            HomeEditorSurface.Folders -> folderPreviews
            HomeEditorSurface.Overlay -> null
        }
        // Falls back to the whole preview, from (0, 0) to (1, 1), when no key is focused, the key
        // has no area, or the surface is Overlay.
        val area = state.focusedKey?.let { previewAreas?.get(it) } ?: PreviewArea(0f, 0f, 1f, 1f)
        val previewPane: @Composable (Modifier) -> Unit = { paneModifier ->
            // The surface chip opens the surface menu above the preview; down from it reaches the
            // rows.
            Column(paneModifier) {
                // The chip gets both requesters because it is a focus target itself and hands
                // focus down to the rows.
                HomeEditorChip(state.surface, state.menuOpen, onToggleMenu, onSelectSurface, previewFocus, rowsFocus, Modifier)
                HomePreviewSurface(state.surface, area, null, description, slot, Modifier.weight(1f).fillMaxWidth())
            }
        }
        // Both panes have a weight of 1f, so each one takes half of the width left between the
        // header and the hints.
        BoxWithConstraints(Modifier.weight(1f).fillMaxWidth()) {
            Row(Modifier.fillMaxSize()) {
                rowsPane(Modifier.weight(1f))
                previewPane(Modifier.weight(1f))
            }
        }
        HomeEditorHints(state.menuOpen)
    }
}

/**
 * Shows the rows for the current surface and opened pane inside an AnimatedContent, which runs a
 * page transition whenever that pair changes. The container cannot take focus itself but groups
 * the rows for focus moves. An up key that finds nothing above jumps to the preview requester. A
 * pending reveal key becomes a search target that reports back through onSearchHandled. Without a
 * reveal key, the parent's target is passed through.
 */
@Composable
private fun RowsPane(
    state: HomeEditorUiState,
    focusRequester: FocusRequester,
    previewFocusRequester: FocusRequester,
    modifier: Modifier,
    onSearchHandled: (String) -> Unit,
    content: @Composable (HomeEditorSurface, String?) -> Unit,
) {
    val motion = rememberClMotion()
    val searchTargetKey = state.revealKey
    // Held as State so that transitionSpec reads the latest direction; a direction of 0 or more
    // counts as moving forward.
    val pageDirection = rememberUpdatedState(state.direction)
    val focusManager = LocalFocusManager.current
    // Recreated only when the search key changes; onSearchHandled reports that key so the caller can
    // clear it.
    val searchTarget = remember(searchTargetKey) {
        searchTargetKey?.let { key ->
            SettingsSearchTarget(key, onReached = { onSearchHandled(key) })
        }
    }
    val parentSearchTarget = LocalSettingsSearchTarget.current
    // AnimatedContent starts a transition when this value differs from the previous one.
    val view = RowsView(state.surface, state.panes.firstOrNull())
    AnimatedContent(
        targetState = view,
        modifier = modifier
            .testTag("home-editor-rows")
            .focusRequester(focusRequester)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                    // Moving up past the first row hands focus to the preview.
                    if (!focusManager.moveFocus(FocusDirection.Up)) {
                        runCatching { previewFocusRequester.requestFocus() }
                    }
                    // Up is consumed in both cases, so it never reaches handlers further out.
                    true
                } else {
                    false
                }
            }
            .focusProperties { canFocus = false }
            .focusGroup(),
        transitionSpec = { motion.pageTransition(pageDirection.value >= 0) },
        label = "home-editor-rows",
    ) { rowsView ->
        CompositionLocalProvider(LocalSettingsSearchTarget provides (searchTarget ?: parentSearchTarget)) {
            // Each child gets the surface and pane of its own animated state, so outgoing content
            // keeps showing its old values during the transition.
            content(rowsView.surface, rowsView.pane)
        }
    }
}
