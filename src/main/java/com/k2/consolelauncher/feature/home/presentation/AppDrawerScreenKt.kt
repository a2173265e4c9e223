/*
 * Builds the app drawer screen. AppDrawerScreen gets the drawer view model and its list data.
 * AppDrawerContent reads the settings flows to choose a list or grid layout, whether rows show
 * thumbnails, and the button controls. DrawerBrowser passes all of this to the shared
 * BrowseSurface together with a section header. Every section change, whether from shoulder keys,
 * the d-pad or touch arrows, goes through DrawerBrowser's wrappers, which bump a counter before
 * calling the view model's previous or next section. The header is SectionPicker when a DrawerPick
 * is given and SectionSwitch otherwise, and each picks its arrow style from controller connection
 * and touch input.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ScreenTrace
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.BumperPrompt
import com.k2.consolelauncher.core.presentation.components.BumperSide
import com.k2.consolelauncher.core.presentation.hasTouchInput
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseControls
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSurface
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState
import com.k2.consolelauncher.feature.home.presentation.browse.drawerSwitcherSurface
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.LocalShowRowThumb
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalArtScreen
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalShortcutStyle
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import android.view.KeyEvent as AndroidKeyEvent

/**
 * App library. Built on the shared [BrowseSurface] with the drawer's
 * sections, list styling and options.
 */
@Composable
fun AppDrawerScreen(focused: Boolean, isCompact: Boolean = false) {
    ScreenTrace("AppDrawerScreen")
    val navigator = LocalAppNavigator.current
    val viewModel = koinViewModel<AppDrawerViewModel>()
    // The flow starts from BrowseListData.Empty, so the first composition shows an empty list
    // until the view model emits.
    val browseListData = viewModel.listDataFlow.collectAsState(BrowseListData.Empty).value

    // The focused flag drives only the glass effect and isCompact only seeds the find sheet's
    // first open state; leaving design mode pops the navigator.
    AppDrawerContent(
        viewModel = viewModel,
        browseListData = browseListData,
        initialFindOpen = isCompact,
        hasGlassEffect = focused,
        onDesignModeExited = { navigator.pop() },
    )
}

/**
 * [onSelect] is a pick's row callback: the slot the first commit named onBackRequested, which the compiled
 * drawer (unnamed/ComposeLambdaContent.java kind 0, AppDrawerContentSlot.java) hands to the browse list as
 * the row's selection; the compiled selector's callback (unnamed/DispatchingFunction.java case 20) takes the
 * row's ShortcutEntity.
 */
