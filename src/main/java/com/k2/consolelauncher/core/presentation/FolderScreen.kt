/*
 * Shows one folder of shortcuts as a Voyager screen. Content reads filter, sort and list state
 * from a FolderScreenModel supplied by Koin, then hands it and the model's change callbacks to
 * FolderContent under the folder's shape setting. FolderContent draws a column of focus-animated
 * action buttons (back, random pick and filter), the filter menu, a folder settings dialog and a
 * confirm dialog that launches the picked shortcut through a launch coordinator. ShortcutLayout
 * picks one of three list layouts from the home setting's folder view type and decides whether
 * reordering is offered; every layout feeds the same FolderListData into ShortcutList. State flows
 * down as parameters and changes flow back up through callbacks to the screen model, while dialog
 * and focus flags stay local in remember blocks.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.TrackScreen
import com.k2.consolelauncher.core.presentation.components.CloseButton
import com.k2.consolelauncher.core.presentation.components.Edge
import com.k2.consolelauncher.core.presentation.components.withFadeEdges
import com.k2.consolelauncher.core.presentation.components.autosizetext.ConstrainBy
import com.k2.consolelauncher.core.presentation.components.autosizetext.SimpleResizeText
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutList
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutListType
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.core.presentation.screensettings.FolderSettingsTab
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.settings.data.FolderViewType
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.defaultShortcutViewType
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.LocalShape
import com.k2.consolelauncher.ui.theme.buttonContainer
import com.k2.consolelauncher.ui.theme.percentage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.award_medal.Trophy
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.retroachivements.api.data.pojo.user.GetUserProgress

/**
 * Voyager screen for a single folder; it holds only the folder id, and all list state comes from
 * FolderScreenModel.
 */