@Composable
internal fun AppDrawerContent(
    viewModel: AppDrawerViewModel,
    browseListData: BrowseListData,
    initialFindOpen: Boolean = false,
    hasGlassEffect: Boolean = false,
    activeShortcutIds: Set<ShortcutId> = emptySet(),
    onSelect: ((ShortcutEntity) -> Unit)? = null,
    onDesignModeExited: () -> Unit,
    pick: DrawerPick? = null,
) {
    val settingsRepository = koinInject<SettingsRepository>()
    val inputSettings by settingsRepository.inputFlow.collectAsState()
    val screenSettings by settingsRepository.artworkDerivedFlow.collectAsState()
    val artworkSettings by settingsRepository.artworkFlow.collectAsState()
    // Only ShortcutViewType.Text gives the List layout; every other icon type falls through to
    // Grid.
    val layout = if (screenSettings.drawer.iconType == ShortcutViewType.Text) {
        MediaLayout.List
    } else {
        MediaLayout.Grid
    }
    // Keyed on both the artwork settings and the layout, so switching the icon type to Text
    // re-resolves the pick against the List layout's slots.
    val slotPicks = remember(artworkSettings, layout) {
        // The row thumbnail slot decides whether rows show artwork at all.
        val spec = MediaSlots.get(MediaScreen.Drawer, layout)
            .firstOrNull { it.id.value.substringAfterLast('.') == "rowThumb" }
        // A slot matches when the part of its id after the last dot is exactly rowThumb, so an id
        // such as a.b.rowThumb matches and a.rowThumbX does not; with no match the pick falls back
        // to SlotPick.Default.
        DrawerSlotPicks(if (spec != null) artworkSettings.resolvePick(spec) else SlotPick.Default)
    }
    val promptConfig = LocalButtonPromptConfig.current
    // Rebuilt on each composition from the current input settings and from the prompt config's
    // ABXY swap and shape-prompt flags.
    val controls = BrowseControls(inputSettings, promptConfig.swapABXY, promptConfig.useShapePrompts)
    // An empty FindSheetState() stands in until the view model's find state emits.
    val findSheetState by viewModel.findState.collectAsState(FindSheetState())
    // This holds the find sheet's open state. It is seeded once from initialFindOpen,
    // which AppDrawerScreen fills from isCompact. rememberSaveable keeps it across recreation, and
    // later changes to initialFindOpen are ignored.
    val findOpenState = rememberSaveable { mutableStateOf(initialFindOpen) }
    val title = stringResource(R.string.app_drawer_title)

    // Row thumbnails stay on for every pick except SlotPick.None, so SlotPick.Default also shows
    // them.
    CompositionLocalProvider(
        LocalShortcutStyle provides screenSettings.drawer,
        LocalArtScreen provides ArtScreen.Drawer,
        LocalShowRowThumb provides (slotPicks.rowThumb != SlotPick.None),
    ) {
        // The query and active flag are written straight into findInputs state, while sort, hidden
        // and type toggles go through view model methods; FindSheetActions takes these
        // positionally, so their order must match its constructor.
        val findInputs = viewModel.findInputs
        val section by viewModel.selectedSection
        // activeShortcutId is a lambda, so the surface reads pendingFocusKey when it needs it
        // rather than at composition; onShortcutFocused writes the focused id back into that same
        // key, which keeps the last focused shortcut in the view model.
        DrawerBrowser(
            data = browseListData,
            state = findSheetState,
            actions = FindSheetActions(
                { findInputs.query.value = it },
                viewModel::setSortType,
                viewModel::setShowHidden,
                { findInputs.active.value = it },
                viewModel::toggleType,
                findInputs::reset,
            ),
            findOpen = findOpenState.value,
            onFindOpenChange = { findOpenState.value = it },
            section = section,
            onSectionPrevious = viewModel::previousSection,
            onSectionNext = viewModel::nextSection,
            controls = controls,
            titles = listOf(title),
            listStyle = if (layout == MediaLayout.List) BrowseListStyle.List else BrowseListStyle.Grid,
            activeShortcutId = { viewModel.pendingFocusKey?.let { ShortcutId.of(it) } },
            onShortcutFocused = { viewModel.pendingFocusKey = it.value },
            activeShortcutIds = activeShortcutIds,
            onSelect = onSelect,
            onDesignModeExited = onDesignModeExited,
            hasGlassEffect = hasGlassEffect,
            pick = pick,
        )
    }
}

/**
 * Wraps the section callbacks so that every change, from keys or from the header arrows, bumps
 * sectionChanges before reaching the caller, then composes BrowseSurface with the header and a key
 * handler for the shoulder buttons.
 */
@Composable
internal fun DrawerBrowser(
    data: BrowseListData,
    state: FindSheetState,
    actions: FindSheetActions,
    findOpen: Boolean,
    onFindOpenChange: (Boolean) -> Unit,
    section: DrawerSection,
    onSectionPrevious: () -> Unit,
    onSectionNext: () -> Unit,
    controls: BrowseControls,
    titles: List<String>,
    modifier: Modifier = Modifier,
    listStyle: BrowseListStyle,
    activeShortcutId: () -> ShortcutId? = { null },
    onShortcutFocused: (ShortcutId) -> Unit = {},
    activeShortcutIds: Set<ShortcutId>,
    onSelect: ((ShortcutEntity) -> Unit)?,
    onDesignModeExited: () -> Unit,
    hasGlassEffect: Boolean,
    pick: DrawerPick?,
) {
    // Bumped on every section change so the surface can reset its position.
    val sectionChanges = remember { mutableIntStateOf(0) }
    // The counter is bumped before the caller's callback, and both the key handler and the header
    // arrows use these wrappers, so no path changes the section without counting it.
    val previous: () -> Unit = {
        sectionChanges.intValue++
        onSectionPrevious()
    }
    val next: () -> Unit = {
        sectionChanges.intValue++
        onSectionNext()
    }
    // Shoulder buttons switch sections on key-up.
    val bumperKeys: (KeyEvent) -> Boolean = { event ->
        val native = event.nativeKeyEvent
        if (native.action != AndroidKeyEvent.ACTION_UP) {
            // Key-down and other actions return false and are not consumed here, so they keep
            // travelling to other handlers.
            false
        } else {
            // L1 steps back and R1 steps forward, and both are consumed; any other key-up is left
            // alone. For example, one press of R1 sends a down that passes through and an up that
            // calls next once.
            when (native.keyCode) {
                AndroidKeyEvent.KEYCODE_BUTTON_L1 -> {
                    previous()
                    true
                }
                AndroidKeyEvent.KEYCODE_BUTTON_R1 -> {
                    next()
                    true
                }
                else -> false
            }
        }
    }
    // The arguments are positional, so their order must match BrowseSurface's parameter list. The
    // header lambda reads the section label as a string resource each time it composes.
    BrowseSurface(
        data,
        state,
        actions,
        findOpen,
        onFindOpenChange,
        {
            val sectionLabel = stringResource(section.label)
            // A non-null pick shows its own title and icon beside the section label; without one,
            // only the section label is shown.
            if (pick != null) {
                SectionPicker(pick.title, pick.icon, sectionLabel, previous, next)
            } else {
                SectionSwitch(sectionLabel, previous, next)
            }
        },
        ShortcutLocation.AppDrawer,
        controls,
        modifier.onPreviewKeyEvent(bumperKeys),
        listStyle,
        activeShortcutId,
        onShortcutFocused,
        null,
        activeShortcutIds,
        onSelect,
        onDesignModeExited,
        hasGlassEffect,
        sectionChanges.intValue,
        pick?.done,
        titles,
        null,
        null,
        null,
        false,
        section,
        0.dp,
        false,
    )
}

/**
 * A Box at least size by size on each side, with the 24 dp icon centred inside it, so the tap area
 * can be larger than the icon. sectionArrowClick keeps the button out of focus traversal.
 */
@Composable
fun SectionArrowButton(
    direction: ImageVector,
    @StringRes stringRes: Int,
    tag: String,
    size: Dp,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .sizeIn(minWidth = size, minHeight = size)
            .sectionArrowClick(onClick)
            .testTag(tag),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = direction,
            contentDescription = stringResource(stringRes),
            modifier = Modifier.size(24.dp),
            tint = sectionArrowTint(MaterialTheme.colorScheme.onSurfaceVariant),
        )
    }
}