class FolderScreen(
    val folderId: ShortcutId,
) : Screen {

    /**
     * Voyager uses the key to tell screens apart, so two FolderScreen instances for the same
     * folder id count as the same screen.
     */
    override val key: String
        get() = folderId.value

    @Composable
    override fun Content() {
        // Passes the same fixed label to TrackScreen whichever folder is shown.
        TrackScreen("Folder Launch Dialog")
        val navigator = LocalNavigator.currentOrThrow

        // koinScreenModel ties the model to this screen's lifecycle, so its state outlives
        // recompositions while the screen stays on the navigator stack.
        val viewModel: FolderScreenModel = koinScreenModel<FolderScreenModel>()
        val state = viewModel.state
        val settingsRepository: SettingsRepository = koinInject()
        val inputSettings by settingsRepository.inputState.collectAsState()

        // These values are read from the model's state on each composition and passed down as
        // plain values; edits go back through the model's callbacks below.
        val filterQuery = state.filterQuery
        val listData = state.listData
        val folderEntity = state.folderEntity
        val isFiltering = state.isFiltering
        val showFilterMenu = state.showFilterMenu
        val sortType = state.sortType

        val screenSettings by settingsRepository.screenState.collectAsState()
        val homeSettings by settingsRepository.homeState.collectAsState()

        // Every descendant that reads LocalShape gets the folder shape from screen settings;
        // because screenSettings is collected state, changing it recomposes this tree with the new
        // shape.
        CompositionLocalProvider(LocalShape provides screenSettings.folder) {
            FolderContent(
                folderId = folderId,
                folderEntity = folderEntity,
                modifier = Modifier,
                listData = listData,
                filterQuery = filterQuery,
                isFiltering = isFiltering,
                showFilterMenu = showFilterMenu,
                sortType = sortType,
                onFilterQueryChange = viewModel::onFilterQueryChange,
                onFilterMenuChange = viewModel::onFilterMenuChange,
                onSortTypeChange = viewModel::onSortTypeChange,
            )
        }
    }

    /**
     * Builds the folder's action column; it does not draw the shortcut list itself. Its buttons
     * only set local flags or call the given callbacks, so filter text, menu visibility and sort
     * type stay owned by the screen model.
     */
    @Composable
    fun FolderContent(
        folderId: ShortcutId,
        folderEntity: ShortcutEntity,
        listData: FolderListData,
        filterQuery: String,
        isFiltering: Boolean,
        showFilterMenu: Boolean,
        sortType: SortType,
        onFilterQueryChange: (String) -> Unit,
        onFilterMenuChange: (Boolean) -> Unit,
        onSortTypeChange: (SortType) -> Unit,
        modifier: Modifier,
    ) {
        val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
        val navigator = LocalNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()

        // Launches from the confirm dialog below go through this coordinator, and its Content call
        // near the end of the column is where its own composable output is placed.
        val launchCoordinator = rememberShortcutLaunchCoordinator()
        // Back and random buttons appear only for a plain folder: not a PlatformEntity, no id
        // starting with "inner_", and not a system folder; for example an id "inner_x" hides both
        // buttons even for a regular entity.
        val showFolderActions = folderEntity !is PlatformEntity &&
                !folderId.value.startsWith("inner_") &&
                !folderId.isSystemFolder()

        // Each flag is set by its button's onFocusChanged and drives both that button's scale and
        // its colour animations below.
        var backButtonFocused by remember { mutableStateOf(false) }
        var filterButtonFocused by remember { mutableStateOf(false) }
        var randomButtonFocused by remember { mutableStateOf(false) }
        var showPopupMenu by remember { mutableStateOf(false) }
        // Holds the shortcut chosen by the random button; a non-null value shows the confirm
        // dialog, and every dialog action resets it to null.
        val selectedShortcutData = remember { mutableStateOf<ShortcutData?>(null) }

        // A focused button grows to 107.5% and eases back to 100% when it loses focus;
        // animateFloatAsState animates between the two targets rather than jumping.
        val backButtonScale by animateFloatAsState(
            if (backButtonFocused) 1.075f else 1f
        )
        val filterButtonScale by animateFloatAsState(
            if (filterButtonFocused) 1.075f else 1f
        )
        val randomButtonScale by animateFloatAsState(
            if (randomButtonFocused) 1.075f else 1f
        )

        // A focused button switches to the secondary container colour pair; an unfocused one uses
        // the theme's buttonContainer with onSurface content.
        val backButtonColor by animateColorAsState(
            targetValue = if (backButtonFocused) {
                MaterialTheme.colorScheme.secondaryContainer
            } else MaterialTheme.colorScheme.buttonContainer
        )
        val backButtonTint by animateColorAsState(
            targetValue = if (backButtonFocused) {
                MaterialTheme.colorScheme.onSecondaryContainer
            } else MaterialTheme.colorScheme.onSurface
        )
        val filterButtonColor by animateColorAsState(
            targetValue = if (filterButtonFocused) {
                MaterialTheme.colorScheme.secondaryContainer
            } else MaterialTheme.colorScheme.buttonContainer
        )
        val filterButtonTint by animateColorAsState(
            targetValue = if (filterButtonFocused) {
                MaterialTheme.colorScheme.onSecondaryContainer
            } else MaterialTheme.colorScheme.onSurface
        )
        val randomButtonColor by animateColorAsState(
            targetValue = if (randomButtonFocused) {
                MaterialTheme.colorScheme.secondaryContainer
            } else MaterialTheme.colorScheme.buttonContainer
        )
        val randomButtonTint by animateColorAsState(
            targetValue = if (randomButtonFocused) {
                MaterialTheme.colorScheme.onSecondaryContainer
            } else MaterialTheme.colorScheme.onSurface
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The weighted spacer takes all free height, pushing the buttons to the bottom of
            // whatever height the caller gives this column.
            Spacer(Modifier.weight(1f))

            if (showFolderActions) {
                // Plays the click sound, then pops this screen off the navigator, returning to the
                // screen below it.
                IconButton(
                    modifier = Modifier
                        .onFocusChanged {
                            backButtonFocused = it.isFocused
                        }
                        .scale(backButtonScale),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = backButtonColor,
                        contentColor = backButtonTint,
                    ),
                    onClick = {
                        soundEffectsPlayer.play()
                        navigator.pop()
                    },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }

            if (showFolderActions) {
                // Picks a random entry from the current list data; randomOrNull gives null for an
                // empty list, so in an empty folder a click only plays the sound and no dialog
                // opens.
                IconButton(
                    modifier = Modifier
                        .onFocusChanged { randomButtonFocused = it.isFocused }
                        .scale(randomButtonScale),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = randomButtonColor,
                        contentColor = randomButtonTint,
                    ),
                    onClick = {
                        soundEffectsPlayer.play()
                        selectedShortcutData.value = listData.shortcutDataList.randomOrNull()
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = null,
                    )
                }
            }

            // The Box keeps the filter menu in the same layout slot as the search button.
            Box {
                // The search button is shown for every folder type; its click only asks the model
                // to open the menu through onFilterMenuChange(true).
                IconButton(
                    modifier = Modifier
                        .onFocusChanged { filterButtonFocused = it.isFocused }
                        .scale(filterButtonScale),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = filterButtonColor,
                        contentColor = filterButtonTint,
                    ),
                    onClick = {
                        soundEffectsPlayer.play()
                        onFilterMenuChange(true)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                    )
                }

                if (showFilterMenu) {
                    // Dismissing reports false back to the model, which holds the menu's
                    // visibility; the customize entry instead sets a local flag that opens the
                    // folder settings dialog.
                    FilterMenu(
                        query = filterQuery,
                        onQueryChange = onFilterQueryChange,
                        onDismiss = { onFilterMenuChange(false) },
                        isFiltering = isFiltering,
                        sortType = sortType,
                        onSortTypeChange = onSortTypeChange,
                        customize = FilterMenuCustomize(
                            label = stringResource(R.string.settings_folder_customize),
                            onClick = { showPopupMenu = true },
                        ),
                    )
                }
            }

            if (showPopupMenu) {
                // Shows the folder settings tab; dismissing clears only the local flag and leaves
                // the filter menu's state alone.
                ScreenSettingsDialog(
                    tab = FolderSettingsTab,
                    onDismiss = { showPopupMenu = false },
                )
            }

            // Confirm dialog for the randomly picked shortcut; it exists only while
            // selectedShortcutData holds a value.
            selectedShortcutData.value?.let { data ->
                val retroAchievementsHandler: RetroAchievementsHandler = koinInject()
                // Progress is looked up only for retro entries whose metadata is RetroMetadata and
                // whose gameId parses as a Long; for example gameId "1234" reads key 1234L from
                // userProgress, while a non-numeric id, other metadata or a missing key all give
                // null.
                val retroProgress: GetUserProgress.Response.Progress? =
                    if (data.entity is RetroEntity) {
                        (data.metadata as? RetroMetadata)?.gameId?.toLongOrNull()?.let { retroId ->
                            retroAchievementsHandler.userProgress[retroId]
                        }
                    } else {
                        null
                    }

                // Confirm clears the pick before launching; the click lambda has already captured
                // data, so the launch still gets the shortcut while the dialog goes away on the
                // next recomposition. The launch runs in the remembered scope, which is cancelled
                // if FolderContent leaves composition. Dismissing from outside or by back clears
                // the pick without launching.
                AlertDialog(
                    onDismissRequest = { selectedShortcutData.value = null },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                selectedShortcutData.value = null
                                coroutineScope.launch { launchCoordinator.launch(data) }
                            },
                        ) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = { selectedShortcutData.value = null },
                        ) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                    },
                    title = {
                        Text(text = stringResource(android.R.string.dialog_alert_title))
                    },
                    text = {
                        Column {
                            // Falls back to an empty string when the shortcut has no name.
                            Text(text = data.info.name.orEmpty())
                            if (retroProgress != null) {
                                // Shows the progress record's a() and c() values followed by a
                                // trophy emoji; the line is left out when no record was found.
                                Text(text = "${retroProgress.a()}/${retroProgress.c()} ${Emoji.Trophy}")
                            }
                        }
                    }
                )
            }

            // The coordinator's composable output is placed here, as the last-but-one child of
            // this column.
            launchCoordinator.Content()

            CloseButton(
                enabled = false,
            )
        }
    }

    /**
     * Chooses the list layout from the home setting's folderViewType and decides whether
     * reordering is available; of the layouts, only ColumnLayout receives detailFraction.
     */
    @Composable
    fun ShortcutLayout(
        listData: FolderListData,
        folderEntity: ShortcutEntity,
        selectedData: ShortcutData?,
        detailFraction: Float,
        isFiltering: Boolean,
        sortType: SortType,
        selectedId: ShortcutId?,
        onFocusChanged: (ShortcutData?) -> Unit,
        onReorder: (ShortcutData) -> Unit,
        modifier: Modifier,
    ) {
        val settingsRepository: SettingsRepository = koinInject()
        // Collected as state, so changing the view type in settings recomposes this and swaps the
        // layout in place.
        val setting by settingsRepository.homeState.collectAsState()
        val isSystemFolder = folderId.isSystemFolder()
        // Reordering is switched off by passing a null handler in four cases: while filtering,
        // when the sort type does not allow reorder, for platform entities, and for system
        // folders. A regular folder with no filter and a sort that allows reorder gets a handler.
        // Remembering the wrapper keyed on onReorder keeps the same lambda instance across
        // recompositions until the callback itself changes.
        val reorderHandler = if (
            isFiltering ||
            !sortType.allowsReorder ||
            folderEntity is PlatformEntity ||
            isSystemFolder
        ) null else remember(onReorder) { { data: ShortcutData -> onReorder(data) } }
        // Every branch receives the same list data, focus callback and reorder handler, and the
        // when covers each FolderViewType value.
        when (setting.folderViewType) {
            FolderViewType.Grid -> GridLayout(
                listData = listData,
                selectedId = selectedId,
                onFocusChanged = onFocusChanged,
                onReorder = reorderHandler,
                modifier = modifier,
            )

            FolderViewType.Column -> ColumnLayout(
                listData = listData,
                detailFraction = detailFraction,
                selectedId = selectedId,
                onFocusChanged = onFocusChanged,
                onReorder = reorderHandler,
                modifier = modifier,
            )

            FolderViewType.Row -> FocusedRowList(
                listData = listData,
                selectedId = selectedId,
                onFocusChanged = onFocusChanged,
                onReorder = reorderHandler,
                modifier = modifier,
            )
        }
    }

    /**
     * Horizontal layout that shows the current shortcut's name above the row. The name comes from
     * the app-wide current shortcut id, observed through ShortcutIndexRepository, not from the
     * onFocusChanged callback passed in here.
     */
    @Composable
    fun FocusedRowList(
        listData: FolderListData,
        selectedId: ShortcutId?,
        onFocusChanged: (ShortcutData?) -> Unit,
        onReorder: ((ShortcutData) -> Unit)?,
        modifier: Modifier,
    ) {
        val appState: AppState = koinInject()
        val shortcutIndexRepository: ShortcutIndexRepository = koinInject()
        val currentShortcutId by appState.currentShortcut.collectAsState()
        // The remember keyed on the id builds a new observe flow only when the current id changes;
        // with no current id a single-null flow is used, and collectAsState starts at null, so the
        // name is blank until the first emission.
        val selectedShortcutData by remember(currentShortcutId) {
            currentShortcutId?.let {
                shortcutIndexRepository.observe(it)
            } ?: flowOf(null)
        }.collectAsState(null)

        Column(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // This column takes all height above the row and bottom-aligns the name, keeping it
            // directly over the list.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(bottom = Dimensions.padding),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Crossfade fades between the old and new name whenever the observed shortcut
                // value changes.
                Crossfade(
                    targetState = selectedShortcutData,
                    label = "FocusedLaunchableCrossfade",
                ) { launchable ->
                    Text(text = launchable?.info?.name.orEmpty())
                }
            }

            // The row's height is capped at 1.5 times the default shortcut view height, and a fade
            // of percentage(2) is applied on its start and end edges only.
            ShortcutList(
                shortcutDataList = listData.shortcutDataList,
                shortcutViewStates = listData.viewStates,
                type = ShortcutListType.Row,
                modifier = Modifier
                    .heightIn(max = Dimensions.height(defaultShortcutViewType.size.value) * 1.5f)
                    .withFadeEdges(
                        edges = setOf(
                            Edge.Start,
                            Edge.End
                        ), fade = percentage(2).asFraction()
                    ),
                location = if (folderId.isPlatform()) {
                    // Platform ids get the Platform location and every other folder gets Folder;
                    // the grid and column layouts choose the same way.
                    ShortcutLocation.Platform
                } else {
                    ShortcutLocation.Folder
                },
                onFocusChanged = onFocusChanged,
                onReorder = onReorder,
                isFiltering = true,
                selectedId = selectedId,
            )
        }
    }

    /**
     * Grid whose column count follows the available width: GridCells.Adaptive fits as many columns
     * as it can, each at least the default shortcut height wide. For example, a 600 dp wide grid
     * with a 120 dp minimum gets 5 columns.
     */
    @Composable
    fun GridLayout(
        listData: FolderListData,
        selectedId: ShortcutId?,
        onFocusChanged: (ShortcutData?) -> Unit,
        onReorder: ((ShortcutData) -> Unit)?,
        modifier: Modifier,
    ) {
        val gridCells = GridCells.Adaptive(Dimensions.height(defaultShortcutViewType.size.value))

        ShortcutList(
            shortcutDataList = listData.shortcutDataList,
            shortcutViewStates = listData.viewStates,
            type = ShortcutListType.Grid(gridCells = gridCells),
            location = if (folderId.isPlatform()) {
                ShortcutLocation.Platform
            } else {
                ShortcutLocation.Folder
            },
            modifier = modifier.withFadeEdges(
                edges = setOf(Edge.Top),
                fade = percentage(2).asFraction()
            ),
            onFocusChanged = onFocusChanged,
            onReorder = onReorder,
            isFiltering = true,
            selectedId = selectedId,
        )
    }

    /**
     * Draws the icon as a square through aspectRatio(1f), and draws nothing at all when no view
     * state is given.
     */
    @Composable
    fun ShortcutIcon(
        shortcutViewState: ShortcutViewState?,
        modifier: Modifier,
    ) {
        shortcutViewState?.let { shortcutViewState ->
            ShortcutIconView(
                shortcutViewState = shortcutViewState,
                modifier = modifier.aspectRatio(1f),
            )
        }
    }

    /**
     * Splits the row evenly between the vertical shortcut list and FolderDetailPanel, each
     * weighted 1/2, and passes detailFraction through to the panel.
     */
    @Composable
    fun ColumnLayout(
        listData: FolderListData,
        detailFraction: Float,
        selectedId: ShortcutId?,
        onFocusChanged: (ShortcutData?) -> Unit,
        onReorder: ((ShortcutData) -> Unit)?,
        modifier: Modifier,
    ) {
        Box(modifier = modifier) {
            // The end padding insets both halves from the end edge by the standard spacing.
            Row(
                modifier = Modifier.padding(end = Dimensions.spacing),
            ) {
                ShortcutList(
                    shortcutDataList = listData.shortcutDataList,
                    shortcutViewStates = listData.viewStates,
                    type = ShortcutListType.Column(
                        verticalArrangement = Arrangement.spacedBy(Dimensions.listSpacing)
                    ),
                    location = if (folderId.isPlatform()) {
                        ShortcutLocation.Platform
                    } else {
                        ShortcutLocation.Folder
                    },
                    modifier = Modifier
                        .withFadeEdges(
                            edges = setOf(Edge.Top),
                            fade = percentage(2).asFraction()
                        )
                        .weight(1f / 2),
                    onFocusChanged = onFocusChanged,
                    onReorder = onReorder,
                    isFiltering = true,
                    selectedId = selectedId,
                )

                FolderDetailPanel(
                    detailFraction,
                    Modifier
                        .weight(1f / 2)
                        .fillMaxHeight(),
                )
            }
        }
    }

    /**
     * Header row with the folder name. For layouts that are not horizontal, it also shows the
     * selected shortcut's name and, for retro entries, a progress counter. Unlike the other
     * functions here, it reads the view type through Koin's global context.
     */
    @Composable
    fun FolderTitle(
        folderTitle: String,
        selectedData: ShortcutData?,
        modifier: Modifier,
    ) {
        val retroAchievementsHandler: RetroAchievementsHandler = koinInject()


        Row(
            modifier = modifier.padding(Dimensions.padding),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val titleStyle = MaterialTheme.typography.titleLarge.copy(
                shadow = Shadow(
                    color = MaterialTheme.colorScheme.background,
                    blurRadius = 10f
                )
            )
            // The title takes all width that the metadata texts leave free and half the row's
            // height.
            SimpleResizeText(
                text = folderTitle,
                style = titleStyle,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.ExtraBold,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(0.5f),
                constrainBy = ConstrainBy.Height,
            )
            val textStyle = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.onBackground,
                shadow = Shadow(
                    color = MaterialTheme.colorScheme.background,
                    blurRadius = 10f
                )
            )
            // Reads homeState.value once per composition instead of collecting it, so a change of
            // view type alone does not recompose this row.
            val scope = GlobalContext.get()
            val settingsRepository: SettingsRepository = scope.get()
            val folderViewType = settingsRepository.homeState.value.folderViewType
            // Builds a ShortcutListType only to ask isHorizontal; Grid() and Column() are made
            // with their default arguments.
            val type = when (folderViewType) {
                FolderViewType.Grid -> ShortcutListType.Grid()
                FolderViewType.Column -> ShortcutListType.Column()
                FolderViewType.Row -> ShortcutListType.Row
            }
            // The inline name and counter are shown only when the chosen list type reports it is
            // not horizontal.
            val showInlineMetadata = !type.isHorizontal
            if (showInlineMetadata) {
                // The selected shortcut's name is drawn at 35% of the row height and 70% opacity,
                // with at most two lines and at most half the width; it is empty when nothing is
                // selected.
                SimpleResizeText(
                    text = selectedData?.info?.name.orEmpty(),
                    style = textStyle,
                    fontSizeRatio = 0.9f,
                    maxLines = 2,
                    modifier = Modifier
                        .fillMaxHeight(0.35f)
                        .alpha(0.7f)
                        .widthIn(max = percentage(50).asWidth())
                        .padding(end = Dimensions.padding),
                    constrainBy = ConstrainBy.Height,
                )
                // Same lookup as the random-pick dialog: the entity must be RetroEntity, the
                // metadata RetroMetadata, and the gameId must parse as a Long key into
                // userProgress.
                if (selectedData != null && selectedData.entity is RetroEntity) {
                    val retroProgress = (selectedData.metadata as? RetroMetadata)?.gameId?.toLongOrNull()?.let { retroId ->
                        retroAchievementsHandler.userProgress[retroId]
                    }
                    // Requires c() above zero as well as a found record, so a record whose c() is
                    // 0 shows no counter here, while the random-pick dialog shows any record it
                    // finds.
                    if (retroProgress != null && retroProgress.c() > 0) {
                        SimpleResizeText(
                            text = "${retroProgress.a()}/${retroProgress.c()} ${Emoji.Trophy}",
                            style = textStyle,
                            fontSizeRatio = 0.9f,
                            modifier = Modifier
                                .fillMaxHeight(0.35f)
                                .alpha(0.7f)
                                .padding(end = Dimensions.padding),
                            constrainBy = ConstrainBy.Height,
                        )
                    }
                }
            }
        }
    }
}