/**
 * Header used while a DrawerPick is active: the pick's icon and title, then the current section
 * between previous and next controls.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SectionPicker(
    title: String,
    icon: ImageVector,
    section: String,
    onSectionPrevious: () -> Unit,
    onSectionNext: () -> Unit,
) {
    // A connected controller takes priority and shows bumper prompts; otherwise touch input shows
    // arrow buttons; with neither, no arrows are drawn at all.
    val useBumperPrompts = LocalButtonPromptConfig.current.controllerConnected
    val touch = hasTouchInput()
    val layout = LocalClLayout.current
    // Vertical padding drops to 0 only on touch without a controller, the one case where
    // touchTarget-sized arrow buttons sit in the row.
    Row(
        modifier = drawerSwitcherSurface(Modifier)
            .padding(horizontal = 14.dp, vertical = if (touch && !useBumperPrompts) 0.dp else 6.dp)
            .testTag("pickTitle"),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // With weight 1 and fill false the title can shrink and ellipsize but never stretches; it
        // is marked as a heading only when bumper prompts are not shown.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, fill = false)
                .then(if (useBumperPrompts) Modifier else Modifier.semantics { heading() }),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmallEmphasized,
        )
        // The bumper prompts here get no click modifier, so with a controller the section changes
        // only through the L1 and R1 handler in DrawerBrowser.
        if (useBumperPrompts) {
            BumperPrompt(BumperSide.Previous)
        } else if (touch) {
            SectionArrowButton(
                direction = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                stringRes = R.string.section_previous,
                tag = "pickSectionPrevious",
                size = layout.touchTarget,
                onClick = onSectionPrevious,
            )
        }
        Text(
            text = section,
            modifier = Modifier.weight(1f, fill = false).testTag("pickSection"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        if (useBumperPrompts) {
            BumperPrompt(BumperSide.Next)
        } else if (touch) {
            SectionArrowButton(
                direction = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                stringRes = R.string.section_next,
                tag = "pickSectionNext",
                size = layout.touchTarget,
                onClick = onSectionNext,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SectionSwitch(
    title: String,
    onSectionPrevious: () -> Unit,
    onSectionNext: () -> Unit,
    tvMode: Boolean = true,
) {
    val useBumperPrompts = LocalButtonPromptConfig.current.controllerConnected
    val touch = hasTouchInput()
    // Without bumpers or touch, the bar itself takes focus and reacts to left/right.
    val remoteOnly = !useBumperPrompts && !touch
    val focused = remember { mutableStateOf(false) }
    // Both the down and the up of d-pad left or right are consumed, so focus never leaves the bar
    // sideways, but the action runs only on the up. One press therefore moves exactly one section.
    val remoteFocus = if (remoteOnly) {
        Modifier
            .onPreviewKeyEvent { event ->
                val native = event.nativeKeyEvent
                val action = when (native.keyCode) {
                    AndroidKeyEvent.KEYCODE_DPAD_LEFT -> onSectionPrevious
                    AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> onSectionNext
                    else -> return@onPreviewKeyEvent false
                }
                // action is one of the two section callbacks chosen by the when above; other keys
                // have already returned false and passed through.
                if (native.action == AndroidKeyEvent.ACTION_UP) action()
                true
            }
            .onFocusChanged { focused.value = it.isFocused }
            .clFocusIndicator(ClTheme.tokens.shapes.capsule, focused.value)
    } else {
        Modifier
    }
    // In remote-only mode the bar is also clickable and a click moves to the next section; in the
    // other modes it gets no click handler of its own.
    Row(
        modifier = drawerSwitcherSurface(remoteFocus)
            .then(if (remoteOnly) Modifier.clickable(role = Role.Button, onClick = onSectionNext) else Modifier)
            .padding(horizontal = 14.dp, vertical = 6.dp)
            .testTag("sectionSwitch"),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike in SectionPicker, the bumper prompts here are tappable and call the same
        // callbacks as the shoulder keys.
        if (useBumperPrompts) {
            BumperPrompt(BumperSide.Previous, Modifier.sectionArrowClick(onSectionPrevious))
        } else if (touch) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = stringResource(R.string.section_previous),
                modifier = Modifier
                    .sectionArrowClick(onSectionPrevious)
                    .size(24.dp)
                    .testTag("sectionSwitchPrevious"),
                tint = sectionArrowTint(),
            )
        }
        // The drawerSection type token is applied on top of titleSmallEmphasized, so only what the
        // token sets differs from the base style.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false).testTag("browseBarSection"),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ClTheme.tokens.type.drawerSection.applyTo(MaterialTheme.typography.titleSmallEmphasized),
        )
        if (useBumperPrompts) {
            BumperPrompt(BumperSide.Next, Modifier.sectionArrowClick(onSectionNext))
        } else if (touch) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = stringResource(R.string.section_next),
                modifier = Modifier
                    .sectionArrowClick(onSectionNext)
                    .size(24.dp)
                    .testTag("sectionSwitchNext"),
                tint = sectionArrowTint(),
            )
        }
    }
}

/**
 * Returns its argument unchanged: onSurface by default, while SectionArrowButton passes
 * onSurfaceVariant.
 */
@Composable
fun sectionArrowTint(color: Color = MaterialTheme.colorScheme.onSurface): Color = color

/** Tap target for a section arrow; it never takes focus itself. */
fun Modifier.sectionArrowClick(onClick: () -> Unit): Modifier =
    focusProperties { canFocus = false }.clickable(role = Role.Button, onClick = onClick)
